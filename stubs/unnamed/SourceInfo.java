// Stand-in for a video player SDK's media source record (shrunk into unnamed); only named as a type by
// PlaybackListener.
package unnamed;

public class SourceInfo {
}

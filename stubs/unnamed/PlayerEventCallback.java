// Stand-in for a video player SDK's callback base (shrunk into unnamed); unnamed.PlaybackListener extends it.
package unnamed;

public interface PlayerEventCallback {
}

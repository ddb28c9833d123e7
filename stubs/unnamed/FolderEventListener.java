// Stand-in for the ad mediation core's folder-event listener (shrunk into unnamed); the app's watcher passes one with no callbacks.
package unnamed;

public interface FolderEventListener {
}

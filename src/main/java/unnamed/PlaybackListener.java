/*
 * Combines three player callback interfaces and adds progress, state, loading and buffer events in
 * two parallel families: one reported with PlaybackInfo, the other with SourceInfo through the
 * onSource methods.
 */
package unnamed;

public interface PlaybackListener extends PlayerCallback, PlayerEventCallback, PlayerStateCallback {
    void onProgressChanged(PlaybackInfo playbackInfo, int currentDuration, int videoDuration);

    void onPlayerStateChanged(PlaybackInfo playbackInfo, boolean playWhenReady, float videoAspectRatio, int playbackState, int repeatMode, int shuffleMode);

    void onLoadingChanged(PlaybackInfo playbackInfo, boolean isLoading);

    /**
     * This and the following onSource methods mirror the PlaybackInfo events above, with the same
     * extra arguments.
     */
    void onSourceLoadingChanged(SourceInfo playbackInfo, boolean isLoading);

    void onBufferProgress(PlaybackInfo playbackInfo, int currentPosition, int videoDuration);

    void onSourcePlayerStateChanged(SourceInfo playbackInfo, boolean playWhenReady, float videoAspectRatio, int playbackState, int repeatMode, int shuffleMode);

    void onSourceProgress(SourceInfo playbackInfo, int currentDuration, int videoDuration);

    void onSourceBuffer(SourceInfo playbackInfo, int currentPosition, int videoDuration);
}

package unnamed

/**
 * The listener that VideoPlayer registers (kind 1): [PlaybackStateObserver] keeps the
 * VideoPlayer's flows in step with the player (buffering and the stall at the start, playing, the
 * current video's id, the progress, the audio and subtitle tracks); this one also follows the first frame.
 */
class PlayerEventListener(private val videoPlayer: VideoPlayer, private val kind: Int) : Player.Listener {
    private val observer = PlaybackStateObserver(videoPlayer, kind)

    override fun onEvents(player: Player, events: Player.Events) {
        observer.onEvents(player, events)
    }

    override fun onMediaItemTransition(mediaItem: MediaEntry?, reason: Int) {
        videoPlayer.isFirstFrameRendered.value = false
    }

    override fun onRenderedFirstFrame() {
        videoPlayer.isFirstFrameRendered.value = true
    }
}

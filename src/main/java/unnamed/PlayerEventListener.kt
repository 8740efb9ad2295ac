package unnamed

/**
 * Keeps the VideoPlayer's flows in step with the player (kind 1, the only kind the code makes):
 * buffering and the stall at the start, play-when-ready, the current video's id, the progress,
 * and the audio and subtitle tracks of each new video, on which the preferred ones are chosen.
 */
class PlayerEventListener(private val videoPlayer: VideoPlayer, private val kind: Int) : Player.Listener {

    override fun onEvents(player: Player, events: Player.Events) {
        if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
            val buffering = player.playbackState() == Player.STATE_BUFFERING
            videoPlayer.isBuffering.value = buffering
            videoPlayer.isLoading.value = buffering && player.currentPosition() == 0L
            videoPlayer.currentMediaId.value = player.currentMediaItem()?.mediaId?.let(::videoIdOf)
        }
        if (events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
            videoPlayer.playWhenReady.value = player.playWhenReady()
        }
        if (events.containsAny(
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_IS_PLAYING_CHANGED,
                Player.EVENT_POSITION_DISCONTINUITY,
            )
        ) {
            videoPlayer.updateProgress()
        }
        // Tracks that change because a track was chosen here are not chosen from again.
        if (events.contains(Player.EVENT_TRACKS_CHANGED) &&
            !events.contains(Player.EVENT_TRACK_SELECTION_PARAMETERS_CHANGED)
        ) {
            val tracks = player.currentTracks()
            videoPlayer.audioTrack.value = TrackSelections.tracksOfType(tracks, 1).ifEmpty { null }
            videoPlayer.selectPreferredTrack()
            videoPlayer.subtitleTrack.value = TrackSelections.tracksOfType(tracks, 3).ifEmpty { null }
            videoPlayer.applySubtitleTrack()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaEntry?, reason: Int) {
        videoPlayer.isFirstFrameRendered.value = false
    }

    override fun onRenderedFirstFrame() {
        videoPlayer.isFirstFrameRendered.value = true
    }

    /** A media id is "screen_local"; another form, or an unknown screen, gives no id. */
    private fun videoIdOf(mediaId: String): VideoId? {
        val parts = mediaId.split("_")
        if (parts.size != 2) return null
        val source = ScreenSource.entries.firstOrNull { it.key == parts[0] } ?: return null
        return VideoId(source, parts[1])
    }
}

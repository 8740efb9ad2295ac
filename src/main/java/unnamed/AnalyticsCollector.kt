package unnamed

/**
 * Logs what the player does with the current video, and the play and buffering time that
 * [statsTracker] counted when it ends, with the video's [analyticsContext].
 */
class AnalyticsCollector(
    private val statsTracker: PlaybackStatsTracker,
    private val loggerHolder: LoggerHolder,
) : Player.AnalyticsListener {
    var analyticsContext: MediaSource? = null

    override fun onMediaItemTransition(mediaItem: MediaEntry?, positionMs: Long) {
        loggerHolder.logger.log(TAG, "video ${mediaItem?.mediaId} from ${describe()}")
    }

    override fun onPlaybackStateChanged(playbackState: Int, positionMs: Long) {
        if (playbackState == Player.STATE_ENDED) {
            loggerHolder.logger.log(
                TAG,
                "ended at $positionMs ms: ${describe()}, played ${statsTracker.totalPlayTimeMs} ms, " +
                    "buffered ${statsTracker.totalBufferingTimeMs} ms",
            )
        }
    }

    private fun describe(): String =
        analyticsContext?.let { "${it.screen} movie ${it.movieId} episode ${it.episodeId}" } ?: "no source"

    private companion object {
        const val TAG = "PlayerAnalytics"
    }
}

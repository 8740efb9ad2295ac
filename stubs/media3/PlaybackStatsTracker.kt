// Stand-in for Media3's playback statistics listener: adds up the time spent playing and waiting, per media item.
package unnamed

import android.os.SystemClock

/**
 * Only sums playing and buffering time and counts items; Media3's PlaybackStatsListener keeps full
 * statistics per playback session.
 */
class PlaybackStatsTracker : Player.AnalyticsListener {
    var totalPlayTimeMs = 0L
        private set
    var totalBufferingTimeMs = 0L
        private set
    var mediaItemCount = 0
        private set
    private var playingSince = -1L
    private var bufferingSince = -1L

    override fun onIsPlayingChanged(isPlaying: Boolean, positionMs: Long) {
        val now = SystemClock.elapsedRealtime()
        if (isPlaying) {
            playingSince = now
        } else if (playingSince >= 0L) {
            totalPlayTimeMs += now - playingSince
            playingSince = -1L
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int, positionMs: Long) {
        val now = SystemClock.elapsedRealtime()
        if (playbackState == Player.STATE_BUFFERING) {
            if (bufferingSince < 0L) bufferingSince = now
        } else if (bufferingSince >= 0L) {
            totalBufferingTimeMs += now - bufferingSince
            bufferingSince = -1L
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaEntry?, positionMs: Long) {
        if (mediaItem != null) mediaItemCount++
    }
}

package unnamed

/** Where the player is in the current video, in milliseconds. */
data class PlaybackProgress(val position: Long, val bufferedPosition: Long, val duration: Long)

/** A cap that the player's track selection keeps to; none lifts it. */
data class TrackOverride(val limit: Int)

/** The playback speed, as a factor of normal speed. */
data class PlaybackSpeed(val speed: Float) {
    companion object {
        @JvmField
        val DEFAULT = PlaybackSpeed(1.0f)
    }
}

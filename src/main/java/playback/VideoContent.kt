package playback

/** What an episode's component shows: its video, or its paywall while it is locked. */
sealed interface EpisodeContent

/** The episode's video, to start at [resumePosition] seconds (null: from the start). */
data class VideoContent(val videoUrl: String, val resumePosition: Double?) : EpisodeContent

/** The episode is locked: it opens by [price] coins, an ad or a subscription. */
data class LockedContent(val price: Int) : EpisodeContent

package episodedata

import unnamed.EpisodeInfo
import unnamed.LockableItem

/** Whether the user may watch an episode. */
enum class EpisodeStatus {
    UNLOCKED,
    VIEWED,
    LOCKED,
}

/** The user's access to an episode. */
data class EpisodeAccess(val status: EpisodeStatus)

/**
 * One episode of the movie in the player's list, with the user's access to it and, for the episode
 * the user watched last, where its video resumes ([resumePosition] seconds; null: from the start).
 */
data class EpisodeItem(val info: EpisodeInfo, val access: EpisodeAccess, val resumePosition: Double? = null) {
    /** The episode's id, video and 0-based place in the movie (its number counts from 1), as Java callers read them. */
    @JvmField val id: String = info.id
    @JvmField val videoUrl: String = info.videoUrl
    @JvmField val index: Int = info.number - 1

    companion object {
        /** From the API's episode list: a locked episode stays locked, whether viewed or not. */
        fun from(item: LockableItem): EpisodeItem = EpisodeItem(
            item.episode,
            EpisodeAccess(
                when {
                    item.isLocked -> EpisodeStatus.LOCKED
                    item.isViewed -> EpisodeStatus.VIEWED
                    else -> EpisodeStatus.UNLOCKED
                }
            ),
        )
    }
}

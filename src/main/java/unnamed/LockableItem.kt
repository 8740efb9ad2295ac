package unnamed

import kotlinx.serialization.Serializable

/** An episode with the user's access to it. */
@Serializable
data class LockableItem(@JvmField val episode: EpisodeInfo, val isLocked: Boolean, val isViewed: Boolean) {
    val lockState: EpisodeAccess get() = EpisodeAccess(if (isLocked) AccessStatus.LOCKED else AccessStatus.OPEN)

    /** The episode itself, as the player's state reads it. */
    val item: EpisodeInfo get() = episode
}

package unnamed

import kotlinx.serialization.Serializable

/** An episode with the user's access to it. */
@Serializable
data class LockableItem(
    @JvmField val episode: EpisodeInfo,
    val isLocked: Boolean,
    val isViewed: Boolean,
    /** The episode's settings as the backend gives them; none given means all off. */
    @JvmField val settings: LockableSettings = LockableSettings(),
) {
    val lockState: EpisodeAccess get() = EpisodeAccess(if (isLocked) AccessStatus.LOCKED else AccessStatus.OPEN)

    /** The episode itself, as the player's state reads it. */
    val item: EpisodeInfo get() = episode
}

/**
 * An episode's settings: [flags] says whether its view model watches the prime-time ticket once the
 * ticket has opened the episode (EpisodeAccessViewModel.applyAccess).
 */
@Serializable
data class LockableSettings(@JvmField val flags: EpisodeFlags = EpisodeFlags())

/** A switch of an episode's settings; off unless the backend turns it on. */
@Serializable
data class EpisodeFlags(val isEnabled: Boolean = false)

package unnamed

import kotlinx.serialization.Serializable

/**
 * What an episode's access is (the model's EpisodeAccess): its content once it is unlocked
 * ([UnlockedAccess], EpisodeAccess.Content) or its paywall ([PaywallAccess]). EpisodeAccessViewModel
 * shows the one or the other as its content component.
 */
sealed interface EpisodeAccessState

/** How an episode was unlocked, where it matters to the player: by the prime-time ticket. */
enum class UnlockMethod {
    TICKET,
}

/**
 * An unlocked episode (EpisodeAccess.Content): the player shows it; [method] tells how it was
 * unlocked, when the backend says.
 */
data class UnlockedAccess(@JvmField val method: UnlockMethod?) : EpisodeAccessState

/** A locked episode's paywall (EpisodeAccess.Paywall; unnamed/Paywall.kt is one). */
interface PaywallAccess : EpisodeAccessState

/** The episode as its paywall shows it: its [price] in coins. */
@Serializable
data class PaywallEpisode(@JvmField val price: Int)

/** The user as the paywall shows them: their coin [balance]. */
@Serializable
data class PaywallUser(@JvmField val balance: Int)

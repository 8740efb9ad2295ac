package unnamed

/**
 * What an episode's access is (the model's EpisodeAccess): its content once it is unlocked
 * ([UnlockedAccess], EpisodeAccess.Content) or its paywall ([PaywallAccess]). EpisodeAccessViewModel
 * shows the one or the other as its content component.
 */
sealed interface EpisodeAccessState

/** How an episode was unlocked: free, with coins, by an ad, by the subscription or by a prime-time ticket. */
enum class UnlockMethod {
    FREE,
    COINS,
    AD,
    SUBSCRIPTION,
    TICKET,
}

/** An unlocked episode (EpisodeAccess.Content): the player shows it; [method] tells how it was unlocked. */
data class UnlockedAccess(@JvmField val method: UnlockMethod) : EpisodeAccessState

/** A locked episode's paywall (EpisodeAccess.Paywall; unnamed/Paywall.kt, first commit, is one). */
interface PaywallAccess : EpisodeAccessState

package unnamed

import kotlinx.serialization.Serializable

/** Whether buying the episode with coins succeeded, the balance after it and the episode's access. */
@Serializable
data class EpisodePurchaseResult(val success: Boolean, val balance: Int, val episode: LockableItem)

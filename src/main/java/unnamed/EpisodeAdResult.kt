package unnamed

import kotlinx.serialization.Serializable

/** Whether the episode is open to the user now, its price and the user's coin balance. */
@Serializable
data class EpisodeAdResult(val episodeId: String, val isUnlocked: Boolean, val price: Int, val balance: Int)

package unnamed

import kotlinx.serialization.Serializable

/** Whether the episode is open to the user now, its price, the user's coin balance and, while it is locked, its ad offer. */
@Serializable
data class EpisodeAdResult(val episodeId: String, val isUnlocked: Boolean, val price: Int, val balance: Int, val adConfig: AdConfig? = null)

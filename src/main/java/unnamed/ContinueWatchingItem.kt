package unnamed

import kotlinx.serialization.Serializable

/** A movie the user has started, with the share of it watched (0 to 1). */
@Serializable
data class ContinueWatchingItem(@JvmField val movie: Movie, @JvmField val progress: Float)

package unnamed

import kotlinx.serialization.Serializable

/** The check-in's rewarded-ad offer: how many ads were watched today ([shown]) out of the [limit]. */
@Serializable
data class AdConfigRange(@JvmField val shown: Int, @JvmField val limit: Int)

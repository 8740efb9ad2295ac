package unnamed

import kotlinx.serialization.Serializable

/** Ads watched so far for an episode and the number that unlocks it. */
@Serializable
data class EpisodeAdConfig(val current: Int, val limit: Int)

package unnamed

import kotlinx.serialization.Serializable

/** Ads watched so far for a movie and the most that count. */
@Serializable
data class SessionInfo(val current: Int, val limit: Int)

/*
 * Serializable result: a ready flag and a user id, keyed by property names.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class WarmupResult(val ready: Boolean, val userId: String)

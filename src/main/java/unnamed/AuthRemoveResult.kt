/*
 * A serializable result whose one flag tells whether the removal happened.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class AuthRemoveResult(val removed: Boolean)

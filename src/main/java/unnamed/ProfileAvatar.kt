/*
 * Serializable avatar record: an id and a url, both required.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAvatar(val id: String, val url: String)

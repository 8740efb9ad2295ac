/*
 * Serializable pair holding a write key and an API host.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class Settings(
    val writeKey: String,
    val apiHost: String,
)

/*
 * Serializable set of three image strings with a no-argument default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Images(
    val title: String,
    val cover: String,
    val coverWithTitle: String
) {
    constructor() : this("Cover", "Medium", "Large")
}

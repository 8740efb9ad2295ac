/*
 * Serializable feature with an optional JSON default and optional rule list.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SerializableGBFeature(
    @JvmField val defaultValue: kotlinx.serialization.json.JsonElement? = null,
    @JvmField val rules: List<GBRule>? = null
)

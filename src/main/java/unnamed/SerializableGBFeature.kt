package unnamed

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a feature missing either key still decodes.
 */
@Serializable
data class SerializableGBFeature(
    val defaultValue: kotlinx.serialization.json.JsonElement? = null,
    val rules: List<GBRule>? = null
)

/*
 * Serializable container for features and saved groups, each in plain or encrypted form; every
 * field defaults to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class SerializableFeaturesDataModel(
    val features: Map<String, SerializableGBFeature>? = null,
    val encryptedFeatures: String? = null,
    val savedGroups: kotlinx.serialization.json.JsonObject? = null,
    val encryptedSavedGroups: String? = null,
)

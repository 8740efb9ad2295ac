// Stand-in for the GrowthBook SDK's cached-features parts that its file cache (DataHolder's loadFromFile/saveToFile) names: the cached features, the cache directory, file text helpers, the conversions between the evaluated models (FeatureSchemas) and the serializable ones, and the cache's JSON format.
package unnamed

import java.io.File
import java.nio.charset.Charset
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The features a client keeps between runs: by key, with the encrypted form, the saved groups and when they were updated. */
class CachedFeatures(
    @JvmField val features: Map<String, JsonSchema>?,
    @JvmField val encryptedFeatures: String?,
    @JvmField val savedGroups: JsonObject?,
    @JvmField val dateUpdated: String?,
)

/** Where the SDK keeps its files: the app's cache directory, once the app has set it (null before). */
object StorageDirs {
    @JvmField
    @Volatile
    var simpleCacheDir: File? = null
}

/** Whole-file text reads and writes. */
object FileIo {
    @JvmStatic
    fun readText(file: File): String = file.readText(Charsets.UTF_8)

    @JvmStatic
    fun writeText(file: File, text: String, charset: Charset) {
        file.writeText(text, charset)
    }
}

/** A feature value as JSON: the inverse of ConfigValues.from. */
object ValueJson {
    @JvmStatic
    fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is ConfigString -> JsonPrimitive(value.value)
        is ConfigBoolean -> JsonPrimitive(value.value)
        is ConfigNumber -> JsonPrimitive(value.value)
        is ConfigArray -> JsonArray(value.value.map { toJsonElement(it) })
        is String -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is List<*> -> JsonArray(value.map { toJsonElement(it) })
        else -> JsonPrimitive(value.toString())
    }
}

/** The serializable features turned back into the evaluated ones. */
object FeatureModels {
    @JvmStatic
    fun toCached(model: SerializableFeaturesDataModel): CachedFeatures = CachedFeatures(
        model.features?.mapValues { (_, feature) -> DirectBootUtils.toJsonSchema(feature) },
        model.encryptedFeatures,
        model.savedGroups,
        // The file cache writes the update date in the model's fourth field.
        model.encryptedSavedGroups,
    )
}

/** The JSON format of the file cache ([config] kind 21): lenient, and unknown keys are skipped. */
fun Globals.json(config: SharedLambda): Json = when (config.kind) {
    21 -> Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
    else -> throw IllegalArgumentException("No JSON format of kind ${config.kind}")
}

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
        model.features?.mapValues { (_, feature) -> toSchema(feature) },
        model.encryptedFeatures,
        model.savedGroups,
        // The file cache writes the update date in the model's fourth field.
        model.encryptedSavedGroups,
    )

    @JvmStatic
    fun toSchema(feature: SerializableGBFeature): JsonSchema = JsonSchema(
        feature.defaultValue?.let { ConfigValues.from(it) },
        feature.rules?.map { rule ->
            RuleSchema(
                rule.id, rule.condition, rule.parentConditions, rule.coverage,
                (rule.force as? PresentValue)?.value?.let { ConfigValues.from(it) },
                rule.variations?.map { ConfigValues.from(it) },
                rule.key, rule.weights, rule.namespace, rule.hashAttribute, rule.hashVersion, rule.range, rule.ranges,
                rule.meta, rule.filters, rule.seed, rule.name, rule.phase, rule.fallbackAttribute,
                rule.disableStickyBucketing, rule.bucketVersion, rule.minBucketVersion,
                rule.tracks?.let { tracks -> ArrayList(tracks.map { toTrack(it) }) },
            )
        },
    )

    private fun toTrack(track: SerializableGBRange): TrackSchema {
        val schema = TrackSchema()
        track.result?.let { r -> schema.result =
            ExperimentResultSchema(
                r.inExperiment, r.variationId, ConfigValues.from(r.value), r.hashAttribute, r.hashValue, r.featureId,
                r.key, r.bucket, r.hashUsed, r.passthrough, r.name, r.stickyBucketUsed,
            )
        }
        track.experiment?.let { e -> schema.experiment =
            ExperimentSchema(
                e.key, e.variations.map { ConfigValues.from(it) }, e.namespace, e.hashAttribute, e.weights, e.active,
                e.coverage, e.condition, e.parentConditions, e.force, e.hashVersion, e.ranges, e.meta, e.filters, e.seed,
                e.name, e.phase, e.fallbackAttribute, e.disableStickyBucketing, e.bucketVersion, e.minBucketVersion,
            )
        }
        return schema
    }
}

/** The JSON format of the file cache ([config] kind 21): lenient, and unknown keys are skipped. */
fun Globals.json(config: SharedLambda): Json = when (config.kind) {
    21 -> Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
    else -> throw IllegalArgumentException("No JSON format of kind ${config.kind}")
}

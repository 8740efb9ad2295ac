package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

typealias GBRule = SerializableGBRule
typealias SerializableFeatureRule = SerializableGBRule
typealias SerializableFeature = SerializableGBFeature
typealias SerializableExperiment = SerializableGBExperiment

/**
 * One rule of a feature as GrowthBook stores it: who it applies to (condition, parent conditions, coverage,
 * filters, ranges) and what it gives (a forced value, or an experiment over variations). Absent fields decode to
 * null, and an absent force to AbsentValue.
 */
@Serializable
class SerializableGBRule(
    @JvmField val id: String? = null,
    @JvmField val condition: JsonElement? = null,
    @JvmField val parentConditions: ArrayList<GBParentCondition>? = null,
    @JvmField val coverage: Float? = null,
    @JvmField val force: OptionalValue = AbsentValue,
    @JvmField val variations: List<JsonElement>? = null,
    @JvmField val key: String? = null,
    @JvmField val weights: List<Float>? = null,
    @JvmField val namespace: JsonArray? = null,
    @JvmField val hashAttribute: String? = null,
    @JvmField val hashVersion: Int? = null,
    @JvmField val range: @Serializable(with = GbBucketRange::class) GBBucketRange? = null,
    @JvmField val ranges: @Serializable(with = FloatRangeListSerializer::class) List<GBBucketRange>? = null,
    @JvmField val meta: ArrayList<GBVariationMeta>? = null,
    @JvmField val filters: ArrayList<GBFilter>? = null,
    @JvmField val seed: String? = null,
    @JvmField val name: String? = null,
    @JvmField val phase: String? = null,
    @JvmField val fallbackAttribute: String? = null,
    @JvmField val disableStickyBucketing: Boolean? = null,
    @JvmField val bucketVersion: Int? = null,
    @JvmField val minBucketVersion: Int? = null,
    @JvmField val tracks: ArrayList<SerializableGBRange>? = null
)

// Stand-in for the GrowthBook SDK's evaluated models (GBFeature, GBFeatureRule, GBTrackData, GBExperiment, GBExperimentResult): what a serialized feature becomes, with JSON values turned into feature values.
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

/** A feature: its default value and its rules. */
class JsonSchema(
    @JvmField val defaultValue: ConfigValue?,
    @JvmField val rules: List<RuleSchema>?,
)

/** A feature's rule: who it applies to (conditions, coverage, ranges), what it forces or which experiment it runs, and what it tracks. */
class RuleSchema(
    @JvmField val id: String?,
    @JvmField val condition: JsonElement?,
    @JvmField val parentConditions: ArrayList<GBParentCondition>?,
    @JvmField val coverage: Float?,
    @JvmField val force: ConfigValue?,
    @JvmField val variations: List<*>?,
    @JvmField val key: String?,
    @JvmField val weights: List<Float>?,
    @JvmField val namespace: JsonArray?,
    @JvmField val hashAttribute: String?,
    @JvmField val hashVersion: Int?,
    @JvmField val range: GBBucketRange?,
    @JvmField val ranges: List<GBBucketRange>?,
    @JvmField val meta: ArrayList<GBVariationMeta>?,
    @JvmField val filters: ArrayList<GBFilter>?,
    @JvmField val seed: String?,
    @JvmField val name: String?,
    @JvmField val phase: String?,
    @JvmField val fallbackAttribute: String?,
    @JvmField val disableStickyBucketing: Boolean?,
    @JvmField val bucketVersion: Int?,
    @JvmField val minBucketVersion: Int?,
    @JvmField val tracks: List<TrackSchema>?,
)

/** An experiment a rule reports to the tracking callback, with the result it gave. */
class TrackSchema {
    lateinit var experiment: ExperimentSchema

    lateinit var result: ExperimentResultSchema
}

/** An experiment: its variations and who takes part (namespace, coverage, conditions, weights, ranges). */
class ExperimentSchema(
    @JvmField val key: String,
    @JvmField val variations: List<*>,
    @JvmField val namespace: JsonArray?,
    @JvmField val hashAttribute: String?,
    @JvmField val weights: List<Float>?,
    @JvmField val active: Boolean?,
    @JvmField val coverage: Float?,
    @JvmField val condition: JsonElement?,
    @JvmField val parentConditions: ArrayList<GBParentCondition>?,
    @JvmField val force: Int?,
    @JvmField val hashVersion: Int?,
    @JvmField val ranges: List<GBBucketRange>?,
    @JvmField val meta: ArrayList<GBVariationMeta>?,
    @JvmField val filters: ArrayList<GBFilter>?,
    @JvmField val seed: String?,
    @JvmField val name: String?,
    @JvmField val phase: String?,
    @JvmField val fallbackAttribute: String?,
    @JvmField val disableStickyBucketing: Boolean?,
    @JvmField val bucketVersion: Int?,
    @JvmField val minBucketVersion: Int?,
)

/** What an experiment gave a user: whether they are in it, the variation and its value, and how they were hashed into it. */
class ExperimentResultSchema(
    @JvmField val inExperiment: Boolean,
    @JvmField val variationId: Int,
    @JvmField val value: ConfigValue?,
    @JvmField val hashAttribute: String?,
    @JvmField val hashValue: String?,
    @JvmField val featureId: String?,
    @JvmField val key: String?,
    @JvmField val bucket: Float?,
    @JvmField val hashUsed: Boolean?,
    @JvmField val passthrough: Boolean?,
    @JvmField val name: String?,
    @JvmField val stickyBucketUsed: Boolean?,
)

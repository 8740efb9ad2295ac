package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

typealias SerializableTrack = SerializableGBRange
typealias SerializableExperimentResult = SerializableGBRangeInfo

/**
 * An experiment that a rule reports to the tracking callback, with the result it gave.
 */
@Serializable
class SerializableGBRange {
    @JvmField
    var experiment: SerializableGBExperiment? = null

    @JvmField
    var result: SerializableGBRangeInfo? = null
}

/**
 * What an experiment gave a user: whether they are in it, which variation and value, and how they were hashed
 * into it.
 */
@Serializable
class SerializableGBRangeInfo(
    @JvmField val inExperiment: Boolean,
    @JvmField val variationId: Int,
    @JvmField val value: JsonElement,
    @JvmField val hashAttribute: String? = null,
    @JvmField val hashValue: String? = null,
    @JvmField val featureId: String? = null,
    @JvmField val key: String? = null,
    @JvmField val bucket: Float? = null,
    @JvmField val hashUsed: Boolean? = null,
    @JvmField val passthrough: Boolean? = null,
    @JvmField val name: String? = null,
    @JvmField val stickyBucketUsed: Boolean? = null
)

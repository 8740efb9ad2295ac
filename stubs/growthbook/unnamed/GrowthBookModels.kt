// Stand-in for the GrowthBook SDK's experiment parts that its serializable models name: bucket ranges, parent
// conditions, variation meta and filters with their serializers (Gb*), and the tracking callback.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.float
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/** Hears each experiment that a user is put in, with its result. */
typealias TrackingCallback = (Any?, Any?) -> Unit

/** A range of the bucket space [0, 1): from first (inclusive) to second (exclusive). */
typealias GBBucketRange = Pair<Float, Float>

/** Writes a bucket range as the two-number array that GrowthBook's JSON uses. */
class GbBucketRange : KSerializer<GBBucketRange> {
    override val descriptor: SerialDescriptor = listSerialDescriptor<Float>()

    override fun serialize(encoder: Encoder, value: GBBucketRange) {
        (encoder as JsonEncoder).encodeJsonElement(JsonArray(listOf(JsonPrimitive(value.first), JsonPrimitive(value.second))))
    }

    override fun deserialize(decoder: Decoder): GBBucketRange {
        val array = (decoder as JsonDecoder).decodeJsonElement().jsonArray
        return Pair(array[0].jsonPrimitive.float, array[1].jsonPrimitive.float)
    }
}

/** A feature that must have passed (its condition on the parent's value) before an experiment runs; a gate blocks. */
@Serializable
data class GBParentCondition(val id: String, val condition: JsonObject, val gate: Boolean? = null)

class GbParentCondition : KSerializer<GBParentCondition> by GBParentCondition.serializer()

/** What a variation is called, and whether it passes users through to the rest of the rules. */
@Serializable
data class GBVariationMeta(val key: String? = null, val name: String? = null, val passthrough: Boolean? = null)

class GbMeta : KSerializer<GBVariationMeta> by GBVariationMeta.serializer()

/** Keeps only users whose hash of the attribute, with this seed, falls in one of the ranges. */
@Serializable
data class GBFilter(
    val seed: String,
    val ranges: List<@Serializable(with = GbBucketRange::class) GBBucketRange>,
    val attribute: String? = null,
    val hashVersion: Int? = null
)

class GbFilters : KSerializer<GBFilter> by GBFilter.serializer()

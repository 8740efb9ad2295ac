// Stand-in for the GrowthBook SDK: a property that may be absent from JSON, kept apart from one present as null.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull

@Serializable(with = OptionalValueSerializer::class)
sealed class OptionalValue

object AbsentValue : OptionalValue()

class PresentValue(@JvmField val value: JsonElement?) : OptionalValue() {
    override fun equals(other: Any?) = other is PresentValue && other.value == value

    override fun hashCode() = value.hashCode()

    override fun toString() = "PresentValue($value)"
}

/** A present value is written as its JSON (null as JSON null); an absent one is left out by its property's default. */
object OptionalValueSerializer : KSerializer<OptionalValue> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: OptionalValue) {
        val json = encoder as JsonEncoder
        json.encodeJsonElement(if (value is PresentValue) value.value ?: JsonNull else JsonNull)
    }

    override fun deserialize(decoder: Decoder): OptionalValue {
        val element = (decoder as JsonDecoder).decodeJsonElement()
        return PresentValue(if (element is JsonNull) null else element)
    }
}

/*
 * Writes and reads a JsonPayload as a structure of three elements, whose indexes 0, 1 and 2 come
 * from the order they are declared in the descriptor. Reading accepts the elements in any order
 * and records which ones were seen in a bit mask that is handed to JsonPayload's constructor
 * together with the values. The single instance is shared through the companion, and
 * JsonPayloadCompanion returns it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/** Reads and writes a JsonPayload: name, value and extras, all three required. */
class JsonPayloadSerializer private constructor() : KSerializer<JsonPayload> {
    /**
     * The element order sets the indexes that serialize and deserialize use, so reordering these
     * lines changes the meaning of every index below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("unnamed.JsonPayload") {
        element("name", serializer<String>().descriptor)
        element("value", serializer<String>().descriptor)
        element("extras", JsonElement.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: JsonPayload) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
        encodeStringElement(descriptor, 1, value.value)
        encodeSerializableElement(descriptor, 2, JsonElement.serializer(), value.extras)
    }

    override fun deserialize(decoder: Decoder): JsonPayload = decoder.decodeStructure(descriptor) {
        // Bit 1 marks name, bit 2 value and bit 4 extras; input with name and value but no extras
        // ends with mask 3, and the fields not seen stay null.
        var mask = 0
        var name: String? = null
        var value: String? = null
        var extras: JsonElement? = null
        while (true) {
            // The decoder returns element indexes in the order the input has them, so a repeated
            // key simply overwrites the earlier value.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { name = decodeStringElement(descriptor, 0); mask = mask or 1 }
                1 -> { value = decodeStringElement(descriptor, 1); mask = mask or 2 }
                2 -> { extras = decodeSerializableElement(descriptor, 2, JsonElement.serializer()); mask = mask or 4 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        JsonPayload(mask, name, value, extras)
    }

    /**
     * The private constructor leaves this as the only instance.
     */
    companion object {
        @JvmField
        val instance = JsonPayloadSerializer()
    }
}

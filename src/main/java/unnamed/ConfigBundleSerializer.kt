/*
 * Converts ConfigBundle to and from a four-element structure with kotlinx.serialization.
 * Serializing writes elements 0 to 3 in order. Deserializing accepts them in whatever order the
 * decoder yields, notes in a bitmask which ones arrived, and passes that mask with the values to
 * ConfigBundle's constructor. The element serializers are built once and shared by the descriptor
 * and both directions.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Reads and writes the gifts config: oneTimeGifts (required), checkIn, watchingBonus and
 * primeTimeTicket (each may be absent or null).
 */
object ConfigBundleSerializer : KSerializer<ConfigBundle> {
    /**
     * The cast cannot check the list's element type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private val items = ConfigBundle.childSerializers[0].value as KSerializer<List<*>>
    /**
     * Wrapping with nullable lets an explicit null be written and read for these three optional
     * fields.
     */
    private val checkIn = CheckInConfig.serializer().nullable
    private val watchingBonus = WatchingBonusConfig.serializer().nullable
    private val primeTime = PrimeTimeTicketConfig.serializer().nullable

    /**
     * The element order here fixes the indices 0 to 3 used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.briroto.video.model.gifts.GiftsConfig") {
        element("oneTimeGifts", items.descriptor)
        element("checkIn", checkIn.descriptor, isOptional = true)
        element("watchingBonus", watchingBonus.descriptor, isOptional = true)
        element("primeTimeTicket", primeTime.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ConfigBundle) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, items, value.items)
        encodeNullableSerializableElement(descriptor, 1, checkIn, value.header)
        encodeNullableSerializableElement(descriptor, 2, watchingBonus, value.footer)
        encodeNullableSerializableElement(descriptor, 3, primeTime, value.extras)
    }

    override fun deserialize(decoder: Decoder): ConfigBundle = decoder.decodeStructure(descriptor) {
        // The bits are 1 oneTimeGifts, 2 checkIn, 4 watchingBonus and 8 primeTimeTicket. For
        // example, input holding only oneTimeGifts and watchingBonus gives 1 or 4 = 5. A bit is
        // set even when the element's value is null.
        var mask = 0
        var list: List<*>? = null
        var header: CheckInConfig? = null
        var footer: WatchingBonusConfig? = null
        var extras: PrimeTimeTicketConfig? = null
        // A repeated element overwrites the earlier value and leaves its bit set.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { list = decodeSerializableElement(descriptor, 0, items); mask = mask or 1 }
                1 -> { header = decodeNullableSerializableElement(descriptor, 1, checkIn); mask = mask or 2 }
                2 -> { footer = decodeNullableSerializableElement(descriptor, 2, watchingBonus); mask = mask or 4 }
                3 -> { extras = decodeNullableSerializableElement(descriptor, 3, primeTime); mask = mask or 8 }
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        // A field absent from the input is passed as null, with its mask bit clear.
        ConfigBundle(mask, list, header, footer, extras)
    }
}

/*
 * Converts EndlessAdConfig to and from a structure with one boolean element at index 0. serialize
 * writes that element, and deserialize reads element indices until DECODE_DONE, then builds the
 * config from what it read.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Reads and writes a paywall's endless-ad config: shouldShowProposition (required). */
object EndlessAdConfigSerializer : KSerializer<EndlessAdConfig> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.briroto.video.model.episode.EpisodeAccess.Paywall.EndlessAdConfig") {
            element("shouldShowProposition", PrimitiveSerialDescriptor("shouldShowProposition", PrimitiveKind.BOOLEAN))
        }

    override fun serialize(encoder: Encoder, value: EndlessAdConfig) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.shouldShowProposition)
    }

    override fun deserialize(decoder: Decoder): EndlessAdConfig = decoder.decodeStructure(descriptor) {
        // Bit 0 is set only when index 0 was read, so a mask of 0 tells the constructor that the
        // field was absent and that show kept its false default.
        var mask = 0
        var show = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Any index other than 0 throws instead of being skipped.
                0 -> { show = decodeBooleanElement(descriptor, 0); mask = mask or 1 }
                else -> throw kotlinx.serialization.SerializationException("Unexpected index $index")
            }
        }
        // For example, {"shouldShowProposition":true} gives mask 1 and show true.
        EndlessAdConfig(mask, show)
    }
}

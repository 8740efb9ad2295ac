/*
 * Converts Settings2 to and from a one-element structure with kotlinx.serialization, the Boolean
 * flag sitting at element index 0. serialize writes that flag; deserialize reads indices until
 * DECODE_DONE and hands Settings2's constructor a bitmask of the elements seen along with the
 * value.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** Reads and writes Settings2 as {isEpisodesAutoUnlockEnabled}; the flag is required. */
class Settings2Serializer : KSerializer<Settings2> {
    /**
     * The serial name is "Settings", not the class name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Settings") {
        element("isEpisodesAutoUnlockEnabled", Boolean.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: Settings2) = encoder.encodeStructure(descriptor) {
        encodeBooleanElement(descriptor, 0, value.episodesAutoUnlockEnabled)
    }

    override fun deserialize(decoder: Decoder): Settings2 = decoder.decodeStructure(descriptor) {
        // Bit 0 is set once index 0 is read, so input without the flag leaves seen 0 and enabled
        // false, giving Settings2(0, false).
        var seen = 0
        var enabled = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Any index other than 0 or DECODE_DONE falls to the throwing branch.
                0 -> { enabled = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        Settings2(seen, enabled)
    }

    companion object {
        /**
         * This one shared instance is a static field for Java callers, and
         * Settings2Companion.serializer() returns it.
         */
        @JvmField
        val serializer = Settings2Serializer()
    }
}

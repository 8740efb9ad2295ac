/*
 * Writes and reads a LogEvent by hand as a structure of three elements: the level as its enum
 * constant's name, the tag as a string and the message as a nullable string. The descriptor's
 * element order gives the indexes 0 to 2 that both serialize and deserialize use.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/** A log line as JSON: {"level": ..., "tag": ..., "message": ...}. */
class EventSerializer : KSerializer<LogEvent> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("LogEvent") {
        element("level", String.serializer().descriptor)
        element("tag", String.serializer().descriptor)
        element("message", String.serializer().nullable.descriptor)
    }

    override fun serialize(encoder: Encoder, value: LogEvent) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.level.name)
        encodeStringElement(descriptor, 1, value.tag)
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.message)
    }

    override fun deserialize(decoder: Decoder): LogEvent = decoder.decodeStructure(descriptor) {
        // Fields missing from the input keep these values: level NONE, an empty tag and a null
        // message.
        var level = LogLevel.NONE
        var tag = ""
        var message: String? = null
        while (true) {
            // Elements may arrive in any order, and the loop ends only at DECODE_DONE.
            when (val index = decodeElementIndex(descriptor)) {
                // A name that matches no LogLevel constant makes valueOf throw
                // IllegalArgumentException.
                0 -> level = LogLevel.valueOf(decodeStringElement(descriptor, 0))
                1 -> tag = decodeStringElement(descriptor, 1)
                2 -> message = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        LogEvent(level, tag, message)
    }
}

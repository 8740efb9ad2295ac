/*
 * Reads and writes ProgressValue through encodeFloat and decodeFloat, so the value field's name
 * never appears in the output.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A progress is written as its bare number. */
object ProgressValueSerializer : KSerializer<ProgressValue> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ProgressValue", PrimitiveKind.FLOAT)

    override fun serialize(encoder: Encoder, value: ProgressValue) = encoder.encodeFloat(value.value)

    /**
     * In JSON, 0.25 decodes to ProgressValue(0.25); a non-numeric token makes decodeFloat throw.
     */
    override fun deserialize(decoder: Decoder): ProgressValue = ProgressValue(decoder.decodeFloat())
}

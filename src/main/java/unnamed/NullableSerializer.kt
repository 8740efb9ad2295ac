/*
 * Wraps a serializer for non-null values so it can also read and write null, passing each non-null
 * value to the element serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class NullableSerializer<T : Any>(val elementSerializer: KSerializer<T>) :
    KSerializer<T?> {

    override val descriptor: SerialDescriptor = NullableSerialDescriptor(elementSerializer.descriptor)

    /**
     * When decodeNotNullMark reports null, the element serializer is never called and null is
     * returned.
     */
    override fun deserialize(decoder: Decoder): T? =
        if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(elementSerializer) else null

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) encoder.encodeSerializableValue(elementSerializer, value)
        else encoder.encodeNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, and two wrappers are equal when their element
        // serializers are equal, which matches hashCode.
        if (other == null || this::class.java != other::class.java) return false
        other as NullableSerializer<*>
        if (elementSerializer != other.elementSerializer) return false
        return true
    }

    override fun hashCode(): Int = elementSerializer.hashCode()
}

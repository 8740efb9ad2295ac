// Stand-in for kotlinx-serialization's plugin-generated descriptor and enum serializer (internal to the library): an enum's descriptor built element by element, and the serializer that writes a constant as its element's name.
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.SerialKind.ENUM
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A descriptor whose elements are added one by one, as generated serializers build theirs: d is the number added,
 * f each element's annotations (null for an element that has none).
 */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
open class PluginGeneratedSerialDescriptor(override val serialName: String, size: Int) : SerialDescriptor {
    @JvmField var d = 0
    private val names = arrayOfNulls<String>(size)
    private val optional = BooleanArray(size)
    @JvmField val f = arrayOfNulls<MutableList<Annotation>>(size)

    override val kind: SerialKind get() = StructureKind.CLASS
    override val elementsCount: Int get() = names.size

    fun addElement(name: String, isOptional: Boolean) {
        names[++d - 1] = name
        optional[d - 1] = isOptional
    }

    override fun getElementName(index: Int): String = names[index] ?: index.toString()
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) kotlinx.serialization.encoding.CompositeDecoder.UNKNOWN_NAME else it }
    override fun getElementAnnotations(index: Int): List<Annotation> = f[index] ?: emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = this
    override fun isElementOptional(index: Int): Boolean = optional[index]

    override fun equals(other: Any?) = other is SerialDescriptor && other.serialName == serialName && other.kind == kind &&
        other.elementsCount == elementsCount && (0 until elementsCount).all { other.getElementName(it) == getElementName(it) }

    override fun hashCode() = serialName.hashCode() * 31 + names.contentHashCode()
    override fun toString() = (0 until elementsCount).joinToString(", ", "$serialName(", ")") { getElementName(it) }
}

/** An enum's descriptor: one element per constant. */
class EnumSerialDescriptor(serialName: String, size: Int) : PluginGeneratedSerialDescriptor(serialName, size) {
    override val kind: SerialKind get() = ENUM
}

/** Writes an enum constant as its element's name (by ordinal) and reads it back. */
class EnumTypeSerializer(serialName: String, private val values: Array<out Enum<*>>) : KSerializer<Enum<*>> {
    /** A descriptor with the custom names and annotations, which replaces the plain one. */
    var customDescriptor: SerialDescriptor? = null

    private val plainDescriptor: SerialDescriptor by lazy {
        EnumSerialDescriptor(serialName, values.size).also { d -> values.forEach { d.addElement(it.name, false) } }
    }

    override val descriptor: SerialDescriptor get() = customDescriptor ?: plainDescriptor

    override fun serialize(encoder: Encoder, value: Enum<*>) {
        val index = values.indexOf(value)
        if (index == -1) {
            throw SerializationException("$value is not a valid enum ${descriptor.serialName}, must be one of ${values.contentToString()}")
        }
        encoder.encodeEnum(descriptor, index)
    }

    override fun deserialize(decoder: Decoder): Enum<*> {
        val index = decoder.decodeEnum(descriptor)
        if (index !in values.indices) {
            throw SerializationException("$index is not among valid ${descriptor.serialName} enum values, values size is ${values.size}")
        }
        return values[index]
    }
}

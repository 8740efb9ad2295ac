// Stand-in for the second (shaded) protobuf-lite copy's writer pieces as the merged code names them: its coded output, message and schema, and the empty byte array.
package unnamed

import com.google.protobuf.CodedOutputStream

/** The shaded copy's coded output stream, with [writer] the writer that writes messages' fields to it. */
class GroupOutput(@JvmField val stream: CodedOutputStream) {
    @JvmField
    var writer: Any? = null

    fun writeTag(fieldNumber: Int, wireType: Int) = stream.writeTag(fieldNumber, wireType)

    /** A length prefix: the size as an unsigned varint. */
    fun writeLength(length: Int) = stream.writeUInt32NoTag(length)
}

/** How a message type of the shaded copy is written. */
interface GroupSchema {
    /** Writes [message]'s fields through [writer] (the writer over a [GroupOutput]). */
    fun writeTo(message: Any?, writer: Any?)

    /** The bytes [message]'s fields take. */
    fun getSerializedSize(message: Any?): Int
}

/** A message of the shaded copy, whose size its schema tells. */
interface GroupValue {
    fun serializedSize(schema: GroupSchema): Int = schema.getSerializedSize(this)
}

object ProtoUtils {
    @JvmField
    val emptyBytes = ByteArray(0)

    /** Adds each of [values] to a message's repeated field [list]; a null element is refused, the elements before it stay added. */
    @JvmStatic
    fun addAllTo(values: Iterable<*>, list: MutableList<Any?>) {
        if (values is Collection<*>) (list as? ArrayList<Any?>)?.ensureCapacity(list.size + values.size)
        for (value in values) {
            if (value == null) throw NullPointerException("Element at index ${list.size} is null.")
            list.add(value)
        }
    }
}

// Stand-in for the protobuf-lite code that the Google Mobile Ads (next-gen) SDK carries under short names: field
// types (tn3), map-entry metadata (ek1), messages (zs0, e6, id) and their builder (xs0), unknown fields (ug3), and
// a reader of the wire format over a byte array (pu, tu).
package ads_mobile_sdk

import java.io.IOException
import unnamed.ValueKind
import unnamed.g79
import unnamed.z89

/** A field's wire type. */
enum class tn3(val wireType: Int) : g79, z89 {
    BOOL(0),
    STRING(2),
    MESSAGE(2)
}

/** What a map entry holds: its key type, value type and the value of an absent entry. */
class ek1(@JvmField val keyType: ValueKind, @JvmField val valueType: ValueKind, @JvmField val defaultValue: Any?)

/** The fields a message did not know, by tag. */
class ug3 private constructor(@JvmField var e: Boolean) {
    private val tags = ArrayList<Int>()
    private val values = ArrayList<Any?>()

    fun a(tag: Int, value: Any?) {
        check(e) { "Unknown fields are immutable" }
        tags.add(tag)
        values.add(value)
    }

    val size: Int get() = tags.size

    companion object {
        /** The shared empty set that messages start with. */
        @JvmField
        val f = ug3(false)

        @JvmStatic
        fun b(): ug3 = ug3(true)
    }
}

/** A message; it copies itself when a builder is about to change it. */
open class zs0 : Cloneable {
    @JvmField
    var b: ug3 = ug3.f

    public override fun clone(): zs0 = super.clone() as zs0
}

/** The empty message. */
class e6 : zs0() {
    companion object {
        private val DEFAULT = e6()

        @JvmStatic
        fun o(): e6 = DEFAULT
    }
}

/** Builds a message: the first change works on a copy of the message it started from. */
open class xs0(defaultInstance: zs0) {
    @JvmField
    var instance: zs0 = defaultInstance
    private var copied = false

    fun copyOnWrite() {
        if (!copied) {
            instance = instance.clone()
            copied = true
        }
    }
}

/** The device info message of an ad request: three presence bit sets and the fields they mark. */
class id : zs0() {
    private var bits0 = 0
    private var bits1 = 0
    private var bits2 = 0
    var stringField1: String = ""
        private set
    var longField38: Long = 0
        private set
    var stringField75: String = ""
        private set
    var durationMillis: Long = 0
        private set

    companion object {
        @JvmStatic fun o(message: id): Int = message.bits0
        @JvmStatic fun p(message: id): Int = message.bits1
        @JvmStatic fun q(message: id): Int = message.bits2
        @JvmStatic fun D(message: id, bits: Int) { message.bits0 = bits }
        @JvmStatic fun E(message: id, bits: Int) { message.bits1 = bits }
        @JvmStatic fun F(message: id, bits: Int) { message.bits2 = bits }
        @JvmStatic fun Z(message: id, value: String) { message.stringField1 = value }
        @JvmStatic fun L(message: id, value: Long) { message.longField38 = value }
        @JvmStatic fun N(message: id, value: String) { message.stringField75 = value }
        @JvmStatic fun c0(message: id, value: Long) { message.durationMillis = value }
    }
}

/** Reads wire-format values from part of a byte array. */
open class pu(private val buffer: ByteArray, offset: Int, length: Int, @Suppress("UNUSED_PARAMETER") immutable: Boolean) {
    private var pos = offset
    private val limit = offset + length

    val isAtEnd: Boolean get() = pos >= limit

    private fun readByte(): Int {
        if (pos >= limit) throw IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.")
        return buffer[pos++].toInt() and 0xFF
    }

    /** A varint. */
    fun k(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            val b = readByte()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw IOException("CodedInputStream encountered a malformed varint.")
    }

    /** A little-endian 64-bit value. */
    fun h(): Long {
        var result = 0L
        for (i in 0 until 8) result = result or (readByte().toLong() shl (8 * i))
        return result
    }

    /** A little-endian 32-bit value. */
    fun g(): Int {
        var result = 0
        for (i in 0 until 4) result = result or (readByte() shl (8 * i))
        return result
    }

    /** A length-delimited value. */
    fun d(): ByteArray {
        val size = k().toInt()
        if (size < 0 || size > limit - pos) throw IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.")
        return buffer.copyOfRange(pos, pos + size).also { pos += size }
    }
}

/** Reads fields: a() moves to the next tag (b) and gives its field number, or Int.MAX_VALUE at the end. */
class tu(@JvmField val a: pu) {
    @JvmField
    var b: Int = 0

    fun a(): Int {
        if (a.isAtEnd) {
            b = 0
            return Int.MAX_VALUE
        }
        b = a.k().toInt()
        return b ushr 3
    }

    /** Fails unless the current tag has the given wire type. */
    fun b(wireType: Int) {
        if (b and 7 != wireType) throw IOException("Protocol message tag had invalid wire type.")
    }
}

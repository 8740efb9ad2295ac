// Stand-in for Compose's IntSize: a width and height packed in a Long (width high, height low), boxed under the decompiled code's name.
package unnamed

class SizeUtils(@JvmField val value: Long) {
    /** The same packed size, under the name the sheet's anchors read it by. */
    @JvmField val packed: Long = value

    /** The same packed size, under PackedSize's member name. */
    @JvmField val packedValue: Long = value

    override fun equals(other: Any?) = other is SizeUtils && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "${(value shr 32).toInt()} x ${value.toInt()}"

    companion object {
        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun sizeEquals(a: Long, b: Long): Boolean = a == b
    }
}

/** IntSize under the name DispatchLambda3 and SelectionOffsetFunction use. */
typealias PackedSize = SizeUtils

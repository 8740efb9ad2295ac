// Stand-in for Compose's Offset: a position packed in a Long (x's float bits high, y's low), boxed under the decompiled code's name, with the pointer id and type names that pointer changes print.
package unnamed

class TimeValue(@JvmField val packed: Long) {
    @JvmField val value: Long = packed

    override fun equals(other: Any?) = other is TimeValue && other.packed == packed
    override fun hashCode() = packed.hashCode()
    override fun toString() = toOffsetText(packed)

    companion object {
        private fun x(packed: Long) = Float.fromBits((packed ushr 32).toInt())
        private fun y(packed: Long) = Float.fromBits(packed.toInt())
        private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /** As Offset prints itself: one decimal each, or Offset.Unspecified for the NaN pair. */
        @JvmStatic fun toOffsetText(packed: Long): String {
            val x = x(packed); val y = y(packed)
            return if (x.isNaN() && y.isNaN()) "Offset.Unspecified" else "Offset(${oneDecimal(x)}, ${oneDecimal(y)})"
        }

        private fun oneDecimal(v: Float): String {
            if (v.isNaN() || v.isInfinite()) return v.toString()
            return (Math.round(v * 10.0) / 10.0).toString()
        }

        @JvmStatic fun add(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))
        @JvmStatic fun minus(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))
        /** The distance from the origin. */
        @JvmStatic fun distance(packed: Long): Float {
            val x = x(packed); val y = y(packed)
            return Math.sqrt((x * x + y * y).toDouble()).toFloat()
        }
    }
}

/** Pointer ids as a pointer change prints them. */
object PointerIds {
    @JvmStatic fun toText(id: Long): String = "PointerId(value=$id)"
}

/** Pointer types (0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser) by name. */
object PointerTypes {
    @JvmStatic fun name(type: Int): String = when (type) {
        1 -> "Touch"; 2 -> "Mouse"; 3 -> "Stylus"; 4 -> "Eraser"; else -> "Unknown"
    }
}

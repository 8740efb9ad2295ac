// Stand-in for Compose's two-way animation converters: each value type (float, int, dp, dp offset, size, offset, int offset, int size, rect) to its animation vector and back.
package unnamed

import android.graphics.RectF
import androidx.compose.ui.unit.Dp

/** Two floats as an animation vector. */
class AnimVector2D(@JvmField var a: Float, @JvmField var b: Float) : AnimVector()

/** Four floats as an animation vector. */
class AnimVector4D(@JvmField var a: Float, @JvmField var b: Float, @JvmField var c: Float, @JvmField var d: Float) : AnimVector()

private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

private fun packInts(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

private fun firstFloat(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

private fun secondFloat(packed: Long): Float = Float.fromBits(packed.toInt())

/**
 * One direction of a converter, by kind: 24 float to vector, 25 int to vector, 26 vector to int,
 * 27 dp to vector, 28 vector to dp, 29 dp offset (two packed floats) to vector.
 */
class ArgFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        24 -> ss((value as Number).toFloat())
        25 -> ss((value as Number).toInt().toFloat())
        26 -> (value as ss).a.toInt()
        27 -> ss((value as Dp).value)
        28 -> Dp((value as ss).a)
        29 -> (value as Long).let { AnimVector2D(firstFloat(it), secondFloat(it)) }
        else -> throw IllegalArgumentException("Unknown converter kind: $kind")
    }
}

/**
 * One direction of a converter, by kind: 0 vector to dp offset, 1/2 size to vector and back,
 * 3/4 offset, 5/6 int offset, 7/8 int size (sizes and offsets as packed pairs), 9/10 rect to vector
 * and back, 11 vector to float.
 */
class IndexFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0, 2, 4 -> (value as AnimVector2D).let { packFloats(it.a, it.b) }
        1, 3 -> (value as Long).let { AnimVector2D(firstFloat(it), secondFloat(it)) }
        5, 7 -> (value as Long).let { AnimVector2D((it shr 32).toInt().toFloat(), it.toInt().toFloat()) }
        6 -> (value as AnimVector2D).let { packInts(Math.round(it.a), Math.round(it.b)) }
        // A size is never negative, so the rounded components are clamped at zero.
        8 -> (value as AnimVector2D).let { packInts(maxOf(Math.round(it.a), 0), maxOf(Math.round(it.b), 0)) }
        9 -> (value as RectF).let { AnimVector4D(it.left, it.top, it.right, it.bottom) }
        10 -> (value as AnimVector4D).let { RectF(it.a, it.b, it.c, it.d) }
        11 -> (value as ss).a
        else -> throw IllegalArgumentException("Unknown converter kind: $kind")
    }
}

// Stand-in for Compose's dp helpers and corner shapes: values that clip, background and border keep (nothing is drawn).
package unnamed

/** Helpers of dp values, which the Java code holds as floats. */
object Dimensions {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = a == b
    @JvmStatic fun format(value: Float): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
}

/** A shape with rounded corners, each corner's radius in dp. */
data class CornerShape(val topStart: Float, val topEnd: Float, val bottomEnd: Float, val bottomStart: Float) {
    constructor(all: Float) : this(all, all, all, all)

    override fun toString() =
        if (topStart == topEnd && topEnd == bottomEnd && bottomEnd == bottomStart) "RoundedCorner(${Dimensions.format(topStart)})"
        else "RoundedCorner(${Dimensions.format(topStart)}, ${Dimensions.format(topEnd)}, ${Dimensions.format(bottomEnd)}, ${Dimensions.format(bottomStart)})"

    companion object {
        /** copy from Java: bit i of mask set keeps corner i (topStart, topEnd, bottomEnd, bottomStart) of shape, else the given radius. */
        @JvmStatic fun `copy$default`(shape: CornerShape, topStart: Float?, topEnd: Float?, bottomEnd: Float?, bottomStart: Float?, mask: Int): CornerShape =
            CornerShape(if (mask and 1 != 0) shape.topStart else topStart!!, if (mask and 2 != 0) shape.topEnd else topEnd!!,
                if (mask and 4 != 0) shape.bottomEnd else bottomEnd!!, if (mask and 8 != 0) shape.bottomStart else bottomStart!!)
    }
}

/** Corner radii in dp. */
object CornerSizes {
    @JvmField val zero: Float = 0f
}

/** The theme's shape scale, smallest to largest. */
object ShapeDefaults {
    @JvmField val ExtraSmall = CornerShape(4f)
    @JvmField val Small = CornerShape(8f)
    @JvmField val Medium = CornerShape(12f)
    @JvmField val Large = CornerShape(16f)
    @JvmField val LargeIncreased = CornerShape(20f)
    @JvmField val ExtraLarge = CornerShape(28f)
    @JvmField val ExtraLargeIncreased = CornerShape(32f)
    @JvmField val ExtraExtraLarge = CornerShape(48f)
}

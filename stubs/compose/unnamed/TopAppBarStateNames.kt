// Stand-in for Material3's TopAppBarState: the collapsing top bar's height offset limit, height offset and content offset.
package unnamed

class BoundsValue(initialHeightOffsetLimit: Float, initialHeightOffset: Float, initialContentOffset: Float) {
    var heightOffsetLimit: Float = initialHeightOffsetLimit

    /** Between the limit (fully collapsed) and 0 (fully shown). */
    var heightOffset: Float = initialHeightOffset
        set(value) {
            field = value.coerceIn(minOf(heightOffsetLimit, 0f), 0f)
        }

    var contentOffset: Float = initialContentOffset

    val collapsedFraction: Float
        get() = if (heightOffsetLimit != 0f) heightOffset / heightOffsetLimit else 0f
}

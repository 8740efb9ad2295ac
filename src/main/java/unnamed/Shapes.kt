/*
 * Holds a theme's corner shapes from extra small to extra-extra large, each defaulting to its
 * ShapeDefaults entry. The companion exposes RectangleShape as a static field typed Any.
 */
package unnamed

data class Shapes(
    val extraSmall: CornerShape = ShapeDefaults.ExtraSmall,
    val small: CornerShape = ShapeDefaults.Small,
    val medium: CornerShape = ShapeDefaults.Medium,
    val large: CornerShape = ShapeDefaults.Large,
    val extraLarge: CornerShape = ShapeDefaults.ExtraLarge,
    val largeIncreased: CornerShape = ShapeDefaults.LargeIncreased,
    val extralargeIncreased: CornerShape = ShapeDefaults.ExtraLargeIncreased,
    val extraExtraLarge: CornerShape = ShapeDefaults.ExtraExtraLarge,
) {

    /**
     * Lists largeIncreased before extraLarge, an order that differs from the constructor's.
     */
    override fun toString(): String {
        return "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium +
            ", large=" + large + ", largeIncreased=" + largeIncreased + ", extraLarge=" + extraLarge +
            ", extralargeIncreased=" + extralargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")"
    }

    companion object {
        @JvmField val RECTANGLE: Any = RectangleShape
    }
}

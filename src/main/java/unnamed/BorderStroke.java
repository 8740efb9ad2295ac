/*
 * Immutable value pairing a stroke width with a solid brush, with equality, hashing and text built
 * from both fields.
 */
package unnamed;

public final class BorderStroke {

    public final float width;

    public final SolidColorBrush brush;

    public BorderStroke(float width, SolidColorBrush brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderStroke)) {
            return false;
        }
        BorderStroke obj = (BorderStroke) other;
        // Widths are compared through Dimensions.areEqual rather than ==, and the brush through
        // its own equals.
        return Dimensions.areEqual(width, obj.width) && brush.equals(obj.brush);
    }

    @Override
    public int hashCode() {
        return brush.hashCode() + Float.hashCode(width) * 31;
    }

    @Override
    public String toString() {
        return "BorderStroke(width=" + Dimensions.format(width) + ", brush=" + brush + ')';
    }
}

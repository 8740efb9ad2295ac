/*
 * Converts between sp values and pixel values by one constant factor. scale multiplies by
 * fontScale and unscale divides by it, so with fontScale 1.5 a value of 10 scales to 15 and 15
 * unscales back to 10.
 */
package unnamed;

public final class LinearFontScaleConverter implements ScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public final float unscale(float spPx) {
        return spPx / fontScale;
    }

    @Override
    public final float scale(float spValue) {
        return spValue * fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinearFontScaleConverter)) return false;
        LinearFontScaleConverter that = (LinearFontScaleConverter) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        return Float.compare(this.fontScale, that.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(fontScale);
    }

    @Override
    public final String toString() {
        return HashUtil.appendAndFinish(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}

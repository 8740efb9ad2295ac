/*
 * A text foreground style backed by one packed color value, with no brush. The alpha, equality and
 * string form all go through Color helpers on that long, and the constructor rejects the
 * unspecified color value through Checks.fail.
 */
package unnamed;

public final class ColorStyle implements ForegroundStyle {

    public final long value;

    @Override
    public Brush getBrush() {
        // A solid color style has no brush, so callers read the color from getColor instead.
        return null;
    }

    @Override
    public float getAlpha() {
        // The alpha is taken from the packed color itself and not stored separately, so it always
        // matches value.
        return Color.getAlpha(value);
    }

    @Override
    public long getColor() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorStyle)) return false;

        ColorStyle otherStyle = (ColorStyle) other;

        // Colors are compared with Color.areEqual on the raw long values, not with Color objects.
        if (!Color.areEqual(value, otherStyle.value)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Hashing.SEED;
        HashingDefaults defaults = Hashing.DEFAULTS;
        // The hash is based only on the raw long value.
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        // The color is printed through Color.describe instead of as a bare long.
        return "ColorStyle(value=" + ((Object) Color.describe(value)) + ')';
    }

    public ColorStyle(long value) {
        this.value = value;

        // 16 is the unspecified color value
        if (value == 16L) {
            Checks.fail("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }
}

/*
 * Wraps one float with value equality; the static toStringImpl takes a bare float and gives the
 * same text as toString.
 */
package unnamed;

/** A share watched, from 0 to 1, as a movie's progress. */
public final class ProgressValue {
    public static final ProgressValueCompanion Companion = new ProgressValueCompanion();

    public final float value;

    public ProgressValue(float value) {
        this.value = value;
    }

    public static String toStringImpl(float value) {
        return "ProgressValue(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==, which keeps
        // equals consistent with Float.hashCode.
        return other instanceof ProgressValue && Float.compare(value, ((ProgressValue) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public String toString() {
        return toStringImpl(value);
    }
}

/*
 * Runs a few ProtoUtil and ArrayMathUtil calls once at class load and keeps none of their results.
 */
package unnamed;

public final class EmptyKeyHolder {
    static {
        ProtoUtil.listOf(0, 1, 2, 3, 4);
        ArrayMathUtil.create(5);
        ArrayMathUtil.create(6);
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns true for the same instance and false for any other type. Another EmptyKeyHolder
        // throws NullPointerException.
        if (this == obj) {
            return true;
        }
        if (obj instanceof EmptyKeyHolder) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}

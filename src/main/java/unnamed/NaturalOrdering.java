/*
 * Shared ordering that compares values with their own compareTo, rejects nulls, and reverses to
 * ReverseNaturalOrdering.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends BaseOrdering implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    /**
     * Deserialisation returns the shared INSTANCE instead of a new copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object left, Object right) {
        Comparable comparable = (Comparable) left;
        Comparable comparable2 = (Comparable) right;
        // Both arguments are null-checked before comparing, so a null on either side throws
        // NullPointerException.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    @Override
    public final BaseOrdering reverse() {
        return ReverseNaturalOrdering.INSTANCE;
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }

    public NaturalOrdering() {
        super(0);
    }
}

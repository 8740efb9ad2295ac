// Stand-in for Guava's ReverseNaturalOrdering: comparable values in descending order; its reverse is the natural order.
package unnamed;

import java.io.Serializable;

public final class ReverseNaturalOrdering extends BaseOrdering implements Serializable {
    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    private ReverseNaturalOrdering() {
        super(1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object left, Object right) {
        ((Comparable) right).getClass();
        // Unlike Guava, which null-checks left and gives 0 for the same object, this stub does
        // neither first.
        return ((Comparable) right).compareTo(left);
    }

    @Override
    public BaseOrdering reverse() {
        return NaturalOrdering.INSTANCE;
    }

    @Override
    public String toString() {
        return "Ordering.natural().reverse()";
    }

    private Object readResolve() {
        return INSTANCE;
    }
}

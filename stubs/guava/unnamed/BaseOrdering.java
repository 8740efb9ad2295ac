// Stand-in for Guava's Ordering (R8-merged kinds): a comparator that can give its reverse.
package unnamed;

import java.util.Comparator;

public abstract class BaseOrdering implements Comparator {
    public final int kind;

    public BaseOrdering(int kind) {
        this.kind = kind;
    }

    public abstract BaseOrdering reverse();
}

// Stand-in for Guava's ImmutableCollection under its shortened name: a read-only collection (the int is the R8-merged kind).
package unnamed;

import java.util.AbstractCollection;

public abstract class uj9 extends AbstractCollection {
    public final int kind;

    public uj9(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}

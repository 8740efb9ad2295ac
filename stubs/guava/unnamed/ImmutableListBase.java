// Stand-in for Guava's ImmutableList base (R8-merged kinds): a read-only list that can give its reversed view and read-only sub-lists.
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableListBase extends AbstractList<Object> {
    public final int kind;

    public ImmutableListBase(int kind) {
        this.kind = kind;
    }

    public abstract ImmutableListBase reverse();

    @Override
    public abstract ImmutableListBase subList(int fromIndex, int toIndex);
}

// Stand-in for Guava's RegularImmutableSet under its shortened name: an immutable set over its elements and an open-addressed hash table.
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class m2a extends ImmutableHashSet {
    /** The empty set. */
    public static final m2a m = new m2a(0, 0, 0, new Object[0], new Object[0]);

    public final int hash;
    public final int mask;
    public final int count;
    public final Object[] elements;
    public final Object[] table;

    public m2a(int hash, int mask, int count, Object[] elements, Object[] table) {
        super(0);
        this.hash = hash;
        this.mask = mask;
        this.count = count;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean contains(Object object) {
        if (object == null || table.length == 0) {
            return false;
        }
        int probe = (int) (Integer.rotateLeft((int) (object.hashCode() * -862048943L), 15) * 461845907L);
        while (true) {
            Object entry = table[probe & mask];
            if (entry == null) {
                return false;
            }
            if (entry.equals(object)) {
                return true;
            }
            probe++;
        }
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(elements).subList(0, count).iterator();
    }

    @Override
    public int hashCode() {
        return hash;
    }
}

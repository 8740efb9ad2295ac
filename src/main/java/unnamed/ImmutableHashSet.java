/*
 * Base of immutable hash sets. construct removes duplicates from an element array by inserting
 * into an open-addressed table with linear probing. It then picks the result by count: m2a.m for
 * zero elements, w2a for one, and m2a otherwise. expectedTableSize sizes that table, and equals
 * compares against any Set by size plus containsAll.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableHashSet extends uj9 implements Set {
    public transient ImmutableListBase cachedAsList;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // When both sides are m2a, different hash codes prove the sets unequal without scanning
        // any elements.
        if ((object instanceof ImmutableHashSet) && (this instanceof m2a) && ((ImmutableHashSet) object instanceof m2a) && hashCode() != object.hashCode()) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            try {
                // Equal sizes plus containsAll in one direction are enough, because neither Set
                // can hold duplicates.
                if (size() == set.size()) {
                    if (!containsAll(set)) {
                        return false;
                    }
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
                // a set that rejects the lookup is treated as not equal
            }
        }
        return false;
    }

    @Override
    public abstract int hashCode();

    /**
     * Returns the smallest power of two, at least 2, that keeps the load at or below 0.7. For
     * example, setSize 5 gives 8 because 8 * 0.7 = 5.6, while setSize 6 gives 16. From 751619276
     * upward it returns 1073741824, and from 1073741824 upward it reports "collection too large".
     */
    public static int expectedTableSize(int setSize) {
        int tableSize = Math.max(setSize, 2);
        if (tableSize < 751619276) {
            int highestTableSize = Integer.highestOneBit(tableSize - 1) << 1;
            while (highestTableSize * 0.7 < tableSize) {
                highestTableSize <<= 1;
            }
            return highestTableSize;
        } else if (tableSize < 1073741824) {
            return 1073741824;
        } else {
            Checks.fail("collection too large");
            return 0;
        }
    }


    /**
     * Works in the caller's array: unique elements move to the front in first-seen order, and
     * slots from uniques up to n are set to null. A null element is rejected with its index.
     * Example (a, b, a): the table size is 8 and two uniques remain. expectedTableSize(2) is 4,
     * which is not below 8 / 2, so there is no rebuild, and the array is trimmed to length 2.
     */
    public static ImmutableHashSet construct(int n, Object... elements) {
        if (n != 0) {
            if (n == 1) {
                Object element = elements[0];
                Objects.requireNonNull(element);
                return new w2a(element);
            }
            int tableSize = expectedTableSize(n);
            Object[] table = new Object[tableSize];
            int mask = tableSize - 1;
            int hash = 0;
            int uniques = 0;
            for (int i = 0; i < n; i++) {
                Object element = elements[i];
                if (element == null) {
                    UnknownFieldHandler.reject(HashUtils.format(i, "at index "));
                    return null;
                }
                int hashCode = element.hashCode();
                // smear the hash (Murmur3 constants) before linear probing
                int probe = (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
                while (true) {
                    int index = probe & mask;
                    Object tableEntry = table[index];
                    if (tableEntry == null) {
                        elements[uniques] = element;
                        table[index] = element;
                        // The set's hash is the sum of the element hash codes, which is what the
                        // Set contract defines.
                        hash += hashCode;
                        uniques++;
                        break;
                    } else if (tableEntry.equals(element)) {
                        break;
                    } else {
                        probe++;
                    }
                }
            }
            Arrays.fill(elements, uniques, n, null);
            if (uniques == 1) {
                Object element = elements[0];
                Objects.requireNonNull(element);
                return new w2a(element);
            }
            // If duplicates leave the table more than twice as large as needed, the set is rebuilt
            // from the compacted prefix.
            if (expectedTableSize(uniques) < tableSize / 2) {
                return construct(uniques, elements);
            }
            if (uniques < 3) {
                elements = Arrays.copyOf(elements, uniques);
            }
            return new m2a(hash, mask, uniques, elements, table);
        }
        return m2a.m;
    }

    public ImmutableHashSet(int size) {
        super(size);
    }
}

/*
 * Growable list of primitive longs kept in a backing array whose first size slots are live; slots
 * past size may hold stale values. Mutators call ensureIsMutable first, and structural changes
 * bump modCount. Boxed Long values cross the List methods, while addLong avoids boxing.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends ProtoListBase implements LongValueList, RandomAccess, NonBoxingCollection {

    /**
     * Shared empty instance, built with isMutable false, so its mutators go through
     * ensureIsMutable on an immutable list.
     */
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0, false);

    public long[] values;
    public int size;

    public LongArrayList(long[] values, int size, boolean isMutable) {
        super(isMutable);
        this.values = values;
        this.size = size;
    }

    @Override
    public void add(int index, Object element) {
        long value = (Long) element;
        ensureIsMutable();
        // Insertion allows index == size, appending at the end; anything outside 0..size is
        // reported through Checks.failIndex with the index and size.
        if (index >= 0 && index <= size) {
            if (size < values.length) {
                System.arraycopy(values, index, values, index + 1, size - index);
            } else {
                // When full, copies into a larger array sized by HashHelper.scaledCapacity in two
                // pieces, leaving a gap at index for the new value.
                long[] newValues = new long[HashHelper.scaledCapacity(size, 3, 2, 1)];
                System.arraycopy(values, 0, newValues, 0, index);
                System.arraycopy(values, index, newValues, index + 1, size - index);
                values = newValues;
            }
            values[index] = value;
            size++;
            modCount++;
            return;
        }
        StringBuilder builder = StringBuilders.create(index, "Index:", ", Size:");
        Checks.failIndex(size, builder);
    }

    @Override
    public boolean add(Object element) {
        addLong((Long) element);
        return true;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // Dereferences the collection so a null argument throws NullPointerException before any
        // work.
        collection.getClass();
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList other = (LongArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int oldSize = size;
        // Guards int overflow: with oldSize = Integer.MAX_VALUE - 5 and otherSize = 10, the
        // remaining room 5 is below 10, so it throws instead of wrapping negative.
        if (Integer.MAX_VALUE - oldSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = oldSize + otherSize;
        long[] current = values;
        if (newSize > current.length) {
            // Grows to exactly the combined size, not by the growth step used in add.
            values = Arrays.copyOf(current, newSize);
        }
        System.arraycopy(other.values, 0, values, size, other.size);
        size = newSize;
        modCount++;
        return true;
    }

    public void addLong(long element) {
        ensureIsMutable();
        if (size == values.length) {
            long[] newValues = new long[HashHelper.scaledCapacity(size, 3, 2, 1)];
            System.arraycopy(values, 0, newValues, 0, size);
            values = newValues;
        }
        values[size++] = element;
    }

    public void checkIndex(int index) {
        if (index >= 0 && index < size) {
            return;
        }
        StringBuilder builder = StringBuilders.create(index, "Index:", ", Size:");
        Checks.failIndex(size, builder);
    }

    @Override
    public boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }
        LongArrayList other = (LongArrayList) o;
        int count = size;
        if (count != other.size) {
            return false;
        }
        long[] otherValues = other.values;
        int index = 0;
        while (true) {
            if (index < size) {
                if (values[index] != otherValues[index]) {
                    break;
                }
                index++;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public VectorList slice(int i) {
        // i is the new capacity and must be at least size; the copy is mutable and keeps the size,
        // and a smaller i goes to ProtoErrors.reject.
        if (i >= size) {
            LongArrayList longArrayList = new LongArrayList(Arrays.copyOf(values, i), size, true);
            return longArrayList;
        }
        ProtoErrors.reject();
        return null;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return values[index];
    }

    @Override
    public int hashCode() {
        int result = 1;
        for (int index = 0; index < size; ++index) {
            // Each element folds in via Internal.hashLong, which xors the high and low 32 bits;
            // for [5] this gives 31 * 1 + 5 = 36.
            result = com.google.protobuf.Internal.hashLong(values[index]) + result * 31;
        }
        return result;
    }

    @Override
    public int indexOf(Object element) {
            // Only Long matches, so an Integer 5 is not found even if 5L is stored.
            if (!(element instanceof Long)) {
                return -1;
            }
            long j = ((Long) element).longValue();
            int size = this.size;
            for (int i = 0; i < size; ++i) {
                if (values[i] == j) {
                    return i;
                }
            }
            return -1;

    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        long[] array = values;
        long removed = array[index];
        // Removing the last element needs no shift; the old value stays in the array past size.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size -= 1;
        modCount += 1;
        return removed;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex >= fromIndex) {
            long[] array = values;
            // Moves the tail over the removed gap: removing [1, 3) from five elements copies
            // indices 3 and 4 into 1 and 2 and leaves size 3.
            System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
            size -= toIndex - fromIndex;
            modCount += 1;
            return;
        }
        Checks.fail("toIndex < fromIndex");
    }

    @Override
    public Object set(int index, Object element) {
        // Replacing a value is not a structural change, so modCount is left alone.
        long value = (Long) element;
        ensureIsMutable();
        checkIndex(index);
        long previous = values[index];
        values[index] = value;
        return previous;
    }

    @Override
    public int size() {
            return size;
    }
}

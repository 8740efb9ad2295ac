/*
 * Implements ListIterator over a fixed count of indexes by keeping one cursor, position, that next
 * and previous move around. Subclasses only supply get, and the mutating operations always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over the indexes 0..size-1, starting at position; subclasses supply
 * the element at an index.
 */
public abstract class ListBase implements ListIterator {
    public final int size;
    /**
     * Points between elements: next reads the element at the cursor, previous reads the one before
     * it.
     */
    public int position;

    public ListBase(int size, int position) {
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads first, then advances: with size 3 and position 0, next returns get(0) and leaves
        // position at 1.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back first, then reads, so a previous right after a next returns the same element
        // again.
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void remove() {
        // The list cannot be changed through this iterator.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}

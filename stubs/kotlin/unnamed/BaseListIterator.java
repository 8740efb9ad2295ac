// Stand-in for kotlinx.collections.immutable's AbstractListIterator (its index and size are private
// there; VectorIterator reads and writes them as fields): a read-only list iterator over positions
// 0..size, the cursor at index. kind is the merged base's selector; this base has one behaviour.
package unnamed;

import java.util.ListIterator;

public abstract class BaseListIterator implements ListIterator<Object> {
    public int index;
    public int size;
    public final int kind;

    public BaseListIterator(int index, int size, int kind) {
        this.index = index;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

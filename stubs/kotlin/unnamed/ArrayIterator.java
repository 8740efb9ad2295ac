// Stand-in for kotlinx.collections.immutable's persistent-vector builder (PersistentVectorBuilder):
// a mutable list that starts with the elements of the vector it is made from. The vector's trie
// (root, rootShift) and tail are not kept apart here: the elements are copied into one list.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayIterator extends AbstractList<Object> {
    public final AbstractImmutableList vector;
    private final ArrayList<Object> elements;
    // The list iterator's view (VectorIterator): root stays null, so every element is read from tail,
    // a copy of the list refreshed on each change; size is the element count.
    public Object[] root;
    public int rootShift;
    public Object[] tail;
    public int size;

    public ArrayIterator(AbstractImmutableList vector, Object[] root, Object[] tail, int rootShift) {
        this.vector = vector;
        this.elements = new ArrayList<>(Arrays.asList(vector.toArray()));
        sync();
    }

    private void sync() {
        this.size = elements.size();
        this.tail = elements.toArray();
    }

    public int getModCount() {
        return modCount;
    }

    public int getSize() {
        return size;
    }

    public Object removeAt(int index) {
        return remove(index);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public Object set(int index, Object element) {
        Object old = elements.set(index, element);
        sync();
        return old;
    }

    @Override
    public void add(int index, Object element) {
        modCount++;
        elements.add(index, element);
        sync();
    }

    @Override
    public Object remove(int index) {
        modCount++;
        Object removed = elements.remove(index);
        sync();
        return removed;
    }
}

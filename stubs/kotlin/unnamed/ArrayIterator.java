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

    public ArrayIterator(AbstractImmutableList vector, Object[] root, Object[] tail, int rootShift) {
        this.vector = vector;
        this.elements = new ArrayList<>(Arrays.asList(vector.toArray()));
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
        return elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        modCount++;
        elements.add(index, element);
    }

    @Override
    public Object remove(int index) {
        modCount++;
        return elements.remove(index);
    }
}

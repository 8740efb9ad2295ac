/*
 * Read-only list over an Object array: element access indexes the array directly after a bounds
 * check, searches delegate to array helpers, and iterators walk the same array.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableArrayList extends AbstractImmutableList {
    /**
     * Shared empty instance backed by a zero-length array.
     */
    public static final ImmutableArrayList EMPTY_LIST = new ImmutableArrayList(new Object[0]);

    public final Object[] elements;

    public ImmutableArrayList(Object[] elements) {
        // The array reference is stored as given, so later writes by the caller show through the
        // list.
        this.elements = elements;
    }
    @Override
    public final Object get(int index) {
        // The index is checked against the element count before the array is read.
        Checks.checkElementIndex(index, size());
        return this.elements[index];
    }
    @Override
    public final int getSize() {
        return this.elements.length;
    }
    @Override
    public final int indexOf(Object element) {
        return ArrayUtils.indexOf(element, this.elements);
    }
    @Override
    public final int lastIndexOf(Object element) {
        return ArrayUtils.lastIndexOf(element, this.elements);
    }
    public final ArrayIterator arrayIterator() {
        // Starts at index 0 over the backing array, with null as the second argument.
        return new ArrayIterator(this, null, this.elements, 0);
    }
    @Override
    public final ListIterator listIterator(int index) {
        // The index is checked as a position before an iterator over the whole array is built at
        // it.
        Checks.checkPositionIndex(index, size());
        return new ArrayListIterator(this.elements, index, size());
    }
}

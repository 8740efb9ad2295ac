/*
 * A list iterator over a vector stored as a trie of 32-element leaves plus a tail array. Indices
 * inside the trie are read through a TrieIterator, and indices past it are read directly from
 * tail. leafIterator is null when the vector has no root. Every operation first compares modCount
 * with the vector's. add, remove and set then change the vector and refresh this iterator's state
 * so it stays usable.
 */
package unnamed;

public final class VectorIterator extends BaseListIterator {
    public TrieIterator leafIterator;
    /**
     * -1 when there is no element to remove or set. add and remove reset it to -1; set leaves it
     * unchanged.
     */
    public int lastReturned;
    public final ArrayIterator vector;
    public int modCount;

    public VectorIterator(ArrayIterator vector, int i) {
        super(i, vector.size, 0);
        this.vector = vector;
        // This snapshot is what checkModCount compares against.
        this.modCount = vector.getModCount();
        this.lastReturned = -1;
        updateLeaf();
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        checkModCount();
        // Inserts at the cursor and steps past it, so a following next returns the element after
        // the inserted one.
        this.vector.add(this.index, obj);
        this.index++;
        syncWithVector();
    }

    public final void checkModCount() {
        if (this.modCount != this.vector.getModCount()) {
            Checks.concurrentModification();
        }
    }

    public final void syncWithVector() {
        ArrayIterator arrayIterator = this.vector;
        this.size = arrayIterator.getSize();
        this.modCount = arrayIterator.getModCount();
        this.lastReturned = -1;
        updateLeaf();
    }

    public final void updateLeaf() {
        ArrayIterator arrayIterator = this.vector;
        Object[] root = arrayIterator.root;
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        // Index of the first element of the last full leaf.
        int lastLeafStart = (arrayIterator.size - 1) & (-32);
        int index = this.index;
        // The cursor is clamped to the last leaf's start. For example, size 70 gives 69 & -32 =
        // 64, so index 66 becomes 64.
        if (index > lastLeafStart) {
            index = lastLeafStart;
        }
        // Each trie level takes 5 bits of the index, so rootShift 5 gives height 2.
        int height = (arrayIterator.rootShift / 5) + 1;
        TrieIterator trieIterator = this.leafIterator;
        if (trieIterator == null) {
            this.leafIterator = new TrieIterator(root, index, lastLeafStart, height);
            return;
        }
        trieIterator.index = index;
        trieIterator.size = lastLeafStart;
        trieIterator.height = height;
        // The path array is reused, and replaced only when the trie has grown taller than it can
        // hold.
        if (trieIterator.path.length < height) {
            trieIterator.path = new Object[height];
        }
        Object[] path = trieIterator.path;
        path[0] = root;
        // When the cursor sits at lastLeafStart, isInRightEdge is set and the path is filled for
        // one index earlier.
        int atEnd = index == lastLeafStart ? 1 : 0;
        trieIterator.isInRightEdge = atEnd != 0;
        trieIterator.fillPath(index - atEnd, 1);
    }

    @Override // java.util.ListIterator
    public final Object next() {
        checkModCount();
        if (hasNext()) {
            int i = this.index;
            this.lastReturned = i;
            TrieIterator trieIterator = this.leafIterator;
            ArrayIterator arrayIterator = this.vector;
            // Without a trie, every element lives in tail, so the index reads tail directly.
            if (trieIterator == null) {
                Object[] tail = arrayIterator.tail;
                int i2 = this.index;
                this.index = i2 + 1;
                return tail[i2];
            }
            if (trieIterator.hasNext()) {
                this.index++;
                return trieIterator.next();
            }
            // Past the trie, tail holds elements from trieIterator.size onwards. For example, size
            // 64 and index 66 read tail[2].
            Object[] tail = arrayIterator.tail;
            int i3 = this.index;
            this.index = i3 + 1;
            return tail[i3 - trieIterator.size];
        }
        Checks.noSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        checkModCount();
        if (hasPrevious()) {
            int i = this.index;
            this.lastReturned = i - 1;
            TrieIterator trieIterator = this.leafIterator;
            ArrayIterator arrayIterator = this.vector;
            if (trieIterator == null) {
                Object[] tail = arrayIterator.tail;
                int i2 = this.index - 1;
                this.index = i2;
                return tail[i2];
            }
            int i3 = trieIterator.size;
            // Stepping back from above trieIterator.size lands in tail. Otherwise the trie
            // supplies the previous element.
            if (i > i3) {
                Object[] tail = arrayIterator.tail;
                int i4 = this.index - 1;
                this.index = i4;
                return tail[i4 - i3];
            }
            this.index = i - 1;
            return trieIterator.previous();
        }
        Checks.noSuchElement();
        return null;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        checkModCount();
        int i = this.lastReturned;
        if (i == -1) {
            // lastReturned of -1 means there is no element to remove, so the call is rejected.
            Checks.illegalState();
            return;
        }
        this.vector.removeAt(i);
        int i2 = this.lastReturned;
        // After next, lastReturned is index - 1, so the cursor moves back one. After previous it
        // equals index and the cursor stays.
        if (i2 < this.index) {
            this.index = i2;
        }
        syncWithVector();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        checkModCount();
        int i = this.lastReturned;
        if (i == -1) {
            Checks.illegalState();
            return;
        }
        ArrayIterator arrayIterator = this.vector;
        arrayIterator.set(i, obj);
        // Only modCount and the leaf iterator are refreshed. lastReturned is kept, so set can be
        // called again.
        this.modCount = arrayIterator.getModCount();
        updateLeaf();
    }
}

// Stand-in for kotlinx.collections.immutable's vector trie iterator (its fields and fillPath are
// private there; VectorIterator resets them in place): walks the leaves of a trie of 32-wide arrays.
// path[0] is the root, path[height - 1] the leaf holding the element at index; size is the number of
// elements the trie holds. isInRightEdge: the cursor stands at size and path is filled for size - 1.
package unnamed;

public final class TrieIterator extends BaseListIterator {
    public int height;
    public Object[] path;
    public boolean isInRightEdge;

    public TrieIterator(Object[] root, int index, int size, int height) {
        super(index, size, 0);
        this.height = height;
        this.path = new Object[height];
        path[0] = root;
        int atEnd = index == size ? 1 : 0;
        isInRightEdge = atEnd != 0;
        fillPath(index - atEnd, 1);
    }

    /** Fills path[startLevel .. height - 1] with the arrays on the way to the element at index. */
    public void fillPath(int index, int startLevel) {
        int shift = (height - startLevel) * 5;
        for (int level = startLevel; level < height; level++) {
            Object[] parent = (Object[]) path[level - 1];
            path[level] = parent[(index >> shift) & 31];
            shift -= 5;
        }
    }

    private Object leafElement(int index) {
        return ((Object[]) path[height - 1])[index & 31];
    }

    /** Refills only the levels below the lowest one whose slot changed between from and to. */
    private void moveTo(int from, int to) {
        int level = 1;
        int shift = (height - 1) * 5;
        while (level < height && ((from >> shift) & 31) == ((to >> shift) & 31)) {
            level++;
            shift -= 5;
        }
        if (level < height) {
            fillPath(to, level);
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            Checks.noSuchElement();
        }
        Object result = leafElement(index);
        index++;
        if (index == size) {
            isInRightEdge = true;
        } else {
            moveTo(index - 1, index);
        }
        return result;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            Checks.noSuchElement();
        }
        index--;
        if (isInRightEdge) {
            isInRightEdge = false;
        } else {
            moveTo(index + 1, index);
        }
        return leafElement(index);
    }
}

/*
 * Implements List equality, hashing and search by walking this list's iterators. It hands out
 * ReadOnlyListIterator, ReadOnlyListListIterator and ReadOnlySubList objects built on this list.
 */
package unnamed

/** Base for read-only lists: comparison, hashing and index lookups go through the list's iterators. */
abstract class ReadOnlyList : BaseCollection, List<Any?> {

    constructor() : super(0)

    /**
     * Any List of equal size with pairwise-equal elements counts as equal, whatever its class.
     * Sizes are compared first, so the other iterator is advanced only as far as its own size.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        val collection = other as Collection<*>
        if (size == collection.size) {
            val otherIterator = collection.iterator()
            val thisIterator = iterator()
            while (thisIterator.hasNext()) {
                if (thisIterator.next() != otherIterator.next()) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Uses the java.util.List formula, so equal lists hash alike: [1, 2] gives (1*31+1)*31+2 =
     * 994.
     */
    override fun hashCode(): Int {
        val iterator = iterator()
        var hash = 1
        while (iterator.hasNext()) {
            val element = iterator.next()
            hash = hash * 31 + (element?.hashCode() ?: 0)
        }
        return hash
    }

    override fun indexOf(element: Any?): Int {
        val iterator = iterator()
        var index = 0
        while (iterator.hasNext()) {
            if (iterator.next() == element) {
                return index
            }
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<Any?> = ReadOnlyListIterator(this, 0)

    /**
     * Walks backward from the end. After previous() returns a match, nextIndex() is that match's
     * index, so [a, b, a] gives 2 for a.
     */
    override fun lastIndexOf(element: Any?): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) {
                return iterator.nextIndex()
            }
        }
        return -1
    }

    override fun listIterator(): ListIterator<Any?> = ReadOnlyListListIterator(this, 0)

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> = ReadOnlySubList(this, fromIndex, toIndex)

    override fun listIterator(index: Int): ListIterator<Any?> = ReadOnlyListListIterator(this, index)

    constructor(marker: Int) : super(0)

    companion object {
        private const val maxArraySize = 2147483639
    }
}

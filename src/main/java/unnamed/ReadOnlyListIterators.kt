/*
 * Index-based iterators and a sub-list view over a list. Both iterators share one mutable
 * position: next reads at it and then advances, previous steps back and then reads, so next
 * followed by previous returns the same element. The sub-list keeps the backing list and an offset
 * and maps each index by adding fromIndex, copying nothing.
 */
package unnamed

/** Forward iterator over a ReadOnlyList by index. */
open class ReadOnlyListIterator(@JvmField val list: List<Any?>, @JvmField var position: Int) : Iterator<Any?> {
    override fun hasNext(): Boolean = position < list.size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return list[position++]
    }
}

/** Two-way iterator over a ReadOnlyList by index. */
class ReadOnlyListListIterator(list: List<Any?>, index: Int) : ReadOnlyListIterator(list, index), ListIterator<Any?> {
    init {
        // An index equal to size is allowed: the iterator starts past the end, hasNext is false
        // and previous returns the last element.
        if (index < 0 || index > list.size) throw IndexOutOfBoundsException("index: $index, size: ${list.size}")
    }

    override fun hasPrevious(): Boolean = position > 0

    override fun nextIndex(): Int = position

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--position]
    }

    override fun previousIndex(): Int = position - 1
}

/** A read-only view of the range [fromIndex, toIndex) of a ReadOnlyList. */
class ReadOnlySubList(private val list: List<Any?>, private val fromIndex: Int, toIndex: Int) : ReadOnlyList() {
    private val length: Int

    init {
        if (fromIndex < 0 || toIndex > list.size || fromIndex > toIndex) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: ${list.size}")
        }
        length = toIndex - fromIndex
    }

    override val size: Int get() = length

    override fun get(index: Int): Any? {
        if (index < 0 || index >= length) throw IndexOutOfBoundsException("index: $index, size: $length")
        // With fromIndex 2 and toIndex 5, length is 3 and get(1) reads list[3].
        return list[fromIndex + index]
    }

    override fun contains(element: Any?): Boolean = indexOf(element) >= 0

    override fun containsAll(elements: Collection<Any?>): Boolean = elements.all { contains(it) }

    override fun isEmpty(): Boolean = length == 0
}

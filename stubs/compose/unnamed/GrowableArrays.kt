// Stand-in for the Compose runtime's and AndroidX collection's growable arrays (MutableVector, MutableObjectList) and their MutableList views' iterator and sub-list, under the names the merged code uses.
package unnamed

/** A growable list over an array: the first size slots of content are the items (kind 0 of ListView). */
class GrowableArray(initialCapacity: Int) {
    @JvmField var content: Array<Any?> = arrayOfNulls(maxOf(initialCapacity, 0))
    @JvmField var size = 0

    /** Makes content hold at least capacity slots, the items of current kept in place. */
    fun grow(capacity: Int, current: Array<Any?>) {
        content = current.copyOf(maxOf(capacity, current.size * 3 / 2))
    }

    fun throwIndexOutOfBounds(index: Int): Nothing =
        throw IndexOutOfBoundsException("Index $index must be in 0..$size")

    fun isEmpty() = size == 0

    fun add(element: Any?): Boolean {
        if (content.size < size + 1) grow(size + 1, content)
        content[size++] = element
        return true
    }

    operator fun get(index: Int): Any? {
        if (index < 0 || index >= size) throwIndexOutOfBounds(index)
        return content[index]
    }

    operator fun set(index: Int, element: Any?): Any? {
        if (index < 0 || index >= size) throwIndexOutOfBounds(index)
        val old = content[index]
        content[index] = element
        return old
    }

    fun indexOf(element: Any?): Int {
        for (i in 0 until size) if (content[i] == element) return i
        return -1
    }

    fun removeAt(index: Int): Any? {
        if (index < 0 || index >= size) throwIndexOutOfBounds(index)
        val old = content[index]
        content.copyInto(content, index, index + 1, size)
        content[--size] = null
        return old
    }

    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        removeAt(index)
        return true
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/** A growable list over an array given at the start (its length the first capacity; kind 1 of ListView). */
class ObjectArrayBuffer(initial: Array<out Any?>) {
    @JvmField var content: Array<Any?> = arrayOfNulls(maxOf(initial.size, 1))
    @JvmField var size = 0

    private fun ensure(capacity: Int) {
        if (content.size < capacity) content = content.copyOf(maxOf(capacity, content.size * 2))
    }

    fun add(element: Any?): Boolean = add(size, element).let { true }

    fun add(index: Int, element: Any?) {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("Index $index, size $size")
        ensure(size + 1)
        if (index != size) content.copyInto(content, index + 1, index, size)
        content[index] = element
        size++
    }

    fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("Index $index, size $size")
        if (elements.isEmpty()) return false
        ensure(size + elements.size)
        if (index != size) content.copyInto(content, index + elements.size, index, size)
        elements.forEachIndexed { i, element -> content[index + i] = element }
        size += elements.size
        return true
    }

    fun indexOf(element: Any?): Int {
        for (i in 0 until size) if (content[i] == element) return i
        return -1
    }

    operator fun contains(element: Any?) = indexOf(element) >= 0

    fun removeAt(index: Int): Any? {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        val old = content[index]
        content.copyInto(content, index, index + 1, size)
        content[--size] = null
        return old
    }

    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        removeAt(index)
        return true
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

/** Fails unless index is an item's index of list. */
fun checkGrowableIndex(index: Int, list: List<*>) {
    if (index < 0 || index >= list.size) throw IndexOutOfBoundsException("Index $index is out of bounds, size ${list.size}")
}

fun checkBufferIndex(index: Int, list: List<*>) = checkGrowableIndex(index, list)

/** Fails unless fromIndex..toIndex is a range of list. */
fun checkGrowableSubIndex(fromIndex: Int, toIndex: Int, list: List<*>) {
    if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex)")
    if (fromIndex < 0) throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0")
    if (toIndex > list.size) throw IndexOutOfBoundsException("toIndex ($toIndex) is more than the size (${list.size})")
}

fun checkBufferSubIndex(fromIndex: Int, toIndex: Int, list: List<*>) = checkGrowableSubIndex(fromIndex, toIndex, list)

/** A list iterator over list from index (kind: the list's delegate kind, kept for its callers). */
class ListViewIterator(private var index: Int, val kind: Int, private val list: MutableList<Any?>) : MutableListIterator<Any?> {
    private var last = -1

    override fun hasNext() = index < list.size
    override fun hasPrevious() = index > 0
    override fun nextIndex() = index
    override fun previousIndex() = index - 1

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        last = index
        return list[index++]
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        last = --index
        return list[index]
    }

    override fun add(element: Any?) {
        list.add(index++, element)
        last = -1
    }

    override fun remove() {
        check(last >= 0) { "next() or previous() must come first" }
        list.removeAt(last)
        if (last < index) index--
        last = -1
    }

    override fun set(element: Any?) {
        check(last >= 0) { "next() or previous() must come first" }
        list[last] = element
    }
}

/** The items fromIndex until toIndex of list, read and written through to it. */
class ListViewSubList(private val list: MutableList<Any?>, private val fromIndex: Int, private var toIndex: Int, val kind: Int) :
    AbstractMutableList<Any?>() {
    override val size get() = toIndex - fromIndex

    override fun get(index: Int): Any? {
        checkGrowableIndex(index, this)
        return list[fromIndex + index]
    }

    override fun set(index: Int, element: Any?): Any? {
        checkGrowableIndex(index, this)
        return list.set(fromIndex + index, element)
    }

    override fun add(index: Int, element: Any?) {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("Index $index, size $size")
        list.add(fromIndex + index, element)
        toIndex++
    }

    override fun removeAt(index: Int): Any? {
        checkGrowableIndex(index, this)
        toIndex--
        return list.removeAt(fromIndex + index)
    }
}

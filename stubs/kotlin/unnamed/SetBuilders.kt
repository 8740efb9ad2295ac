// Stand-in for Kotlin's set builder internals as the merged code names them: a builder of ints that is
// itself the built set (its elements in `backing`, an EntryBuffer), the call that finishes it, and an empty set.
package unnamed

class IntSetBuilder : AbstractMutableSet<Int>() {
    @JvmField val backing = EntryBuffer<Int>()

    override val size: Int get() = backing.size

    override fun add(element: Int): Boolean = backing.add(element)

    override fun iterator(): MutableIterator<Int> = backing.iterator()

    companion object {
        /** The finished empty set. */
        @JvmField val EMPTY = IntSetBuilder().also { it.backing.compact() }
    }
}

/** A set builder's store: its elements in insertion order and their count; compact() finishes it, after which it takes no changes. */
class EntryBuffer<E> {
    private val elements = LinkedHashSet<E>()
    private var finished = false
    @JvmField var size = 0

    fun isEmpty(): Boolean = size == 0

    fun add(element: E): Boolean {
        checkMutable()
        return elements.add(element).also { size = elements.size }
    }

    fun iterator(): MutableIterator<E> = object : MutableIterator<E> {
        private val inner = elements.iterator()

        override fun hasNext(): Boolean = inner.hasNext()

        override fun next(): E = inner.next()

        override fun remove() {
            checkMutable()
            inner.remove()
            size = elements.size
        }
    }

    fun compact() {
        finished = true
    }

    private fun checkMutable() {
        if (finished) throw UnsupportedOperationException("The set is finished")
    }
}

object SetBuilders {
    /** Finishes [builder]: the builder is the set. */
    @JvmStatic
    fun build(builder: IntSetBuilder): IntSetBuilder = builder
}

/** The empty set. */
class EmptyTableSet private constructor() : AbstractSet<Any?>() {
    override val size: Int get() = 0

    override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()

    companion object {
        @JvmField val INSTANCE = EmptyTableSet()
    }
}

// Stand-in for Kotlin's set builder internals as the merged code names them: a builder of ints that is
// itself the built set (its elements in `backing`), the call that finishes it, and an empty set.
package unnamed

class IntSetBuilder : AbstractMutableSet<Int>() {
    @JvmField val backing = LinkedHashSet<Int>()

    override val size: Int get() = backing.size

    override fun add(element: Int): Boolean = backing.add(element)

    override fun iterator(): MutableIterator<Int> = backing.iterator()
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

// Stand-in for androidx.collection's read-only Set view of a scatter set (here ObjectSet) and the
// view's iterator. The iterator walks the set's slots through GroupScanLambda (the app's
// scan block), which records in [SlotIterator.current] the slot of the element it yields.
package unnamed

class SetWrapper(@JvmField val backing: ObjectSet) : AbstractSet<Any?>() {
    override val size: Int get() = backing.size

    override fun contains(element: Any?): Boolean = backing.contains(element)

    override fun iterator(): Iterator<Any?> = SlotIterator(this)
}

class SlotIterator(wrapper: SetWrapper) : Iterator<Any?> {
    /** The slot of the element last yielded; -1 before the first. */
    @JvmField var current: Int = -1

    private val elements: Iterator<Any?> = iterator {
        val scanner = GroupScanLambda(wrapper, this@SlotIterator)
        with(scanner) { scan() }
    }

    override fun hasNext(): Boolean = elements.hasNext()

    override fun next(): Any? = elements.next()
}

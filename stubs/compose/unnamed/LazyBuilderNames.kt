// Stand-in for Compose foundation's lazy-list builder internals: the base of a content builder that keeps its
// items as an IntervalList, and the two merged lambdas a single `item { }` is made of.
package unnamed

/** A lazy layout's content: its items as consecutive intervals. */
abstract class ListBuilderBase {
    abstract fun getEntries(): IntervalList

    /** The number of items of all intervals. */
    fun getItemCount(): Int = getEntries().size
}

/**
 * A merged Function1 of the lazy-list builder: kind 10 is the content-type lambda of a single item that
 * names no type (it answers null for its index).
 */
class ItemKeyProvider(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}

/**
 * A merged lambda of the lazy-list builder: kind 1 turns a single item's content (item scope, composer,
 * changed) into an indexed item's (item scope, index, composer, changed); the index is not passed on.
 */
class ItemContentAdapter(@JvmField val slot: ComposableSlot, @JvmField val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        slot.invoke(scope, composer, (changed as Int) and 14)
}

package unnamed

/** A lazy list's content as LazyItemsAdapter reads it: the builder's intervals. */
typealias ItemIntervals = ItemListBuilder

/** A lazy list's state as LazyItemsAdapter reads it (its pinned items). */
typealias LazyListModel = ListState

/** The pinnable lazy item (LazyLayoutPinnableItem) under LazyItemsAdapter's name. */
typealias PinnableItems = SnapshotProvider

/** LazyItemsAdapter's kind 4: composes the item at [index] from the adapter's intervals. */
class AdapterItemContent(@JvmField val index: Int, @JvmField val kind: Int, @JvmField val adapter: LazyItemsAdapter) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (c.shouldExecute((changed as Int) and 1, (changed and 3) != 2)) {
            adapter.intervals.composeItem(index, c)
        } else {
            c.skipToGroupEnd()
        }
        return Unit
    }
}

/** LazyItemsAdapter's kind 24: composes the item again when its group is recomposed. */
class RestartLambda(
    @JvmField val adapter: LazyItemsAdapter,
    @JvmField val index: Int,
    @JvmField val item: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        adapter.Item(index, item, composer as Composer, this.changed or 1)
        return Unit
    }
}

/*
 * Adapts item intervals and a key map into a lazy list item source: the count and the items come
 * from intervals, a key from keyProvider takes priority over the interval's item, and each item is
 * composed inside a pinnable wrapper tied to lazyState's pinned items.
 */
package unnamed

class LazyItemsAdapter(
    val lazyState: LazyListModel,
    val intervals: ItemIntervals,
    val keyProvider: KeyIndexMap
) : LazyItemSource {

    override val itemCount: Int
        get() = intervals.intervalsInfo.size

    override fun getItem(index: Int): Any? = keyProvider.getKeyOrNull(index)
        ?: intervals.getItemAt(index)

    override fun getType(item: Int): Any? = intervals.getTypeAt(item)

    override fun Item(index: Int, item: Any?, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(89098518)
        // dirty merges the caller's changed bits with change flags for index, item and this
        // adapter; when shouldExecute reports nothing relevant changed, skipToGroupEnd keeps the
        // previous content.
        val dirty = (if (composer.changedInt(index)) 4 else 2) or changed or
            (if (composer.changed(item)) 32 else 16) or
            (if (composer.changedInstance(this)) 256 else 128)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            PinnableItems.content(
                item,
                index,
                lazyState.pinnedItems,
                ComposeHelpers.composableLambda(608834466, AdapterItemContent(index, 4, this), composer),
                composer,
                (dirty shr 3 and 0xe) or 0xc00 or (dirty shl 3 and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // re-runs this item when the group is recomposed
            scope.updateBlock = RestartLambda(this, index, item, changed, 24)
        }
    }

    override fun indexOf(item: Any?): Int = keyProvider.indexOfKey(item)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemsAdapter) return false

        // Equality ignores lazyState and keyProvider, so two adapters over equal intervals compare
        // equal and hash alike.
        return intervals == other.intervals
    }

    override fun hashCode(): Int = intervals.hashCode()
}

// Stand-in for Compose's lazy-layout item provider as ValueHolder2 reads it (with LazyItemNames.kt).
package unnamed

/** Measures the item at an index: its key, the spacing after it and its content. */
fun interface MeasuredItemFactory {
    fun create(index: Int, key: Any?, spacing: Int, content: ItemContent): MeasuredItem
}

/** What a lazy list's measuring reads: its items (a state), the factory of measured items and the spacing between items. */
class LazyItemProvider(
    @JvmField val itemsState: androidx.compose.runtime.State<ItemsSnapshot>,
    @JvmField val itemFactory: MeasuredItemFactory,
    @JvmField val spacing: Int,
)

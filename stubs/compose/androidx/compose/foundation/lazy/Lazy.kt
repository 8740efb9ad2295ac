// Stand-in for androidx.compose.foundation.lazy: lists that compose every item (nothing scrolls out of the tree).
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import unnamed.Alignment
import unnamed.Modifier3
import unnamed.emitNode

interface LazyItemScope : unnamed.ItemScope, unnamed.ListItemScope, unnamed.SlotItem {
    companion object Instance : LazyItemScope
}

/** Collects the items of a lazy list, then composes them in order, each in a group of its own. */
class LazyListScope internal constructor() {
    internal val items = ArrayList<Pair<Any?, LazyItemScope.() -> Unit>>()

    companion object

    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) {
        items.add(key to content)
    }

    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) items.add((key?.invoke(i) ?: i) to { itemContent(i) })
    }
}

fun <T> LazyListScope.items(items: List<T>, key: ((T) -> Any)? = null, contentType: (T) -> Any? = { null }, itemContent: LazyItemScope.(T) -> Unit) =
    items(items.size, key?.let { k -> { i: Int -> k(items[i]) } }) { itemContent(items[it]) }

private fun lazyList(kind: String, modifier: Modifier3, content: LazyListScope.() -> Unit) {
    val scope = LazyListScope().apply(content)
    emitNode(kind, modifier) {
        // A key used twice in one list passes here; Compose throws for a duplicate key.
        scope.items.forEachIndexed { index, (key, itemContent) ->
            androidx.compose.runtime.key(key ?: index) { LazyItemScope.itemContent() }
        }
    }
}

/**
 * state, contentPadding, arrangement and alignment are ignored here; Compose scrolls, pads and
 * places the items with them.
 */
fun LazyColumn(modifier: Modifier3 = Modifier3, state: Any? = null, contentPadding: PaddingValues = PaddingValues(),
               verticalArrangement: Arrangement = Arrangement.Top, horizontalAlignment: Alignment.Horizontal = Alignment.Start,
               content: LazyListScope.() -> Unit) = lazyList("LazyColumn", modifier, content)

fun LazyRow(modifier: Modifier3 = Modifier3, state: Any? = null, contentPadding: PaddingValues = PaddingValues(),
            horizontalArrangement: Arrangement = Arrangement.Start, verticalAlignment: Alignment.Vertical = Alignment.Top,
            content: LazyListScope.() -> Unit) = lazyList("LazyRow", modifier, content)

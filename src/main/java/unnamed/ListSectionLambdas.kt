package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/*
 * The lambdas that DispatchLambda's list bodies hand on: a list's header (kind 2), its items' keys and content, and the
 * scroll that follows a choice in a collapsing list (kind 3).
 */

/** A list's header, kind 1: the image at uri, tapped to run onClick. */
class HeaderContentLambda(private val kind: Int, private val uri: Uri, private val onClick: Function0<*>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        check(kind == 1) { "No header of kind $kind" }
        val modifier = Modifier3 then ClickableElement(true, null, "button") { onClick.invoke() }
        ImageCover(uri.toString(), modifier, false, composer as Composer, 0)
        return Unit
    }
}

/** The key of a list's item by its index, kind 1: the item itself (its index when it is null). */
class ItemKeyLambda(private val items: List<*>, private val kind: Int) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        check(kind == 1) { "No key of kind $kind" }
        return items[index] ?: index
    }
}

/** A list's item by its index: a row with the label and the item, tapped to hand the item to onItemClick. */
class ItemContentLambda(
    private val keys: List<*>,
    private val items: List<*>,
    private val label: String,
    private val onItemClick: Function1<*, *>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = items[index as Int]
        @Suppress("UNCHECKED_CAST")
        val click = onItemClick as Function1<Any?, Any?>
        emitNode("Row", Modifier3 then ClickableElement(true, label, "button") { click.invoke(item) }) {
            emitNode("Text", Modifier3 then TextElement(label))
            emitNode("Text", Modifier3 then TextElement(TagRows.tagText(item)))
        }
        return Unit
    }
}

/**
 * After a choice in a collapsing list, kind 1: the list scrolls to the chosen index, and the target list to the
 * first item of the range.
 */
class ScrollToItemLambda(
    private val listState: LazyScrollPosition,
    private val index: Int,
    private val range: IntRange,
    private val target: LazyScrollPosition,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 1) { "No scroll of kind $kind" }
        listState.scrollToItem(index)
        target.scrollToItem(range.first)
    }
}

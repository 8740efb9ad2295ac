package unnamed

import androidx.compose.foundation.BackgroundModifier
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text

/*
 * ComposeUtils' calls on the library stand-ins that other files brought (Surfaces, ContentScales, LazyLists,
 * VectorPainters, Clips, ShapeResolver, Visuals, the key registry's entries), under the names ComposeUtils gives them.
 */

/** A card's shape. */
typealias CardShape = ShapeSpec

/** The key registry's entries for XChaCha20-Poly1305 keys (kind 22 of the key functions). */
typealias KeyWriter = KeySerializerEntry
typealias KeyReader = KeyParserEntry

/** How an image fills its bounds: the header's background fills them, the default fits. */
val ContentScales.fillScale: androidx.compose.ui.layout.ContentScale get() = androidx.compose.ui.layout.ContentScale.FillBounds
val ContentScales.defaultScale: androidx.compose.ui.layout.ContentScale get() = ContentScales.DEFAULT

/** A surface that is tapped: (onClick, modifier, enabled, shape, color, contentColor, elevation, border, interactions, content, composer, changed, defaults). */
fun Surfaces.clickableSurface(onClick: () -> Unit, modifier: Modifier3?, enabled: Boolean, shape: Any?, color: Long, contentColor: Long,
                              elevation: Float, border: StrokeSpec?, interactions: Any?, content: Function2<*, *, *>,
                              composer: Composer, changed: Int, defaults: Int) =
    SurfaceImpl.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, elevation, border, interactions, content,
        composer, changed, defaults)

/** A lazy column whose content is given as (LazyListScope) -> Unit. */
fun LazyLists.column(modifier: Modifier3?, state: Any?, contentPadding: PaddingValues, arrangement: Arrangement, alignment: Any?,
                     flingBehavior: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: (Any?) -> Unit,
                     composer: Composer, changed: Int, defaults: Int) {
    @Suppress("UNCHECKED_CAST")
    LazyLists.lazyColumn(modifier, state, contentPadding, arrangement, alignment, flingBehavior, userScrollEnabled, overscroll,
        content as Function1<LazyListScope, Unit>, composer, changed, defaults)
}

fun VectorPainters.remember(icon: VectorIcon, composer: Composer): VectorIcon = rememberPainter(icon, composer)

/** Clips the content to the node's bounds. */
fun Clips.bounds(modifier: Modifier3): Modifier3 = clip(modifier, RectangleShape)

fun ShapeResolver.resolve(key: ShapeKey, composer: Composer): CardShape = fromToken(key, composer)

/** A line around a card of color and width. */
object Borders {
    @JvmStatic fun stroke(color: Long, width: Float): StrokeSpec = StrokeFactory.create(color, width)
}

/** A colour from its ARGB value. */
fun Visuals.colorOf(argb: Long): Long = Color.fromArgb(argb.toInt())

/** The screen's background: the scheme's background colour filling the node. */
fun Visuals.background(modifier: Modifier3): Modifier3 = modifier then BackgroundModifier(Color(Dimens2.dark().background), null)

/** A fade from from (0: the background) to to (0: transparent) down the node: (modifier, from, to, composer, changed). */
fun Visuals.topGradient(modifier: Modifier3, from: Long, to: Long, composer: Composer, changed: Int) =
    emitNode("Box", modifier then BackgroundModifier(fade(from, to, true), null))

/** A fade up the node, as topGradient. */
fun Visuals.bottomGradient(modifier: Modifier3, from: Long, to: Long, composer: Composer, changed: Int) =
    emitNode("Box", modifier then BackgroundModifier(fade(from, to, false), null))

private fun fade(from: Long, to: Long, down: Boolean): GradientBrush {
    val start = if (from == 0L) Dimens2.dark().background else from
    val end = if (to == 0L) Color.TRANSPARENT else to
    return GradientBrush(if (down) listOf(start, end) else listOf(end, start), true)
}

/** An item list's content: each item a row showing it, tapped to choose it while the list is selectable. */
class ItemListContent(@JvmField val items: List<Any?>, @JvmField val selectable: Boolean, @JvmField val onItemClick: (Any?) -> Unit) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { item ->
            val row = if (selectable) Modifier3 then ClickableElement(true, null, "button") { onItemClick(item) } else Modifier3
            emitNode("Row", row) { Text(item.toString()) }
        }
    }
}

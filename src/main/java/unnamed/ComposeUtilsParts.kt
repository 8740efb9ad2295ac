package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.descriptors.SerialDescriptor

/** The filled card's tokens. */
object CardTokens {
    @JvmField val SHAPE = ShapeKey.CornerMedium
}

/** The filled card's defaults, from the app's colour scheme. */
object CardStyles {
    /** Colours for containerColor, its content colour from the scheme: (containerColor, composer, changed). */
    @JvmStatic fun colors(containerColor: Long, composer: Composer, changed: Int): CardPalette =
        palette(composer.consume(ColorSchemeLocal.KEY) as Palette, containerColor)

    @JvmStatic fun defaultColors(palette: Palette): CardPalette = palette(palette, palette.cardColor)

    /** (defaultElevation, defaults): with every argument left out, a flat card. */
    @JvmStatic fun defaultElevation(elevation: Float, defaults: Int): ElevationSpec = ElevationSpec(elevation, elevation, elevation)

    private fun palette(palette: Palette, container: Long): CardPalette {
        val content = palette.contentFor(container)
        return CardPalette(container, content, Color.copyWithAlpha(container, 0.38f), Color.copyWithAlpha(content, 0.38f))
    }
}

/** A navigation destination's descriptor: the route it was made for. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class RouteDescriptor(@JvmField val route: RouteNode, descriptor: SerialDescriptor) : SerialDescriptor by descriptor

/** A descriptor wrapped around another (inner), describing it with something added. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class WrappedDescriptor(@JvmField val inner: SerialDescriptor) : SerialDescriptor by inner

/** The shared supplier and handler of ComposeUtils, by kind. */
class IndexedSupplier(@JvmField val kind: Int)
class IndexedHandler(@JvmField val kind: Int)

/** A cached composable's content, by kind. */
class SingletonContent(@JvmField val kind: Int)

/** A transition and the state it is in; a state targets what it is animating to. */
class TransitionHolder(@JvmField var state: Any?)
class TransitionState(@JvmField val target: Any?)

/** The target of an expanding transition. */
class ExpandedTarget

/** The key of a message's effect: a new message relaunches it. */
data class MessageKey(val message: Any?)

/** The pages of a pager. */
typealias PagerItems = List<Any?>

/** The number of pages (kind 0). */
class PageCount(@JvmField val items: PagerItems, @JvmField val kind: Int) : Function0<Int> {
    override fun invoke(): Int = items.size
}

/** Tells onPageChanged of each page the pager settles on (kind 1), as the player's page action. */
class PageCollector(
    @JvmField val pagerState: androidx.compose.foundation.pager.PagerState,
    @JvmField val onPageChanged: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        androidx.compose.runtime.snapshotFlow { pagerState.currentPage }.collect { onPageChanged(com.briroto.video.player.ui.PlayerAction.PageSelected(it)) }
    }
}

/** Moves the pager to page (kind 2). */
class PageScroller(
    @JvmField val page: Int,
    @JvmField val pagerState: androidx.compose.foundation.pager.PagerState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pagerState.currentPage != page) pagerState.scrollToPage(page)
    }
}

/** A new item list starts at its top (kind 26). */
class ListEffect(
    @JvmField val listState: ListScrollState,
    @JvmField val items: List<Any?>,
    @JvmField val onItemClick: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}

/** The state of a trial: none, the default offer, or a plan (its label, and flag picking the wording). */
sealed class TrialStatus

class StatusNone private constructor() : TrialStatus() {
    companion object {
        @JvmField val INSTANCE = StatusNone()
    }
}

class StatusDefault private constructor() : TrialStatus() {
    companion object {
        @JvmField val INSTANCE = StatusDefault()
    }
}

data class StatusWithPlan(@JvmField val label: String, @JvmField val flag: Boolean) : TrialStatus()

/** A trial status card's content (kind 6): its title, the description, and the card's action. */
class StatusContent(
    @JvmField val title: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val description: String,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        Column(Modifier3 then ClickableElement(true, null, "button", onClick)) {
            Text(title)
            Text(description)
        }
    }
}

/** A feature card's content: its icon, title and description. */
class FeatureCardContent(@JvmField val iconRes: Int, @JvmField val title: String, @JvmField val description: String) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        Row {
            Image(Painters.painterResource(iconRes, 0, composer as Composer), null)
            Column {
                Text(title)
                Text(description)
            }
        }
    }
}

/** A card's content slot inside its surface (kind 0: a card, 1: a clickable card): the content in a column. */
class CardSlotContent(@JvmField val content: ComposableSlot, @JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        Column {
            content.invoke(ColumnScope.Instance, composer, 0)
        }
    }
}

/** The paywall's widgets: a feature with its icon, the loading overlay and the error dialog. */
object PaywallWidgets {
    /** (painter, text, modifier, composer, changed, defaults). */
    @JvmStatic fun featureItem(painter: Any?, text: String, modifier: Modifier3?, composer: Composer, changed: Int, defaults: Int) =
        Column(modifier ?: Modifier3) {
            Image(painter, null)
            Text(text)
        }

    /** A progress indicator over the screen: (modifier, composer, changed). */
    @JvmStatic fun loadingOverlay(modifier: Modifier3?, composer: Composer, changed: Int) =
        emitNode("CircularProgressIndicator", (modifier ?: Modifier3) then SemanticsElement(description = "Loading"))

    /** A failure: retry, or close; back closes it. */
    @JvmStatic fun confirmDialog(onRetry: () -> Unit, onClose: () -> Unit, composer: Composer, changed: Int) {
        BackHandler(true, onClose)
        emitNode("AlertDialog", Modifier3) {
            TextButton(onRetry) { Text(Strings.resource(R.string.retry, composer)) }
            TextButton(onClose) { Text("Close") }
        }
    }
}

/** The question on leaving a screen: leave (onConfirm) or stay (onDismiss); back stays. */
object ExitDialogs {
    @JvmStatic fun show(onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        BackHandler(true, onDismiss)
        emitNode("AlertDialog", Modifier3) {
            TextButton(onConfirm) { Text("Leave") }
            TextButton(onDismiss) { Text("Stay") }
        }
    }
}

/** The free trial's switch row: (enabled, padding, onToggle, modifier, composer, changed); onToggle gets the new value. */
object TrialToggle {
    @JvmStatic fun row(enabled: Boolean, padding: PaddingValues, onToggle: (Any?) -> Unit, modifier: Modifier3?, composer: Composer, changed: Int) =
        Row(Paddings.paddingValues(modifier ?: Modifier3, padding)) {
            Text("Free trial")
            Switch(enabled, { onToggle(it) })
        }
}

/** SimpleScaffold's body (kind 1): the way back. */
class ScaffoldBody(@JvmField val onBack: () -> Unit, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) =
        TextButton(onBack, ComposeHelpers.testTag(Modifier3, "back")) { Text("Back") }
}

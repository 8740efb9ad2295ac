package unnamed

import android.content.Context
import com.briroto.video.ui.feature.store.StoreViewModel
import S9.purchase
import com.google.zxing.qrcode.encoder.ByteMatrix
import facebookcontract.FacebookLoginState
import java.time.Instant
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// The models, small composables and composable lambdas of the shared screens in SharedHelpers.kt (the
// store, the Facebook login result, the movie rows, the text field), under the names that file gives them.

// ---- shared holders ----

/** A shared entry that the helpers keep once set. */
class SharedEntry

/** The shared store of the helpers (kind). */
class SharedStore(@JvmField val kind: Int)

/** The codec cache of the helpers (kind). */
class CodecCache(@JvmField val kind: Int)

/** A pool of reusable objects, at most capacity of them. */
class ObjectPool(@JvmField val capacity: Int)

/** A composable block that emits nothing (kind). */
class SingletonLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = Unit
}

/** A resource id read against the context it belongs to. */
class ResourceContext(@JvmField val context: Context)

/** The QR encoder's byte matrix, as the mask penalty rules read it. */
typealias ByteGrid = ByteMatrix

val ByteMatrix.cells: Array<ByteArray> get() = array

/** A failure to decode an image: an IOException with message, caused by cause. */
object ImageErrors {
    @JvmStatic fun create(cause: Throwable, message: String): java.io.IOException = java.io.IOException(message, cause)
}

/** An unexpected character: fails with message followed by the character. */
object CharErrors {
    @JvmStatic fun unexpected(c: Char, message: String): Nothing = throw IllegalArgumentException(message + c)
}

/** The step of a destination's parent chain: each destination's parent. */
class ParentStep(@JvmField val kind: Int) : Function1<NavDestinationEntry, NavDestinationEntry?> {
    override fun invoke(destination: NavDestinationEntry): NavDestinationEntry? = destination.parent
}

// ---- the Facebook login result screen ----

/** The outcomes a finished login shows. */
object ContentResults {
    @JvmField val done: Any = Any()
}

/** A failed login, with the message to show (null: none). */
class ContentError(@JvmField val message: String?)

/** The Facebook login's outcome: a failed login is an error, a login that signed in is done; a login still open or running has none yet. */
val FacebookLoginState.result: Any? get() = if (isError) ContentError(null) else if (isDone) ContentResults.done else null

/** The store's one-off events (the screen closes on each). */
val StoreViewModel.events: Flow<Any?> get() = effects.events

/** The file the store screen's composables were compiled from (named by its function references). */
object StoreScreenKt

/** The screens that show a finished or failed operation, and the blocking loader. */
object StateViews {
    /** Done: a confirmation with an OK button that leaves the screen through navigator. */
    @JvmStatic fun showDone(navigator: Function0<Unit>, composer: Composer, changed: Int) =
        emitNode("Column", Modifier3) {
            emitNode("Text", Modifier3 then TextElement("Done"))
            emitNode("Button", Modifier3 then ClickableElement(true, null, "Button") { navigator.invoke() } then TextElement("OK"))
        }

    /** An error: its title, message (if any) and the action button that leaves the screen through navigator. */
    @JvmStatic fun showError(title: String, message: String?, action: String, navigator: Function0<Unit>, composer: Composer, changed: Int) =
        emitNode("Column", Modifier3) {
            emitNode("Text", Modifier3 then TextElement(title))
            if (message != null) emitNode("Text", Modifier3 then TextElement(message))
            emitNode("Button", Modifier3 then ClickableElement(true, null, "Button") { navigator.invoke() } then TextElement(action))
        }

    /** A progress indicator over the screen, which takes the taps while it shows. */
    @JvmStatic fun showBlockingLoader(modifier: Modifier3?, composer: Composer, changed: Int) =
        emitNode("CircularProgressIndicator", (modifier ?: Modifier3) then ClickableElement(true, null, "Blocker") {})
}

/** The login result's effect: once the login is done, the screen is left through navigator. */
class StateEffect(
    private val navigator: Function0<Unit>,
    private val state: State<Any?>,
    continuation: Any?,
    private val kind: Int,
) : Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        if ((state.value as FacebookLoginState).result === ContentResults.done) navigator.invoke()
        return Unit
    }
}

/** A back press that the screen takes and ignores (kind). */
class IdleCallback(@JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}

class ObserveRestart(
    private val viewModel: FacebookLoginViewModel,
    private val navigator: Function0<Unit>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedArg: Any?) =
        SharedHelpers.ObserveStateContent(viewModel, navigator, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
}

class RenderRestart(
    private val state: FacebookLoginState,
    private val navigator: Function0<Unit>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedArg: Any?) =
        SharedHelpers.renderContentState(state, navigator, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
}

// ---- the store ----

/** What the store screen asks of its handler. */
sealed class StoreEvent {
    object Back : StoreEvent()
    object Retry : StoreEvent()
    class PackageClick(@JvmField val item: Any?) : StoreEvent()
}

/**
 * A coins package as the store's grid shows it: its bonus as a count and a percentage of the coins;
 * [priceMicros] and [currency] are the store app's price, when its product details are known
 * (nothing loads them for the grid: 0 and "").
 */
class PackageInfo2(
    @JvmField val coinPackage: CoinsPackage,
    @JvmField val priceMicros: Long = 0L,
    @JvmField val currency: String = "",
) {
    val details: PackageDetails get() = PackageDetails(BonusProgress(coinPackage.bonus.amount, if (coinPackage.amount > 0) coinPackage.bonus.amount * 100 / coinPackage.amount else 0))
}

class PackageDetails(@JvmField val progress: BonusProgress)

class BonusProgress(@JvmField val count: Int, @JvmField val percent: Int)

/** The items of a grid or list, as the state machines send them. */
class ItemList(@JvmField val items: List<*>) {
    fun size(): Int = items.size
    operator fun get(index: Int): Any? = items[index]
}

/**
 * Sends a screen's back event to its handler: kind 11 the store's, 22 My List's; kind 0 is a screen's
 * plain way up (edit profile's, which LambdaDispatcher kind 20 calls on BACK).
 */
class BackAction(private val onEvent: Function1<Any?, Unit>, private val kind: Int) : Function0<Unit> {
    constructor(navigateUp: Function0<*>) : this({ navigateUp.invoke() }, 0)

    override fun invoke() = when (kind) {
        0 -> onEvent.invoke(null)
        11 -> onEvent.invoke(StoreEvent.Back)
        22 -> onEvent.invoke(MyListAction.Back)
        else -> throw IllegalStateException("No back event for kind $kind")
    }
}

/**
 * The store's slots and restart: (state, onEvent) is the top bar with its back button; (state,
 * onEvent, changed) composes LoadingScreen again.
 */
class StoreLambda private constructor(private val state: StoreState, private val onEvent: Function1<Any?, Unit>, private val changed: Int, private val restart: Boolean) :
    Function2<Any?, Any?, Unit> {
    constructor(state: StoreState, onEvent: Function1<Any?, Unit>) : this(state, onEvent, 0, false)
    constructor(state: StoreState, onEvent: Function1<Any?, Unit>, changed: Int) : this(state, onEvent, changed, true)

    override fun invoke(composer: Any?, changedArg: Any?) {
        val c = composer as Composer
        if (restart) SharedHelpers.LoadingScreen(state, onEvent, c, ComposeHelpers.updateChangedFlags(changed or 1))
        else SharedHelpers.TopBar(null, BackAction(onEvent, 11), c, 0)
    }
}

/** The store's body: its error with a retry, or the coins packages and the full-access offer. */
class StoreBodyLambda(private val onEvent: Function1<Any?, Unit>, private val state: StoreState) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        val error = state.error
        if (error != null) {
            StateViews.showError(error.name, null, "Retry", { onEvent.invoke(StoreEvent.Retry) }, c, 0)
            return
        }
        val packages = state.coinsPackages?.packages ?: emptyList()
        SharedHelpers.ItemsSection(
            ItemList(packages.map { PackageInfo2(it) }),
            state.fullAccessSubsComponent as FullAccessSubsViewModel?,
            { item: Any? -> onEvent.invoke(StoreEvent.PackageClick(item)) },
            Modifier3,
            c,
            0,
        )
    }
}

/** Leaves the store once it says so (closeScreen), through navigator (kind 21). */
class StoreEffect(
    private val navigator: Function0<Unit>,
    private val state: State<Any?>,
    continuation: Any?,
    private val kind: Int,
) : Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        if ((state.value as StoreState).closeScreen) navigator.invoke()
        return Unit
    }
}

/**
 * A function reference adapted to a suspend function of arity parameters (Kotlin's
 * AdaptedFunctionReference): each call runs target, a Function0, and gives Unit.
 */
class FunctionAdapter(
    private val arity: Int,
    private val target: Any?,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int,
    private val kind: Int,
) : Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        (target as Function0<*>).invoke()
        return Unit
    }

    override fun invoke(value: Any?, continuation: Any?): Any? = invoke(value)
}

/** The store's handler: back leaves through navigator, retry loads again, a package tap buys it (StoreViewModel.purchase). */
class StoreEventHandler(private val kind: Int, private val navigator: Function0<Unit>, private val viewModel: StoreViewModel) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        when (event) {
            StoreEvent.Back -> navigator.invoke()
            StoreEvent.Retry -> viewModel.loadData()
            is StoreEvent.PackageClick -> viewModel.purchase(event.item as PackageInfo2)
        }
    }
}

class StoreRestart(
    private val viewModel: StoreViewModel,
    private val navigator: Function0<Unit>,
    private val onClose: NavigationAction,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedArg: Any?) =
        SharedHelpers.StoreContent(viewModel, navigator, onClose, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
}

/** The store's grid cells (kind 29): each coins package as a tappable badge card. */
class GridItems(private val kind: Int, private val items: ItemList, private val onItemClick: Function1<Any?, Unit>) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(index: Any?, composer: Any?, changed: Any?) {
        val item = items[index as Int]
        SharedHelpers.PercentageBadge({ onItemClick.invoke(item) }, item as PackageInfo2, Modifier3, composer as Composer, 0)
    }
}

/** A coins package card's content: its coins. */
class BadgeContent(private val info: PackageInfo2, private val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        emitNode("Text", Modifier3 then TextElement(info.coinPackage.amount.toString()))
}

class BadgeRestart(
    private val onClick: Function0<Unit>,
    private val info: PackageInfo2,
    private val modifier: Modifier3,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedArg: Any?) =
        SharedHelpers.PercentageBadge(onClick, info, modifier, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
}

// ---- movie rows ----

/** A movie as the rows show it. */
typealias MovieMeta = Movie

/** When a movie comes out: its release date. */
val Movie.airTime: Instant get() = releaseDate

/** The prefix of the test tags of a screen's items. */
object TagLocals {
    @JvmField val tagPrefix = CompositionLocal { "" }
}

/** Test tags of list items: prefix, name and index. */
object TagFormat {
    @JvmStatic fun compose(index: Int, prefix: String, name: String): String = "$prefix${name}_$index"
}

/** Calls onMovieClick with the movie (kind). */
class ItemClick(private val onMovieClick: Function1<Any?, Unit>, private val movie: Any?, private val kind: Int) : Function0<Unit> {
    override fun invoke() = onMovieClick.invoke(movie)
}

/** A click that nothing handles: the default of a list's item click (kind). */
class DefaultItemAction(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) = Unit
}

/**
 * Two-value composable lambdas: kind 15 is a movie card's content (the movie's title, then content
 * for the movie); kind 14 is a row item (itemContent for the movie); (titleRes, onBack, changed, 3)
 * composes TopBar again.
 */
class PairLambda private constructor(private val kind: Int, private val first: Any?, private val second: Any?, private val changed: Int) :
    Function2<Any?, Any?, Unit>, Function3<Any?, Any?, Any?, Unit>, kotlin.jvm.internal.FunctionBase<Unit> {
    constructor(kind: Int, first: Any?, second: Any?) : this(kind, first, second, 0)
    constructor(titleRes: Int?, onBack: Function0<Unit>, changed: Int, kind: Int) : this(kind, titleRes, onBack, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedArg: Any?) {
        val c = composer as Composer
        when (kind) {
            15 -> {
                val movie = first as MovieMeta
                emitNode("Text", Modifier3 then TextElement(movie.title))
                (second as ComposableSlot).invoke(movie, c, 0)
            }
            14 -> (first as ComposableSlot).invoke(second, c, 0)
            else -> SharedHelpers.TopBar(first as Int?, second as Function0<Unit>, c, ComposeHelpers.updateChangedFlags(changed or 1))
        }
    }

    /** The restart takes (composer, changed); the contents take an argument first, so casts to their arity hold. */
    override val arity: Int get() = if (kind == 14 || kind == 15) 3 else 2

    /** As a content block: (argument, composer, changed). */
    override fun invoke(scope: Any?, composer: Any?, changedArg: Any?) = invoke(composer, changedArg)
}

/**
 * Restarts of the movie and store composables: (movie, onClick, modifier, content, changed)
 * composes MovieCard again; kind 24 MovieSectionList, kind 20 ItemsSection.
 */
class MultiRestart private constructor(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val changed: Int,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Unit,
) : Function2<Any?, Any?, Unit> {
    constructor(movie: MovieMeta, onClick: Function0<Unit>, modifier: Modifier3, content: ComposableSlot, changed: Int) :
        this(movie, onClick, modifier, content, changed, 0, Unit)
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, changed: Int, kind: Int) : this(a, b, c, d, changed, kind, Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedArg: Any?) {
        val composer2 = composer as Composer
        val flags = ComposeHelpers.updateChangedFlags(changed or 1)
        when (kind) {
            24 -> SharedHelpers.MovieSectionList(a as List<*>, b as String, c as Function1<Any?, Unit>, d as ComposableSlot, composer2, flags)
            20 -> SharedHelpers.ItemsSection(a as ItemList, b as FullAccessSubsViewModel?, c as Function1<Any?, Unit>, d as Modifier3, composer2, flags)
            else -> SharedHelpers.MovieCard(a as MovieMeta, b as Function0<Unit>, c as Modifier3, d as ComposableSlot, composer2, flags)
        }
    }
}

/** The top bar's back button (kind 10). */
class NavIconContent(private val onBack: Function0<Unit>, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) =
        emitNode("IconButton", Modifier3 then ClickableElement(true, "Back", "Button") { onBack.invoke() })
}

/** The top bar's title: the string titleRes, if any (kind). */
class TitleContent(private val kind: Int, private val titleRes: Int?) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        if (titleRes != null) emitNode("Text", Modifier3 then TextElement(StringResources.stringResource(titleRes, composer as Composer)))
    }
}

/** Watch Now: calls onWatch with the two ids (kind). */
class WatchAction(
    private val onWatch: Function2<String, String, Unit>,
    private val primaryId: String,
    private val secondaryId: String,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() = onWatch.invoke(primaryId, secondaryId)
}

/** The reminder being updated: a small progress indicator (kind 21). */
class ProgressContent(private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = emitNode("CircularProgressIndicator", Modifier3)
}

/**
 * A date-grouped row's content (kind 29): for each (day, movies) group, a header with the day,
 * then the group's movies as cards, each with itemContent below its title.
 */
class GroupedListContent(
    private val groups: List<*>,
    private val onMovieClick: Function1<Any?, Unit>,
    private val itemContent: ComposableSlot,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        val list = scope as androidx.compose.foundation.lazy.LazyListScope
        for (group in groups) {
            val entry = group as Map.Entry<*, *>
            list.item(entry.key) { emitNode("Text", Modifier3 then TextElement(entry.key.toString())) }
            val movies = entry.value as List<*>
            list.items(movies.size) { index ->
                val movie = movies[index] as MovieMeta
                val content = ComposableSlot(-408868241, PairLambda(14, itemContent, movie), true)
                SharedHelpers.MovieCard(movie, ItemClick(onMovieClick, movie, 1), Modifier3, content, currentComposer, 0)
            }
        }
    }
}

class GroupedRestart(
    private val title: String,
    private val movies: List<*>,
    private val modifier: Modifier3,
    private val onMovieClick: Function1<Any?, Unit>,
    private val itemContent: ComposableSlot,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedArg: Any?) =
        SharedHelpers.GroupedByDateList(title, movies, modifier, onMovieClick, itemContent, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1), defaults)
}

// ---- dividers ----

class DividerRestart(
    private val modifier: Modifier3,
    private val thickness: Float,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedArg: Any?) =
        SharedHelpers.BackgroundBox(modifier, thickness, color, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1), defaults)
}

class VerticalDividerRestart(
    private val modifier: Modifier3,
    private val thickness: Float,
    private val color: Long,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedArg: Any?) =
        SharedHelpers.SpacerBox(modifier, thickness, color, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1), defaults)
}

// ---- the text field ----

class TextFieldRestart(
    private val value: String,
    private val onValueChange: Function1<String, Unit>,
    private val modifier: Modifier3,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: TextStyling,
    private val label: Function2<Composer, Int, Unit>?,
    private val placeholder: Function2<Composer, Int, Unit>?,
    private val supportingText: Function2<Composer, Int, Unit>?,
    private val isError: Boolean,
    private val textAlign: TextAlignSpec,
    private val keyboard: KeyboardSpec,
    private val keyActions: KeyActionsSpec,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val shape: FieldShape,
    private val colors: FieldColorSet,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedArg: Any?) =
        SharedHelpers.TextFieldWithDefaults(
            value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, supportingText, isError, textAlign,
            keyboard, keyActions, singleLine, maxLines, minLines, shape, colors, composer as Composer,
            ComposeHelpers.updateChangedFlags(changed or 1), ComposeHelpers.updateChangedFlags(changed1),
            ComposeHelpers.updateChangedFlags(changed2), defaults,
        )
}

/**
 * The text field's body: a field node with the value, its label text, and the error state; typing
 * into it calls onValueChange (read-only or disabled fields take no typing).
 */
class TextFieldContent(
    private val modifier: Modifier3,
    private val isError: Boolean,
    private val colors: FieldColorSet,
    private val value: String,
    private val onValueChange: Function1<String, Unit>,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val style: TextStyling,
    private val keyboard: KeyboardSpec,
    private val keyActions: KeyActionsSpec,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val minLines: Int,
    private val textAlign: TextAlignSpec,
    private val interactions: InteractionState,
    private val label: Function2<Composer, Int, Unit>?,
    private val placeholder: Function2<Composer, Int, Unit>?,
    private val supportingText: Function2<Composer, Int, Unit>?,
    private val shape: FieldShape,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val c = composer as Composer
        val editable = enabled && !readOnly
        emitNode("TextField", modifier then FieldElement(value, null, editable) { text -> if (editable) onValueChange.invoke(text) }) {
            label?.invoke(c, 0)
            if (value.isEmpty()) placeholder?.invoke(c, 0)
            supportingText?.invoke(c, 0)
        }
    }
}

class DecorationRestart(
    private val textField: Function2<Composer, Int, Unit>,
    private val label: Function2<Composer, Int, Unit>?,
    private val placeholder: ComposableSlot?,
    private val leading: Function2<Composer, Int, Unit>?,
    private val trailing: Function2<Composer, Int, Unit>?,
    private val prefix: Function2<Composer, Int, Unit>?,
    private val suffix: Function2<Composer, Int, Unit>?,
    private val singleLine: Boolean,
    private val labelPosition: LabelPosition,
    private val labelProgress: LabelProgressState,
    private val container: ComposableSlot,
    private val supporting: Function2<Composer, Int, Unit>?,
    private val padding: PaddingValues,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changedArg: Any?) =
        SharedHelpers.TextFieldDecorationLayout(
            textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, labelPosition, labelProgress, container,
            supporting, padding, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1), ComposeHelpers.updateChangedFlags(changed1),
        )
}

// ---- singletons ----

/** The shared screens' singletons: the autofill hints of a content type and the fixed button contents. */
object UiSingletons {
    @JvmStatic fun hintsOf(contentType: ContentTypeHints): Array<String>? = contentType.hints

    /** The buttons' contents: (row scope, composer, changed). */
    @JvmField val watchNowContent = ComposableSlot(-1031372437, { _: Any?, _: Any?, _: Any? -> emitNode("Text", Modifier3 then TextElement("Watch Now")) }, false)
    @JvmField val remindMeContent = ComposableSlot(1290563850, { _: Any?, _: Any?, _: Any? -> emitNode("Text", Modifier3 then TextElement("Remind Me")) }, false)

    /** A date-grouped row's default item content: nothing below the card's title. */
    @JvmField val defaultSectionItem = ComposableSlot(-1448716519, { _: Any?, _: Any?, _: Any? -> }, false)
}

/** The full-access offer's rows on the store: its name and what it unlocks. */
fun Widgets.Companion.infoRow(subscription: FullAccessSubsViewModel, modifier: Modifier3?, composer: Composer, changed: Int, defaults: Int) =
    emitNode("Row", ((if (defaults and 1 != 0) null else modifier) ?: Modifier3) then SemanticsElement(testTag = subscription.tagName))

fun Widgets.Companion.detailsRow(subscription: FullAccessSubsViewModel, modifier: Modifier3?, composer: Composer, changed: Int, defaults: Int) =
    emitNode("Row", ((if (defaults and 1 != 0) null else modifier) ?: Modifier3) then ClickableElement(true, null, "Button") { subscription.onPurchase.invoke() })

/**
 * The helpers' small operations: (kind 8) a spaced arrangement's alignment of its content, which
 * keeps it at the start; argumentFailed rejects an argument with message.
 */
class SharedOps(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(size: Any?, layoutDirection: Any?): Any? = 0

    companion object {
        @JvmStatic fun argumentFailed(message: String): Nothing = throw IllegalArgumentException(message)
    }
}

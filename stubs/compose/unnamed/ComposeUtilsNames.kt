// Stand-in for the Compose calls of the onboarding, paywall, player and detail screens (ComposeUtils): the Java-form library composables, modifiers, cards, pagers, insets and slot-table pieces under the names that file calls them by.
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow

/** An elevation as a card's animation gives it. */
typealias DpValue = Dp

/** How a text lines up in its box (Compose's TextAlign: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). */
data class TextAlignment(val value: Int)

/**
 * Which of the window's insets a node keeps clear of: 0 none, 1 the navigation bars, 2 the safe drawing area, 3 the status
 * bars. The stand-in window shows no system bars, so each side's inset is 0 px.
 */
data class InsetsSpec(val kind: Int) : IntrinsicSizeProvider {
    override fun minIntrinsicWidth(density: ScreenDensity) = 0
    override fun minIntrinsicHeight(density: ScreenDensity, layoutDirection: LayoutDirectionMode) = 0
    override fun maxIntrinsicWidth(density: ScreenDensity) = 0
    override fun maxIntrinsicHeight(density: ScreenDensity, layoutDirection: LayoutDirectionMode) = 0
}

/** Keeps a node clear of insets. */
data class InsetsPaddingElement(val insets: InsetsSpec) : Modifier3.Element

/** A node that scrolls its content along the vertical axis. */
data class ScrollElement(val state: ScrollPosition, val enabled: Boolean, val reverse: Boolean) : Modifier3.Element

/** A scrolling node's position in px (nothing is measured, so nothing moves it but scrollTo). */
class ScrollPosition {
    private val position = androidx.compose.runtime.mutableStateOf(0)
    val value: Int get() = position.value

    fun scrollTo(value: Int) { position.value = maxOf(0, value) }
}

/** The window's insets as the screens read them. */
class WindowInsetsHolder {
    @JvmField val navigationInsets = InsetsSpec(1)
    @JvmField val navigationBars = navigationInsets
    @JvmField val safeInsets = InsetsSpec(2)
    @JvmField val statusBars = InsetsSpec(3)
}

object InsetsAccess {
    private val holder = WindowInsetsHolder()

    /** The insets of each compose view's window. */
    @JvmField val VIEW_MAP = java.util.WeakHashMap<android.view.View, WindowInsetsHolder>()

    @JvmStatic fun current(composer: Composer): WindowInsetsHolder = holder
}

/** The window's insets, read in a composable (InsetsAccess.current in Kotlin form). */
fun currentWindowInsets(): WindowInsetsHolder = InsetsAccess.current(currentComposer)

object InsetModifiers {
    @JvmStatic fun insetsPadding(modifier: Modifier3, insets: InsetsSpec): Modifier3 = modifier then InsetsPaddingElement(insets)
    @JvmStatic fun windowInsetsPadding(modifier: Modifier3, insets: InsetsSpec): Modifier3 = insetsPadding(modifier, insets)
}

/** Scaffold, scrolling and the column arrangement of the screens. */
object LayoutKit {
    @JvmField val topArrangement: Arrangement = Arrangement.Top

    /** A scroll position remembered at this place. */
    @JvmStatic fun rememberScroll(composer: Composer): ScrollPosition {
        composer.startReplaceGroup(-1464256199)
        var cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = ScrollPosition()
            composer.updateRememberedValue(cached)
        }
        composer.endGroup(false)
        return cached as ScrollPosition
    }

    /** (modifier, state, enabled, reverseScrolling) */
    @JvmStatic fun verticalScroll(modifier: Modifier3, state: ScrollPosition, enabled: Boolean, reverse: Boolean): Modifier3 =
        modifier then ScrollElement(state, enabled, reverse)

    /** (modifier, state, mask): enabled and reverseScrolling left at their defaults (true, false). */
    @JvmStatic fun verticalScroll(modifier: Modifier3, state: ScrollPosition, mask: Int): Modifier3 = verticalScroll(modifier, state, true, false)

    /** (modifier, state, mask): a row's scroll, enabled and not reversed; nothing is measured or scrolled here. */
    @JvmStatic fun horizontalScroll(modifier: Modifier3, state: ScrollPosition, mask: Int): Modifier3 = modifier then ScrollElement(state, true, false)

    /**
     * A screen's frame: (modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor,
     * contentColor, contentWindowInsets, content, composer, changed, defaults); bit 1 shl i of defaults: argument i left
     * out. The top bar is composed first, then the content with the padding it leaves (none is measured here).
     */
    @JvmStatic fun scaffold(modifier: Modifier3?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
                            fabPosition: Int, containerColor: Long, contentColor: Long, insets: InsetsSpec?, content: ComposableSlot,
                            composer: Composer, changed: Int, defaults: Int) {
        val frame = if (defaults and 1 != 0) Modifier3 else modifier ?: Modifier3
        emitNode("Scaffold", frame) {
            @Suppress("UNCHECKED_CAST")
            for ((bit, slot) in listOf(2 to topBar, 4 to bottomBar, 8 to snackbarHost, 16 to floatingActionButton)) {
                if (defaults and bit == 0 && slot != null) (slot as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            }
            content.invoke(PaddingValues(), composer, 0)
        }
    }
}

/** Back presses and spacers. */
object SystemUi {
    /** BackHandler: (enabled, onBack, composer, changed, defaults); bit 1 of defaults: enabled left out (true). */
    @JvmStatic fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        ComposeHelpers.backHandler(enabled, onBack, composer, changed, defaults)

    /** A spacer taking modifier's size. */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier3) = emitNode("Spacer", modifier)
}

/** One-off effects of a screen: its lifecycle's start, and flows of events collected while it is shown. */
object EventEffects {
    /**
     * Runs onEvent when the screen starts: (changed, defaults, composer, onEvent, lifecycleOwner). A screen is composed
     * only while its host is started, so this is when it enters the composition.
     */
    @JvmStatic fun onStart(changed: Int, defaults: Int, composer: Composer, onEvent: () -> Unit, lifecycleOwner: Any?) {
        composer.startReplaceGroup(-709389590)
        var effect = composer.rememberedValue()
        if (effect === Composer.Empty) {
            effect = StartEffect(onEvent)
            composer.updateRememberedValue(effect)
        }
        (effect as StartEffect).onEvent = onEvent
        Effects.launched(composer, lifecycleOwner ?: Unit, effect as Function2<*, *, *>)
        composer.endGroup(false)
    }

    /** Collects events while the screen is shown, handing each to handler. */
    @JvmStatic fun collectEvents(events: Flow<*>, handler: (Any?) -> Unit, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1039431346)
        Effects.launched(composer, events, CollectEffect(events) { handler(it) } as Function2<*, *, *>)
        composer.endGroup(false)
    }

    /** As collectEvents, for a callback: a function of the event, or a StringCallback of a link. */
    @JvmStatic fun observe(events: Flow<*>, callback: Any?, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1039431345)
        Effects.launched(composer, events, CollectEffect(events) { event ->
            @Suppress("UNCHECKED_CAST")
            when (callback) {
                is StringCallback -> callback.invoke(event as StreamLink)
                is Function1<*, *> -> (callback as Function1<Any?, Any?>).invoke(event)
                is Function0<*> -> callback.invoke()
            }
        } as Function2<*, *, *>)
        composer.endGroup(false)
    }

    private class StartEffect(var onEvent: () -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = onEvent()
    }

    private class CollectEffect(val events: Flow<*>, val onEach: (Any?) -> Unit) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = events.collect { onEach(it) }
    }
}

/** Colours the screens compute. */
object ColorMath {
    @JvmField val TRANSPARENT: Long = Color.TRANSPARENT

    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = Color.copyWithAlpha(color, alpha)
}

/** Images and painters. */
object GraphicsKit {
    /** An icon image: (icon, modifier, composer, changed). */
    @JvmStatic fun iconImage(icon: Any?, modifier: Modifier3?, composer: Composer, changed: Int) =
        emitNode("Image", (modifier ?: Modifier3) then PainterInfo(icon))

    /** Draws painter in the node: (modifier, painter, contentScale, alpha, colorFilter, defaults). */
    @JvmStatic fun paint(modifier: Modifier3, painter: Any?, contentScale: Any?, alpha: Float, colorFilter: Any?, defaults: Int): Modifier3 =
        modifier then PainterInfo(painter)
}

/** The icons the screens show. */
object IconAssets {
    @JvmField val DEFAULT: VectorIcon = VectorBuilder("Default", 24f, 24f, 24f, 24f).build()
    @JvmField val CHECK: VectorIcon = VectorBuilder("Check", 24f, 24f, 24f, 24f).build()
    @JvmField val DIVIDER: VectorIcon = VectorBuilder("Divider", 24f, 24f, 24f, 24f).build()
    @JvmStatic fun dividerIcon(): VectorIcon = DIVIDER
}

/** The measure policy of a node with no children (an image). */
object Policies {
    @JvmField val EMPTY = LayoutPolicy("Empty", null, null)
}

/** An image's alignment, content scale, tint and painter. */
typealias ImageAlign = Alignment
typealias ScaleMode = androidx.compose.ui.layout.ContentScale
typealias TintFilter = Any
typealias PainterRef = Any

/** A card's colours: its container and content, enabled and disabled. */
data class CardPalette(val container: Long, val content: Long, val disabledContainer: Long, val disabledContent: Long)

/** Tells whether the card holding it is pressed. */
class PressTracker {
    private val state = androidx.compose.runtime.mutableStateOf(false)
    var pressed: Boolean
        get() = state.value
        set(value) { state.value = value }
}

/** A card's elevation: at rest, pressed, disabled. */
data class ElevationSpec(val defaultElevation: Float, val pressedElevation: Float, val disabledElevation: Float) {
    /** The elevation for the card's state: (enabled, interactions, composer, changed). */
    fun animate(enabled: Boolean, tracker: PressTracker?, composer: Composer, changed: Int): State<Any?> {
        val value = when {
            !enabled -> disabledElevation
            tracker?.pressed == true -> pressedElevation
            else -> defaultElevation
        }
        return SnapshotState(Dp(value))
    }
}

/** Fading in and out. */
object Transitions {
    @JvmStatic fun fadeIn(spec: Any?, defaults: Int): androidx.compose.animation.EnterTransition = androidx.compose.animation.fadeIn()
    @JvmStatic fun fadeOut(spec: Any?, defaults: Int): androidx.compose.animation.ExitTransition = androidx.compose.animation.fadeOut()
}

/** Pager state and the horizontal pager. */
object PagerStates {
    /** A pager state remembered here: (initialPage, pageCount, composer, changed, defaults). */
    @JvmStatic fun remember(initialPage: Int, pageCount: () -> Int, composer: Composer, changed: Int, defaults: Int):
        androidx.compose.foundation.pager.PagerState {
        composer.startReplaceGroup(-1210768637)
        var cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = androidx.compose.foundation.pager.PagerState(initialPage, pageCount)
            composer.updateRememberedValue(cached)
        }
        composer.endGroup(false)
        return cached as androidx.compose.foundation.pager.PagerState
    }
}

object Pagers {
    /**
     * (state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing, userScrollEnabled, verticalAlignment,
     * flingBehavior, key, pageContent, composer, changed); pageContent takes (pagerScope, page, composer, changed).
     */
    @JvmStatic fun horizontal(state: androidx.compose.foundation.pager.PagerState, modifier: Modifier3?, contentPadding: Any?, pageSize: Any?,
                              beyondViewportPageCount: Any?, pageSpacing: Any?, userScrollEnabled: Boolean, verticalAlignment: Any?,
                              flingBehavior: Any?, key: Any?, pageContent: ComposableSlot, composer: Composer, changed: Int) =
        androidx.compose.foundation.pager.HorizontalPager(state, modifier ?: Modifier3) { page ->
            pageContent.invoke(this, page, composer, 0)
        }

    /** The same with a defaults mask (the page size, spacing and fling are not used: nothing is measured). */
    @JvmStatic fun horizontal(state: androidx.compose.foundation.pager.PagerState, modifier: Modifier3?, contentPadding: Any?, pageSize: Any?,
                              beyondViewportPageCount: Any?, pageSpacing: Any?, userScrollEnabled: Boolean, verticalAlignment: Any?,
                              flingBehavior: Any?, key: Any?, pageContent: ComposableSlot, composer: Composer, changed: Int, defaults: Int) =
        horizontal(state, if (defaults and 2 != 0) null else modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing,
            userScrollEnabled, verticalAlignment, flingBehavior, key, pageContent, composer, changed)
}

/** A lazy list's scroll position: the first item shown. */
class ListScrollState(firstVisibleItemIndex: Int) {
    private val first = androidx.compose.runtime.mutableStateOf(firstVisibleItemIndex)
    val firstVisibleItemIndex: Int get() = first.value
    private val offset = androidx.compose.runtime.mutableStateOf(0)

    fun firstVisibleIndex(): Int = first.value

    /** How far the first visible item is scrolled past; the stand-in scrolls by whole items, so 0. */
    fun firstVisibleOffset(): Int = offset.value

    /** Where the list was asked to go; a request moves the first item too. */
    val position = ListPosition { first.value = maxOf(0, it) }
    val prefetcher = ListPrefetcher()
    var owner: Any? = null
    var remeasurement: Remeasurement? = null

    suspend fun scrollToItem(index: Int) { first.value = maxOf(0, index); offset.value = 0 }
}

object ListStates {
    /** A list state remembered here: (initialFirstVisibleItemIndex, defaults, composer). */
    @JvmStatic fun remember(initialIndex: Int, defaults: Int, composer: Composer): ListScrollState {
        composer.startReplaceGroup(1470655220)
        var cached = composer.rememberedValue()
        if (cached === Composer.Empty) {
            cached = ListScrollState(initialIndex)
            composer.updateRememberedValue(cached)
        }
        composer.endGroup(false)
        return cached as ListScrollState
    }
}

/** Converts sp to font-scaled values by one factor: the app's LinearFontScaleConverter. */
typealias LinearScaleConverter = LinearFontScaleConverter

/** The prepared converters of font scales; none are prepared here, so every scale is linear. */
object FontScaleConverters {
    @JvmStatic fun lookup(fontScale: Float): ScaleConverter? = null
}

/** A density with its font scale and the converter of sp values. */
class FontScaleHolder(@JvmField val density: Float, @JvmField val fontScale: Float, @JvmField val converter: ScaleConverter)

/** A place in the slot table that moves with its group. */
class SlotAnchor(@JvmField var location: Int)

/** What a restart scope belongs to (a composition). */
interface ScopeOwner

/**
 * A writer over a slot table: groups holds each group's data start, slots its data in group order, so a group's slots
 * run from its data start to the next group's.
 */
class SlotEditor(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>) {
    fun anchorIndex(anchor: SlotAnchor): Int = anchor.location
    fun toAddress(index: Int): Int = index
    fun toDataAddress(index: Int): Int = index
    fun dataStart(address: Int, groups: IntArray): Int = if (address < groups.size) groups[address] else slots.size
    fun dataEnd(address: Int, groups: IntArray): Int = dataStart(address, groups)
}

/** Where an overlay, a footer and an image sit in their box. */
val AlignmentConstants.overlayAlignment: Alignment get() = Alignment.BottomCenter
val AlignmentConstants.footerAlignment: Alignment get() = Alignment.BottomCenter
val AlignmentConstants.imageAlignment: Alignment get() = Alignment.Center

/** A child placed in its box by alignment. */
fun BoxScope.align(modifier: Modifier3, alignment: Alignment): Modifier3 = with(this) { modifier.align(alignment) }

/** A child taking the height left in its column. */
fun ColumnScope.Instance.weighted(modifier: Modifier3): Modifier3 = modifier then WeightModifierElement(1.0f, true)

/** The rounded background of a row. */
val StateCollectors.backgroundShape: Any get() = androidx.compose.foundation.shape.RoundedCornerShape(Dp(12f))

/**
 * AnimatedVisibility: (visible, modifier, enter, exit, label, content, composer, changed, defaults); content takes
 * (animatedVisibilityScope, composer, changed) and is composed while visible.
 */
fun ComposeHelpers.Companion.animatedVisibility(visible: Boolean, modifier: Modifier3?, enter: Any?, exit: Any?, label: String?,
                                                content: ComposableSlot, composer: Composer, changed: Int, defaults: Int) {
    composer.startReplaceGroup(-1593624526)
    if (visible) {
        emitNode("AnimatedVisibility", modifier ?: Modifier3) {
            content.invoke(androidx.compose.animation.AnimatedVisibilityScope.Instance, composer, 0)
        }
    }
    composer.endGroup(false)
}

/** The composable state of a state flow. */
object StateHelpers {
    @JvmStatic fun collectState(flow: kotlinx.coroutines.flow.StateFlow<Any?>, composer: Composer): State<Any?> = StateCollectors.collect(flow, composer)

    /** The check mark icon. */
    @JvmStatic fun checkIcon(): VectorIcon = IconAssets.CHECK
}

/** The alignment of a spaced arrangement's children, by kind (the stand-in measures nothing, so it is only kept). */
class SpacingAlign(@JvmField val kind: Int) {
    /** The alignment that a spacedBy with an alignment places the children by (null: its default). */
    @JvmField var alignment: Any? = null

    constructor(alignment: Any?, kind: Int) : this(kind) { this.alignment = alignment }
}

// Stand-in for Compose's scroll state, scroll and key modifiers, saveable remembering, focus, text-field options, intrinsic sizes and window size class under the short names of AdUtils' screens.
package unnamed

import androidx.compose.foundation.layout.LayoutElement

/** A scroll position in px; nothing is measured here, so it stays where it is set. */
class ScrollState(initial: Int) {
    private val position = SnapshotState(initial)

    var value: Int
        get() = position.value
        set(v) { position.value = v }

    /** The fling behaviour the state was made with: none (the default). */
    @JvmField val d: Any? = null

    companion object {
        /** How a scroll state is saved: its position. */
        @JvmField val j: Any = "ScrollState.Saver"
    }
}

/** The factories of remembered values: kind 1 a scroll state at the top. */
class dp6(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        1 -> ScrollState(0)
        else -> throw IllegalArgumentException("No factory of kind $kind")
    }
}

/** Remembering across passes (saving is the same here: a composition keeps its values while it lives). */
object gw9 {
    private fun remember(init: Function0<*>, composer: Composer): Any? {
        val held = composer.rememberedValue()
        if (held !== Composer.Empty) return held
        val made = init.invoke()
        composer.updateRememberedValue(made)
        return made
    }

    /** rememberSaveable(inputs, saver, init). */
    @JvmStatic fun I(inputs: Array<Any?>, saver: Any?, init: Function0<*>, composer: Composer, changed: Int): Any? = remember(init, composer)

    /** rememberSaveable(inputs, init). */
    @JvmStatic fun K(inputs: Array<Any?>, init: Function0<*>, composer: Composer, changed: Int): Any? = remember(init, composer)
}

/** Modifier chaining (v) and a scroll container's clip: b clips horizontally, c vertically. */
object bz9 {
    @JvmStatic fun v(modifier: Modifier3, other: Modifier3): Modifier3 = modifier then other
}

object jk3 {
    @JvmField val b: Modifier3 = LayoutElement("clipScrollableContainer", listOf(Orientation.Horizontal))
    @JvmField val c: Modifier3 = LayoutElement("clipScrollableContainer", listOf(Orientation.Vertical))
}

/** The pointer hover icon of a clickable text: a hand. */
object hl6 {
    @JvmStatic fun a(): Modifier3 = LayoutElement("pointerHoverIcon", listOf("Hand"))
}

/** The scrollable element: (overscroll, interactionSource, bringIntoView, flingBehavior, orientation, state, reverseDirection, enabled). */
data class os6(
    val overscroll: Any?, val interactionSource: Any?, val bringIntoView: Any?, val flingBehavior: Any?,
    val orientation: Orientation, val state: ScrollState, val reverseDirection: Boolean, val enabled: Boolean,
) : Modifier3.Element

/** The scrolled content's layout: (state, isVertical). */
data class ft6(val state: ScrollState, val isVertical: Boolean) : Modifier3.Element

/** Key events: (onKeyEvent, onPreviewKeyEvent). */
data class p44(val onKeyEvent: Function1<*, *>?, val onPreviewKeyEvent: Function1<*, *>?) : Modifier3.Element

/** Intrinsic sizes. */
enum class lw3 { Min, Max }

/** M: a height of the content's intrinsic size; e: BackHandler (changed, defaults, composer, onBack, enabled); bit 2 of defaults: enabled left out. */
object sr1 {
    @JvmStatic fun M(modifier: Modifier3, size: lw3): Modifier3 = modifier then LayoutElement("height", listOf(size))

    @JvmStatic fun e(changed: Int, defaults: Int, composer: Composer, onBack: Function0<*>, enabled: Boolean?) =
        ComposeHelpers.backHandler(if (defaults and 2 != 0) true else enabled ?: true, onBack, composer, changed, 0)
}

/** Moves the focus; the stand-in keeps no focus, so clearing it has nothing to clear. */
interface x97 {
    fun clearFocus(force: Boolean)
}

/** The focus manager's local. */
object h61 {
    @JvmField val q = androidx.compose.runtime.staticCompositionLocalOf<x97> {
        object : x97 {
            override fun clearFocus(force: Boolean) {}
        }
    }
}

/** How a field shows its text: as typed (ls5), or hidden (I, each character a dot). */
interface mh8 {
    fun filter(text: String): String
}

class ls5 : mh8 {
    override fun filter(text: String): String = text
}

/** The field's text hidden, each character a dot. */
val AlignmentConstants.I: mh8
    get() = object : mh8 {
        override fun filter(text: String): String = "\u2022".repeat(text.length)
    }

/** Keyboard options: (keyboardType, imeAction, mask of those left out); 7 password, 7 done. */
data class g54(val keyboardType: Int, val imeAction: Int, val mask: Int)

/** Keyboard actions: (onDone, onGo, mask of those left out). */
data class e54(val onDone: Function1<*, *>?, val onGo: Function1<*, *>?, val mask: Int)

/** The box scope under its short name: a.a(modifier, alignment) places a child in the box. */
object vl0 {
    @JvmField val a: vl0 = this

    fun a(modifier: Modifier3, alignment: Alignment): Modifier3 = modifier then LayoutElement("align", listOf(alignment))
}

/** The window's width class (a: 0 compact, 1 medium, 2 expanded); the stand-in's window is a phone's. */
class WindowSizeClass(@JvmField val a: Int)

object mn8 {
    @JvmStatic fun a(composer: Composer): WindowSizeClass = WindowSizeClass(0)
}

/** The width classes' breakpoints in dp. */
object nn8 {
    @JvmField val b: List<Float> = listOf(600f, 840f)
}

/** Padding on each side, with a mask of the sides left at zero (1 start, 2 top, 4 end, 8 bottom). */
fun PaddingModifiers.L(modifier: Modifier3, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier3 =
    padding(modifier, start, top, end, bottom, mask)

/** An arrangement with a fixed gap between children and the group aligned: (space, rtlMirror, alignment). */
fun yy(space: Float, rtlMirror: Boolean, alignment: Any?): Arrangement = Arrangement.spacedBy(space, Alignment.CenterHorizontally)

/** A row's arrangements by kind: 3 from the start (a row's default, which most rows take), 2 to the end. */
fun vy(kind: Int): Arrangement = when (kind) {
    2 -> Arrangement.End
    3 -> Arrangement.Start
    else -> throw IllegalArgumentException("No arrangement of kind $kind")
}

typealias vy = Arrangement

/** clickable under the screens' name: (modifier, enabled, onClickLabel, onClick, mask). */
fun mo7.E(modifier: Modifier3, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier3 =
    ClickModifiers.clickable(modifier, enabled, onClickLabel, onClick, mask)

/** An image's modifier that keeps it inside its bounds. */
fun bl.r(modifier: Modifier3): Modifier3 = modifier then LayoutElement("clipToBounds", emptyList())

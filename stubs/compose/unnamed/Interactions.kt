// Stand-in for Compose's interactions: what a component emits as the user presses, hovers or drags it, for others to observe; and the press-handling node's base.
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** One interaction (a press, a release, a hover...). */
interface Interaction

/** The interactions of a component, as a flow. */
interface InteractionSource {
    val interactions: Flow<Interaction>
}

/** An interaction source that components emit into. */
interface MutableInteractionSource : InteractionSource {
    suspend fun emit(interaction: Interaction)
}

/** A new source: what is emitted reaches the collectors of its interactions. */
fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)
    override suspend fun emit(interaction: Interaction) = interactions.emit(interaction)
}

/** A press at a position (packed x high, y low), and its end: released or cancelled. */
class PressStart(@JvmField val position: Long) : PressMarker
class PressRelease(@JvmField val press: PressStart) : PressMarker
class PressCancel(@JvmField val press: PressStart) : PressMarker

typealias InputState = PressStart
typealias StateWrapper = PressRelease
typealias StateWrapper2 = PressCancel

/** The base of the clickable nodes: the source they emit into, and the press and the hover they are in, if any. */
abstract class PressTarget() : Modifier3.Node() {
    var events: MutableInteractionSource? = null
    var pressed: Interaction? = null
    var hovered: Interaction? = null

    /** A clickable's node: its interaction source, indication, focusability, enabled flag, label, role and click. */
    constructor(
        source: MutableInteractionSource?, indication: Any?, focusable: Boolean, enabled: Boolean,
        label: String?, role: Any?, onTap: Function0<*>,
    ) : this() {
        events = source
        this.enabled = enabled
        this.onTap = onTap
    }

    @JvmField var enabled: Boolean = true
    @JvmField var onTap: Function0<*> = {}
    /** The pointer-input node the clickable delegates to, once made. */
    @JvmField var listener: PressListener? = null
    private val delegates = ArrayList<PressListener>()

    fun addListener(listener: PressListener) {
        delegates.add(listener)
    }

    open fun getOverlay(): Overlay? = null
    open fun onCancelled() {}
    open fun onAbandon() {}
    open fun onInputEvent(event: InputEvent) {}
    open fun onKeyDown(keyEvent: android.view.KeyEvent): Boolean = false
    open fun onKeyUp(keyEvent: android.view.KeyEvent) {}
    open fun onResetGesture(pressedOnly: Boolean) {}
    open fun onPointerEvent(pointerEvent: PointerEvent, pass: l16) {}

    /** The base's part of a pointer event: the interaction source is made if none was given. */
    open fun onRawPointerEvent(pointerEvent: PointerEvent, pass: l16, bounds: Long) {
        prepareFrame()
    }

    /** Makes the interaction source the presses are emitted into, if none was given. */
    fun prepareFrame() {
        if (events == null) events = MutableInteractionSource()
    }

    /** Ends the current press: cancelled, and none is held. */
    open fun reset() {
        val press = pressed
        if (press is PressStart) emitInteraction(PressCancel(press))
        pressed = null
    }

    /** A press starts at the change's position. */
    fun startPress(change: PointerChange) = beginPress(change.position)

    fun startSingle(change: PointerChange) = beginPress(change.position)

    /** The press ends at position: the held press is released, or a press and its release are emitted at once. */
    fun notifyPress(position: Long, fromSample: Boolean) {
        val press = pressed as? PressStart ?: PressStart(position).also { emitInteraction(it) }
        emitInteraction(PressRelease(press))
        pressed = null
    }

    /** How far outside its bounds (a packed size, width high) a press may move: up to a 48 dp touch target, as a packed size of floats. */
    fun computeSlop(bounds: Long): Long {
        val min = 48f * android.content.res.Resources.getSystem().displayMetrics.density
        val w = ((min - (bounds shr 32).toInt()) / 2f).coerceAtLeast(0f)
        val h = ((min - bounds.toInt()) / 2f).coerceAtLeast(0f)
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }

    private fun beginPress(position: Long) {
        val press = PressStart(position)
        pressed = press
        emitInteraction(press)
    }

    private fun emitInteraction(interaction: Interaction) {
        val source = events ?: return
        if (attached) coroutineScope.launch { source.emit(interaction) }
    }
}

/** The pointer-input node a clickable delegates its presses to. */
class PressListener(@JvmField val target: PressTarget) : Modifier3.Node()

/** What a clickable draws over its content; the stand-in's clickables draw none. */
interface Overlay

/** An input event a clickable node is handed besides pointer and key events (none in the stand-in). */
interface InputEvent

/** The pointer type a clickable tracks: touch (1). */
object TouchTuning {
    @JvmField val value: Int = 1
}

/** The view's gesture timings, as the nodes read them. */
object TouchDefaults {
    @JvmField val SLOP = CompositionLocal { ViewTimings }
}

/** The Android view that hosts a node's composition. */
object NodeViews {
    @JvmStatic fun requireView(node: Modifier3.Node): android.view.View =
        node.host?.view ?: throw IllegalStateException("Cannot get View because the Modifier node is not currently attached.")
}

// Stand-in for the Compose internals that the single-argument callbacks of LambdaDispatcher reach: draw scopes and their draw calls, node traversal, scroll dispatch, effect and observer registrations, dialog dismissal, semantics labels.
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// ---- drawing ----

/** A brush as the draw calls take it. */
typealias PaintBrush = Brush

/** A brush of one colour. */
typealias SolidPaint = SolidColorBrush

/** A colour's packed value. */
val Color.packed: Long get() = value

/** An outline's path: the path nodes a shape is made of. */
class OutlinePath(@JvmField val nodes: List<PathNode> = emptyList())

/** A shape given by its path. */
class PathShape(@JvmField val path: OutlinePath)

/** A draw scope of a node with content: the content is drawn by drawContent; nothing reaches a screen here. */
open class DrawingScope(private val content: Function0<*>? = null) {
    /** What was drawn on this scope, in order. */
    @JvmField val drawn = ArrayList<Any>()

    fun drawContent() {
        content?.invoke()
    }

    private val context by lazy { DrawContextHolder(DrawCanvas(), 0L) }

    /** The canvas and size this scope draws with. */
    fun drawContext(): DrawContextHolder = context
}

/** The draw calls with Compose's default arguments (mask: which ones were left out). */
object DrawingOps {
    @JvmStatic
    fun drawPath(scope: DrawingScope, path: OutlinePath, brush: PaintBrush, alpha: Float, style: Any?, mask: Int) {
        scope.drawn.add(listOf("path", path, brush, if (mask and 4 != 0) 1f else alpha, style))
    }

    @JvmStatic
    fun drawRect(scope: DrawingScope, brush: PaintBrush, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {
        scope.drawn.add(listOf("rect", brush, topLeft, size, if (mask and 8 != 0) 1f else alpha, style))
    }
}

/** Whether an indication is shown: pressed and focused states of its interaction source. */
class HighlightState(@JvmField val pressed: MutableState<Any?>, @JvmField val focused: MutableState<Any?>)

/** A team's colours: the state whose current colour a badge is drawn in. */
class TeamColors(@JvmField val colorState: Reader) {
    fun interface Reader {
        fun current(): Any?
    }
}

// ---- traversal ----

/** A node a traversal visits: it tells whether it handled the target (then the traversal stops). */
interface TraversalNode {
    fun visitChild(target: LayoutTarget): Boolean
    fun visitNode(target: DrawTarget): Boolean
}

/** The target of a layout traversal. */
interface LayoutTarget

/** The target of a draw traversal. */
interface DrawTarget

/** One boolean shared with a callback. */
typealias BooleanFlag = BoolFlag

// ---- scrolling ----

/** A running scroll animation and the request that waits for it. */
class AnimatedScrollState {
    @JvmField var runningAnimation: Job? = null
}

/** A pending scroll request; its continuation completes when the request is done. */
class ScrollRequest(@JvmField var continuation: CompletableDeferred<Unit>? = CompletableDeferred())

/** Where a drag's delta goes: kind 0 an animatable scroller, any other kind a scroll consumer. */
class ScrollTarget(@JvmField val kind: Int, @JvmField val target: Any?)

/** A scrollable node's direction settings. */
class ScrollableNode(@JvmField var orientation: Orientation, @JvmField var reverseDirection: Boolean)

/** A drag delta, an offset packed as x in the high 32 bits and y in the low 32 bits (each a float's bits). */
class DragDelta(@JvmField val packed: Long)

object OffsetMath {
    /** Both halves of a packed offset multiplied by [factor]. */
    @JvmStatic
    fun times(packed: Long, factor: Float): Long {
        val x = Float.fromBits((packed shr 32).toInt()) * factor
        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * factor
        return (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
    }
}

/** A scroller whose state is moved to a target made from the delta. */
class AnimatableScroller(@JvmField val state: Any?, private val convert: Function1<Float, Any?>) {
    fun toTarget(delta: Float): Any? = convert.invoke(delta)
}

/** A scroll position that is set directly. */
class ScrollValue(initial: Any?) {
    @JvmField var value: Any? = initial

    companion object {
        @JvmStatic
        fun apply(state: ScrollValue, target: Any?) {
            state.value = target
        }
    }
}

/** Takes a scroll delta along its axis. */
fun interface ScrollConsumer {
    fun dispatch(delta: Float)
}

// ---- effects and observers ----

/** Entries registered while an effect is active. */
class EffectRegistry {
    @JvmField val entries = ArrayList<EffectEntry>()

    fun register(entry: EffectEntry) {
        entries.add(entry)
    }

    fun unregister(entry: EffectEntry) {
        entries.remove(entry)
    }
}

class EffectEntry(@JvmField val callback: Any?)

/** Observers registered while their owner is active. */
class ObserverRegistration(@JvmField val registry: MutableCollection<ObserverEntry>, @JvmField val active: MutableState<Boolean>)

class ObserverEntry(@JvmField val observer: Any?)

/** Undoes a registration: kind 0 an effect entry, kind 2 an observer entry (which also ends the active state). */
class DisposeAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (first as EffectRegistry).unregister(second as EffectEntry)
            else -> {
                val registration = first as ObserverRegistration
                registration.registry.remove(second as ObserverEntry)
                registration.active.value = false
            }
        }
    }
}

/** A coroutine scope of an action that is finished once its handler returned. */
class ActionScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    @JvmField var finished = false

    fun finish() {
        finished = true
    }
}

/** What an action runs with: it runs on the element it is given. */
interface ActionContext {
    suspend fun run(element: ActionElement)
}

/** An action's suspend body by [kind]; kind 13 runs [context] on [element] (LambdaDispatcher kind 5 launches it on its ActionScope). */
class ActionTask(
    private val element: ActionElement,
    private val context: ActionContext,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> context.run(element)
            else -> throw IllegalArgumentException("No action task of kind $kind")
        }
    }
}

/** The element an action is given. */
interface ActionElement

// ---- dialogs and focus ----

/** What can be dismissed. */
interface Dismissible {
    fun dismiss()
}

/** A dialog that runs its dismiss request when dismissed. */
class DialogHost(private val onDismissRequest: Function0<*>) : Dismissible {
    override fun dismiss() {
        onDismissRequest.invoke()
    }
}

/** A dismissal (outside tap or back) of a dialog. */
class DismissEvent

/** The focus manager, as a dialog's dismissal reaches it. */
typealias FocusOwnerBase = x97

/** The focus manager: the stand-in keeps no focus, so clearing it has nothing to clear. */
class FocusManagerImpl : x97 {
    override fun clearFocus(force: Boolean) {
        clearFocus(8, force, true)
    }

    /** Clears the focus for [reason]; tells whether it was cleared. */
    fun clearFocus(reason: Int, force: Boolean, refreshFocusEvents: Boolean): Boolean = true

    /** Moves the focus in [direction] (1 next, 2 previous); no focus is kept, so none moves. */
    fun moveFocus(direction: Int, force: Boolean): Boolean = false
}

// ---- sizes, semantics, pickers, handlers ----

/** Screen density as the size callbacks take it. */
typealias PixelDensity = androidx.compose.ui.unit.Density

fun androidx.compose.ui.unit.Density.pxToDp(px: Int): Float = px / density

/** A size packed as width in the high 32 bits and height in the low 32 bits. */
class PackedIntSize(@JvmField val packed: Long)

/** The semantics values a node's semantics block writes. */
typealias SemanticsReceiver = SemanticsValues

object SemanticsSetters {
    @JvmStatic
    fun setContentLabel(receiver: SemanticsReceiver, label: String) {
        receiver[SemanticsProps.contentDescription] = listOf(label)
    }
}

/** The date picker's formatting skeletons. */
class DateFormatter(
    @JvmField val yearSelectionSkeleton: String = "yMMMM",
    @JvmField val selectedDateSkeleton: String = "yMMMd",
    @JvmField val selectedDateDescriptionSkeleton: String = "yMMMMEEEEd",
)

/** A date range picker's state, as restored from its saved list. */
class DateRangeState(
    @JvmField var selectedStartMillis: Long?,
    @JvmField var selectedEndMillis: Long?,
    @JvmField val yearRange: IntRange,
    @JvmField var displayMode: Int,
    @JvmField val formatter: DateFormatter,
    @JvmField val locale: java.util.Locale,
)

/** Runs delayed work on its handler. */
class DelayedRunner(@JvmField val handler: android.os.Handler)

/** Work posted to a DelayedRunner's handler. */
class PendingRunnable(private val block: Function0<*>) : Runnable {
    override fun run() {
        block.invoke()
    }
}

/** Holds the listeners told when its work completes. */
class ListenerHost {
    @JvmField var listeners: Any? = ListenerSet()
    @JvmField var observers: ObjectSet? = null
    @JvmField val observerQueue = ObserverQueue()

    /** Tells every registered observer of [event], in the order they registered. */
    fun dispatch(event: Event) {
        observerQueue.forEach { it.onEvent(event) }
    }
}

/** Completion listeners, each told once. */
class ListenerSet {
    private val listeners = java.util.concurrent.CopyOnWriteArraySet<CompletionListener>()

    fun add(listener: CompletionListener) {
        listeners.add(listener)
    }

    fun remove(listener: CompletionListener) {
        listeners.remove(listener)
    }

    fun notifyDone() {
        for (listener in listeners) listener.onDone()
        listeners.clear()
    }
}

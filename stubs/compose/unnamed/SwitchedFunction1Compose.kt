// Stand-in for the Compose foundation and runtime pieces that SwitchedFunction1's bodies use: the
// drag handling of a lazy list, a grid and a pager (a pending scroll that moves whole slots), a
// disposable effect's result, a scaled layer, the recomposer's shutdown state and a few small
// lookups. The stand-in renderer sends no pointer events, so drags come only from code that calls them.
package unnamed

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Job

/** A scroll job that a new drag cancels. */
fun interface Cancellable {
    fun cancel()
}

/** Reports a state that should not happen (the runtime's debug check), to the log. */
object DebugLog {
    @JvmStatic
    fun report(message: String) {
        android.util.Log.w("Compose", message)
    }
}

/** Stops a running scroll animation; null means none runs. */
object DragHelpers {
    @JvmStatic
    fun reset(animator: Cancellable?) {
        animator?.cancel()
    }
}

/** One slot (page, item or row) of [count], at [index]; [offset] is the scroll inside it in pixels. */
class PageSlot(@JvmField val index: Int, @JvmField val count: Int) {
    @JvmField var offset = 0f

    /** The slot [delta] slots away (backwards when not [forward]), or null past either end. */
    fun find(delta: Int, forward: Boolean): PageSlot? {
        val target = if (forward) index + delta else index - delta
        return if (target in 0 until count) PageSlot(target, count) else null
    }
}

/** What the three drag states share: the shown slot and the drag that moves it. */
abstract class SlotScroller(count: Int) {
    @JvmField val slots: MutableState<PageSlot> = mutableStateOf(PageSlot(0, count))
    @JvmField var reversed = false
    @JvmField var anchor: PageSlot? = null
    @JvmField var animator: Cancellable? = null
    @JvmField var job: Cancellable? = null

    fun canGoBack(): Boolean = slots.value.index > 0 || slots.value.offset > 0f
    fun canGoForward(): Boolean = slots.value.index < slots.value.count - 1

    protected fun show(slot: PageSlot) {
        slots.value = slot
    }

    /** Moves [slot]'s in-slot offset by [delta] pixels and shows it. */
    fun applyDrag(delta: Float, slot: PageSlot) {
        slot.offset += delta
        slots.value = slot
    }
}

/** A lazy list's drag state. */
class DragState(count: Int) : SlotScroller(count) {
    @JvmField var pendingScroll = 0f
    fun setSlot(slot: PageSlot, reversed: Boolean, snap: Boolean) = show(slot)
    fun currentSlot(): PageSlot = slots.value
}

/** A pager's drag state; [dragging] is set once a drag went through it. */
class RetryTask(count: Int) : SlotScroller(count) {
    @JvmField var pending = 0f
    @JvmField var dragging = false
    fun setItem(slot: PageSlot, reversed: Boolean, snap: Boolean) = show(slot)
    fun currentItem(): PageSlot = slots.value

    companion object {
        /** Moves the pager to page [index] (clamped to its pages) for a caller that passes its continuation: at once. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun moveTo(task: RetryTask, index: Int, continuation: kotlin.coroutines.Continuation<*>): Any? {
            val count = task.slots.value.count
            task.setItem(PageSlot(index.coerceIn(0, maxOf(count - 1, 0)), count), task.reversed, false)
            return Unit
        }
    }
}

/** A lazy grid's drag state, read through [slotsRef]. */
class ColumnDragState(count: Int) : SlotScroller(count) {
    @JvmField var pending = 0f
    @JvmField val slotsRef: MutableState<PageSlot> = slots
    fun setRow(slot: PageSlot, reversed: Boolean, snap: Boolean) = show(slot)
}

/** A card slider's drag: moves [sliderState]'s index by the dragged distance. */
class SliderDragHandler(@JvmField val sliderState: CardState)

/** A slot that holds a listener while its effect is in the composition. */
class TaggedSlot(@JvmField var listener: Any?)

/** A dialog that a disposable effect shows and, when it leaves, dismisses. */
open class DialogWrapper(context: Context) : Dialog(context)

/** A value read as a state (an animation's progress). */
fun interface ProgressSource {
    fun getValue(): Any?
}

/** A layer that is scaled between a start and an end width, pivoting at [pivot]. */
class ScaleTarget(@JvmField val startWidth: Float, @JvmField val endWidth: Float) {
    @JvmField var scale = 1f
    @JvmField var pivot = GeometryUtil.ORIGIN

    fun setScale(value: Float) {
        scale = value
    }

    fun setPivot(value: Long) {
        pivot = value
    }
}

object GeometryUtil {
    /** The top-left pivot (a packed origin of 0, 0). */
    @JvmField val ORIGIN = 0L

    /** The width at [progress] between the start and end width. */
    @JvmStatic
    fun computeX(box: ScaleTarget, progress: Float): Float = box.startWidth + (box.endWidth - box.startWidth) * progress

    /** The width the layer is laid out at. */
    @JvmStatic
    fun computeY(box: ScaleTarget, progress: Float): Float = box.startWidth
}

fun interface IndexLookup {
    fun getValue(index: Int): Any?
}

fun interface IndexFormatter {
    fun format(index: Int): Any?
}

/** A list read by index, with the value that stands for a missing item. */
class ItemLookup(@JvmField val items: List<Any?>, @JvmField val defaultValue: Any?) {
    fun getItem(index: Int, fallback: Any?): Any? = items.getOrElse(index) { fallback }
}

/** A value that is the same for every index. */
class ValueBox(@JvmField val value: Any?)

fun interface ValueValidator {
    fun validate(value: Any?): Boolean
}

/** The recomposer's lifecycle states. */
enum class RecomposerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** Holds the recomposer's state; [updateState] replaces it when it still is [expected] (or always for null). */
class RecomposerStateRef(initial: RecomposerState) {
    @JvmField val state: MutableState<RecomposerState> = mutableStateOf(initial)

    fun updateState(expected: RecomposerState?, next: RecomposerState) {
        if (expected == null || state.value == expected) state.value = next
    }
}

/** The recomposer's core: its effect job, the lock its state changes take, and why it stopped. */
class RecomposerCore {
    @JvmField val lock = Any()
    @JvmField var job: Job? = null
    @JvmField var pendingJob: Any? = null
    @JvmField var failure: Throwable? = null
    @JvmField val stateRef = RecomposerStateRef(RecomposerState.Inactive)
}

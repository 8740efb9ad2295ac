// Stand-in for the Compose foundation pieces that SwitchSuspendLambda's kinds 5, 6, 8, 22, 23 and 24 use: a pointer-input node's gesture target, a scroll source and its observer, a lazy list's state, and the draggable node's callbacks. The stand-in renderer sends no pointer events.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** A pointer's input as a gesture block gets it ([uptimeMillis]: when it changed). */
class PointerInput(@JvmField val pointerId: Long) {
    @JvmField var uptimeMillis: Long = 0L
}

/** What a gesture acts on. */
interface GestureTarget

/** A pointer-input node: its gesture target. */
class GestureNode(@JvmField val target: GestureTarget?) : Modifier3.Node() {
    /** The scroll logic, when the node is a scrollable's. */
    lateinit var logic: ScrollingLogic
}

/** Hands the gesture with its extra value to the callbacks (the target and pointer are the node's own). */
@Suppress("UNUSED_PARAMETER")
fun GestureHandler.handle(target: GestureTarget, pointer: PointerInput, extra: Any?, continuation: Continuation<*>): Any? {
    handle(extra)
    return Unit
}

/** A scroll position that can be read. */
fun interface ScrollSource {
    fun read(): Any?
}

/** Told of each scroll position. */
fun interface ScrollObserver {
    fun onScroll(position: Any?)
}

/** Kind 2: reads the source's position. */
class SourceReader(@JvmField val source: ScrollSource, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = source.read()
}

/** A lazy list's state: the keys of the items it shows now. */
class ListState : ObservedState {
    @JvmField
    val visibleKeys = androidx.compose.runtime.mutableStateOf<List<Any?>>(emptyList())

    /** The items kept composed while out of view. */
    @JvmField
    val pinnedItems = PinnedItemList()

    override val state: ObservedValue = object : ObservedValue {
        override fun currentValue(): Any? = visibleKeys.value
    }
}

/** Kind 0: of each list of keys, those that [keys] holds. */
class ListFilterFlow(@JvmField val flow: Flow<Any?>, @JvmField val keys: List<*>, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.map { shown -> (shown as List<*>).filter { it in keys } }.collect(collector)
    }
}

/** The draggable node as the drag kinds read it: the stop callback (scope, velocity), the direction and the axis. */
interface DraggableNode {
    val onDragStopped: Function3<Any?, Any?, Any?, Any?>
    val reverseDirection: Boolean
    val orientation: Axis
}

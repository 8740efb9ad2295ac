/*
 * A drag node that passes drag deltas to draggableState and launches the start and stop callbacks
 * as coroutines. draggableState must be set before X0 runs, and i1 reports isDraggable.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ScrollableDragLambda(
    isEnabled: (Any?) -> Boolean,
    reverseDirection: Boolean,
    holder: d55,
    thumbDrawable: Orientation,
) : DragGestureNode(
    isEnabled,
    reverseDirection,
    holder,
    thumbDrawable,
), DraggableNode {
    lateinit var draggableState: DragController

    override lateinit var orientation: Orientation

    var isDraggable: Boolean = false

    var onDragStarted: Function3<Any?, Any?, Any?, Any?>? = null

    override var onDragStopped: Function3<Any?, Any?, Any?, Any?> = b72.b

    override var reverseDirection: Boolean = false

    override suspend fun X0(forEachDelta: Function2<Any?, Any?, Any?>) {
        val priority = MutationPriority.Default
        // forEachDelta and this node are wrapped by v into a block that draggableState.a receives.
        draggableState.a(v(forEachDelta, this, null, 23))
    }

    override fun c1(time: Long) {
        // Start launches only while n is true and onDragStarted differs from b72.a, so a null
        // onDragStarted also launches. UNDISPATCHED runs the block in place until it first
        // suspends.
        if (n && onDragStarted != b72.a) {
            E0().launch(start = CoroutineStart.UNDISPATCHED, block = c72(this, time, null))
        }
    }

    override fun d1(scrollable: DragStopped) {
        // Stop launches only while n is true and onDragStopped is not its default b72.b.
        if (n && onDragStopped != b72.b) {
            E0().launch(start = CoroutineStart.UNDISPATCHED, block = v(this, scrollable, null, 24))
        }
    }

    override fun i1(): Boolean = isDraggable
}

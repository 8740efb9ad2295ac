// Stand-in for Compose foundation's drag gesture node base and the draggable's pieces under the merged code's
// short names (ScrollableDragLambda is the draggable node). The base would turn pointer events into a drag:
// no pointer events reach the stand-in, so nothing calls its drag start/stop or runs a drag from input.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

/** SwitchSuspendLambda's EntryPoint as the draggable node builds it (kinds 23: the drag, 24: the stop callback). */
typealias v = EntryPoint

/**
 * A drag gesture node: [canDrag] says whether a pointer may drag, [enabled], the [interactionSource] it reports
 * drags to and the axis it keeps to ([orientationLock], null for both). Its subclass runs the drag ([X0]), hears
 * its start ([c1], the packed position) and stop ([d1]) and says whether a drag starts at once ([i1]).
 */
@Suppress("UNUSED_PARAMETER")
abstract class DragGestureNode(
    canDrag: (Any?) -> Boolean,
    @JvmField var enabled: Boolean,
    @JvmField var interactionSource: d55?,
    @JvmField var orientationLock: Orientation?,
) : Modifier3.Node() {
    /** Whether the node is in a tree. */
    val n: Boolean get() = isAttached

    abstract suspend fun X0(forEachDelta: Function2<Any?, Any?, Any?>)

    abstract fun c1(time: Long)

    abstract fun d1(scrollable: DragStopped)

    abstract fun i1(): Boolean
}

/** Runs [block] (a suspend (drag scope) -> Unit) as a drag of this state, one drag at a time. */
suspend fun DragController.a(block: Function2<Any?, Any?, Any?>): Any? =
    mutex.mutateWith(receiver, MutationPriority.UserInput) { scope ->
        suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(scope, it) }
    }

private val noOpDragCallback: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }

/** The draggable's no-op start ([a]) and stop ([b]) callbacks: a node with one of these launches nothing. */
object b72 {
    @JvmField val a: Function3<Any?, Any?, Any?, Any?> = noOpDragCallback
    @JvmField val b: Function3<Any?, Any?, Any?, Any?> = noOpDragCallback
}

/** The drag start callback's block: calls the node's onDragStarted with the scope and the start position. */
@Suppress("UNUSED_PARAMETER")
class c72(@JvmField val node: ScrollableDragLambda, @JvmField val position: Long, completion: kotlin.coroutines.Continuation<*>?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        node.onDragStarted?.invoke(scope, TimeValue(position), continuation) ?: Unit
}

/** Launches [block] (a suspend (scope) -> Any? of the merged code) in this scope. */
fun CoroutineScope.launch(start: CoroutineStart, block: Function2<Any?, Any?, Any?>): Job =
    launchCoroutine(start = start) {
        suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) }
    }

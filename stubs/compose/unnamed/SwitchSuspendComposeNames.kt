// Stand-in for Compose foundation's pieces under the names SwitchSuspendLambda (the merged suspend lambda) calls them by: the focusable node's interaction emit with its job-completion fallback, and the collector that restarts a block for each value of a snapshot flow.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** The source the focusable node emits its focus interactions into. */
typealias InteractionEmitter = MutableInteractionSource

/** The focus gained, and its end. */
typealias StartSignal = FocusGained
typealias StopSignal = FocusLost

/** The handle registered on the node's job, disposed once the interaction was emitted. */
typealias CompletionHandle = kotlinx.coroutines.DisposableHandle

/** Emits a focus gain, with the caller's continuation last. */
fun MutableInteractionSource.sendStart(signal: StartSignal, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { emit(signal) }

/** Emits a focus loss, with the caller's continuation last. */
fun MutableInteractionSource.sendStop(signal: StopSignal, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { emit(signal) }

/**
 * Kind 0: for each value, cancels the block still running for the previous one ([first], a
 * ValueRef holding its job) and starts [third] (a suspend (value) -> Unit) for this value in
 * [second], the scope, undispatched.
 */
class CaseCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val latest = first as ValueRef
                (latest.value as Job?)?.cancel()
                val block = third as Function2<Any?, Any?, Any?>
                latest.value = (second as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(value, it) }
                }
            }
            1 -> {
                (third as ScrollObserver).onScroll(value)
                (first as FlowCollector<Any?>).emit(value)
            }
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}

/** Where a drag's deltas go while a drag block runs. */
interface DragReceiverScope {
    fun dragBy(pixels: Float)
}

/** The scope a drag event handler gets: the same drag receiver. */
typealias DragEventScope = DragReceiverScope

/**
 * A draggable's state: hands each delta to [onDelta]; [dragging] is true while a drag block runs
 * (kinds 20 and 21 of SwitchSuspendLambda), one block at a time under [mutex], with [receiver] as the
 * block's scope.
 */
class DragController(private val onDelta: (Float) -> Unit) : DragReceiverScope {
    @JvmField val dragging: androidx.compose.runtime.MutableState<Boolean> = StateFactory.mutableStateOf(false)
    @JvmField val mutex: MutationMutex = MutationMutex()
    @JvmField val receiver: DragReceiverScope = this

    override fun dragBy(pixels: Float) = onDelta(pixels)
}

/**
 * Runs mutations one at a time. A mutation of the same or a higher priority cancels the one
 * running; a lower one waits for it.
 */
class MutationMutex {
    private val lock = kotlinx.coroutines.sync.Mutex()
    private var current: Pair<MutationPriority, kotlinx.coroutines.Job>? = null

    /** The mutation running now and the lock its block holds, as mutateWithPriority (AdShowCoroutine) uses them. */
    @JvmField val currentMutation = java.util.concurrent.atomic.AtomicReference<Mutation?>(null)
    @JvmField val mutex = kotlinx.coroutines.sync.Mutex()

    suspend fun <R> mutateWith(receiver: Any?, priority: MutationPriority, block: suspend (Any?) -> R): R =
        kotlinx.coroutines.coroutineScope {
            val job = coroutineContext[kotlinx.coroutines.Job]!!
            synchronized(this@MutationMutex) {
                val running = current
                if (running != null && priority >= running.first) running.second.cancel()
                current = priority to job
            }
            try {
                lock.withLockSuspending { block(receiver) }
            } finally {
                synchronized(this@MutationMutex) {
                    if (current?.second === job) current = null
                }
            }
        }

    private suspend fun <R> kotlinx.coroutines.sync.Mutex.withLockSuspending(action: suspend () -> R): R {
        lock()
        try {
            return action()
        } finally {
            unlock()
        }
    }
}

/** The block a drag runs under the mutex: [body] (a suspend (receiver) -> Unit) with [receiver], at [priority]. */
class MutateBlock(
    private val priority: MutationPriority,
    private val mutex: MutationMutex,
    private val body: Function2<Any?, Any?, Any?>,
    private val receiver: Any?,
    completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        CoroutineBuilders.callSuspending(continuation) {
            mutex.mutateWith(receiver, priority) { value ->
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { body.invoke(value, it) }
            }
        }
}

/** A drag's axis. */
typealias Axis = Orientation

/** A drag ended, at [velocity] (packed as [Velocity] reads it). */
class DragStopped(@JvmField val velocity: Long)

/** A packed velocity's parts, and the velocity scaled. */
object PackedVelocity {
    @JvmStatic fun times(velocity: Long, factor: Float): Long = OffsetMath.times(velocity, factor)
    @JvmStatic fun x(velocity: Long): Float = Velocity.getX(velocity)
    @JvmStatic fun y(velocity: Long): Float = Velocity.getY(velocity)
}

// ---- bring-into-view (kind 14) ----

/** Where a child sits, as a bring-into-view request names it. */
typealias LayoutHandle = NodeCoordinates

/** The bounds a request asks to show (in the child's coordinates), or null when there are none. */
typealias BoundsProvider = Function0<Any?>

/** A queued request: the bounds it asks for and its waiting caller. */
typealias ViewRequest = PendingRequest

/** The queued requests of a viewport, in [vector]. */
class ViewRequests {
    @JvmField val vector: ObjectVector = ObjectVector(arrayOfNulls<Any?>(16))
}

/**
 * A scrollable viewport that shows the children asking to be brought into view. [bounds] is the
 * part shown (null: the stand-in lays nothing out, so everything counts as shown). It scrolls
 * nothing: [startAnimation] settles every queued request at once.
 */
class ViewportNode(@JvmField var bounds: Bounds? = null) {
    @JvmField val requests = ViewRequests()
    @JvmField var isAnimating = false

    fun startAnimation(startTime: Long) {
        val queue = requests.vector
        val waiting = (0 until queue.size).map { (queue.content[it] as ViewRequest).continuation }
        for (i in 0 until queue.size) queue.content[i] = null
        queue.size = 0
        for (continuation in waiting) continuation.resumeWith(Unit)
    }

    companion object {
        /** Whether [bounds] lie inside the part shown (the offsets and the mask are the defaults' call form). */
        @JvmStatic
        fun isVisible(viewport: ViewportNode, bounds: Bounds, offset: Long, size: Long, mask: Int): Boolean {
            val shown = viewport.bounds ?: return true
            return bounds.left >= shown.left && bounds.top >= shown.top && bounds.right <= shown.right && bounds.bottom <= shown.bottom
        }
    }
}

/** A node that brings its children into view within its [viewport]. */
class BringIntoViewHost(@JvmField val viewport: ViewportNode)

/** A request's bounds as the host reads them: the provider's bounds (the stand-in has one coordinate space). */
class RequestedBounds(
    @JvmField val host: BringIntoViewHost,
    @JvmField val layout: LayoutHandle,
    @JvmField val provider: BoundsProvider,
) : Function0<Any?> {
    override fun invoke(): Any? = provider.invoke()
}

/** Cancellation handlers by [kind]: 8 drops [request] from [owner]'s queued requests. */
class CaseAction(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val request: Any?) : Function1<Any?, Unit> {
    override fun invoke(cause: Any?) {
        when (kind) {
            19 -> (owner as DragEventScope).dragBy((cause as Number).toFloat() * if ((request as DraggableNode).reverseDirection) -1f else 1f)
            8 -> {
                val queue = (owner as ViewRequests).vector
                val index = (0 until queue.size).firstOrNull { queue.content[it] === request } ?: return
                System.arraycopy(queue.content, index + 1, queue.content, index, queue.size - index - 1)
                queue.size--
                queue.content[queue.size] = null
            }
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}

/** Puts [item] at [index], moving the later items up. */
fun ObjectVector.insert(index: Int, item: Any?) {
    if (size == content.size) content = content.copyOf(size * 2)
    System.arraycopy(content, index, content, index + 1, size - index)
    content[index] = item
    size++
}

/** The part both rectangles cover (empty, at the nearer edges, when they do not meet). */
fun Bounds.intersect(other: Bounds): Bounds =
    Bounds(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))

/** A waiter of nothing, cancellable (mode 1), for delegate (suspendCancellableCoroutine's continuation). */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
fun CancellableWaiter(mode: Int, delegate: Continuation<Any?>): CancellableWaiter =
    kotlinx.coroutines.CancellableContinuationImpl(delegate as Continuation<Unit>, mode)

/** COROUTINE_SUSPENDED, or what the waiter was resumed with. */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
fun CancellableWaiter.result(): Any? = (this as kotlinx.coroutines.CancellableContinuationImpl<*>).getResult()

object Ranges {
    @JvmStatic fun until(start: Int, end: Int): IntRange = start until end
}

// ---- an animated scroll that waits for its scroller to settle (kind 13) ----

/** Sets the state flow's value (expected null), or sets it only if it still holds [expected]. */
fun kotlinx.coroutines.flow.MutableStateFlow<Any?>.updateState(expected: Any?, value: Any?): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected, value)
    }

/** A scroller that runs an animated scroll at a priority, and tells whether a scroll still runs. */
interface AnimatedScroller {
    fun runWith(priority: MutationPriority, continuation: Continuation<*>): Any?
    fun isRunning(): Boolean
}

/** Kind 0: the predicate (a suspend (value) -> Boolean) that holds once [scroller] runs no scroll. */
class AwaitIdleTask(
    private val scroller: AnimatedScroller,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? = when (kind) {
        0 -> !scroller.isRunning()
        else -> throw IllegalArgumentException("No predicate of kind $kind")
    }
}

/** A gesture block run with its target and the pointer input: suspend (target, input) -> Unit. */
typealias TriFunction = Function3<Any?, Any?, Any?, Any?>

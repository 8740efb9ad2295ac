// Stand-in for the Compose internals that RefreshJob's scroll, animation and frame loops use: a lazy list's scroll request, a float animatable (it goes straight to its target), a spring spec, signals and a frame clock.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay

/** The receiver of a scroll block: scrolls by some pixels and tells how far it went. */
interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

/** An int that the list reads as state. */
class IntValue(initial: Int) {
    private val state = androidx.compose.runtime.mutableStateOf(initial)

    fun intValue(): Int = state.value

    fun set(value: Int) {
        state.value = value
    }

    /** MutableIntState's accessors as Java-form callers name them. */
    fun getIntValue(): Int = state.value

    fun setIntValue(value: Int) {
        state.value = value
    }
}

/** Where a lazy list is: its first item and that item's offset, and where it was asked to go. */
class ListPosition(private val onRequest: (Int) -> Unit) {
    @JvmField val index = IntValue(0)
    @JvmField val offset = IntValue(0)

    /** The key of the first item when it was last measured; a request drops it. */
    @JvmField var lastKey: Any? = null

    fun requestPosition(index: Int, offset: Int) {
        this.index.set(index)
        this.offset.set(offset)
        onRequest(index)
    }
}

/** The items being prefetched for the list. */
class ListPrefetcher {
    @JvmField var current: Any? = null
    @JvmField var cancelled = 0

    fun cancel() {
        cancelled++
    }
}

/** Asks the list's layout to measure again. */
fun interface Remeasurement {
    fun forceRemeasure()
}

/** Two values carried together. */
class DualHolder(@JvmField val first: Any?, @JvmField val second: Any?)

/** A spring's damping ratio, stiffness and visibility threshold. */
data class SpringSpecValue(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float?)

object AnimationSpecs {
    /** spring(dampingRatio, stiffness, visibilityThreshold); bit 1 of mask: the default damping ratio (1). */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): SpringSpecValue =
        SpringSpecValue(if (mask and 1 != 0) 1.0f else dampingRatio, if (mask and 2 != 0) 1500.0f else stiffness, if (mask and 4 != 0) null else visibilityThreshold)

    /** The same with a visibility threshold of any type (a colour's: none given). */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpecValue =
        SpringSpecValue(if (mask and 1 != 0) 1.0f else dampingRatio, if (mask and 2 != 0) 1500.0f else stiffness, if (mask and 4 != 0) null else visibilityThreshold as Float?)
}

/** A float that animates towards its targets; nothing is drawn, so it reaches each target at once. */
class FloatAnimator(initial: Float) {
    private val state = androidx.compose.runtime.mutableStateOf(initial)
    @JvmField var targetValue = initial

    val value: Float get() = state.value

    suspend fun animateTo(target: Float, spec: Any?) {
        targetValue = target
        state.value = target
    }

    /** snapTo(target) for a caller that passes its continuation first (target a boxed Float). */
    fun animate(continuation: Continuation<*>, target: Any?): Any? {
        val value = target as Float
        targetValue = value
        state.value = value
        return Unit
    }

    companion object {
        /** animateTo(target, spec) for a caller that passes its continuation; bit 2 of mask: the default spec. */
        @JvmStatic
        fun animateTo(animator: FloatAnimator, target: Float, spec: Any?, continuation: Continuation<*>, mask: Int): Any? =
            CoroutineBuilders.callSuspending(continuation) { animator.animateTo(target, if (mask and 2 != 0) null else spec); Unit }
    }
}

typealias AnimatableValue = FloatAnimator

object Animations {
    /** animateTo with an initial velocity and a block for each frame (none run here). */
    @JvmStatic
    fun animateTo(animator: FloatAnimator, target: Float, spec: Any?, sequential: Boolean, block: Any?, continuation: Continuation<*>, mask: Int): Any? =
        FloatAnimator.animateTo(animator, target, spec, continuation, 0)
}

/** A spinner whose rotation animates. */
class LoadingIndicator(@JvmField val rotation: FloatAnimator)

/** Something that is drawn again when told. */
fun interface Invalidator {
    fun invalidate()
}

/** Wakes one waiter per signal; also read as the channel itself (Compose's apply loop receives from it). */
class SignalChannel private constructor(private val channel: Channel<Any?>) : ReceiveChannel<Any?> by channel {
    constructor() : this(Channel(Channel.CONFLATED))

    suspend fun await() {
        channel.receive()
    }

    suspend fun emit(value: Unit) {
        channel.send(value)
    }

    /** Signals without suspending (the conflated channel keeps one pending signal). */
    fun trySend(value: Any?) = channel.trySend(value)

    companion object {
        @JvmStatic
        fun awaitSignal(channel: SignalChannel, continuation: Continuation<*>): Any? =
            CoroutineBuilders.callSuspending(continuation) { channel.await() }
    }
}

/** Invalidates once a frame while it has an invalidator and is woken by [wakeups]. */
class FrameDriver(@JvmField var invalidator: Any?, @JvmField val wakeups: SignalChannel?)

/** What runs on a frame; kind 19 does nothing but mark it. */
class FrameTask(private val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}
}

/** A frame callback as the clock calls it, with the frame's time. */
class FrameCallbackAdapter(private val task: (Long) -> Unit, private val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? {
        task(frameTimeNanos)
        return Unit
    }
}

/** A clock of frames at 60 per second. */
class FrameClock {
    suspend fun awaitFrame(callback: (Long) -> Any?): Any? {
        delay(16)
        return callback(System.nanoTime())
    }

    @JvmName("awaitFrameFor")
    fun awaitFrame(callback: (Long) -> Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { awaitFrame(callback) }
}

object FrameClocks {
    private val clock = FrameClock()

    @JvmStatic
    fun from(context: CoroutineContext): FrameClock = clock
}

/** Layout work requested for the next pass. */
class LayoutRequests {
    private val pending = java.util.concurrent.ConcurrentLinkedQueue<() -> Unit>()

    fun request(work: () -> Unit) {
        pending.add(work)
    }

    fun runAll(scope: kotlinx.coroutines.CoroutineScope) {
        while (true) {
            val work = pending.poll() ?: break
            work()
        }
    }
}

class LayoutScheduler(@JvmField val requests: LayoutRequests)

// Stand-in for the Compose parts that ServiceBridge names: the float decay spec a fling runs on, a snapping fling's spec-driven approach (no frames run: the scroll moves at once), the interval list of lazy content, and the manager that records which states a block read for which channel.
package unnamed

/** A decay that a fling runs: its value and velocity over time, its duration and where it comes to rest. */
interface FloatDecaySpec {
    fun getAbsVelocityThreshold(): Float
    fun getValue(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
    fun getDuration(initialVelocity: Float): Long
    fun getTotalOffset(initialValue: Float, initialVelocity: Float): Float
    fun getVelocity(playTimeNs: Long, initialVelocity: Float): Float
}

/** Gives the item at an index. */
interface ItemProvider {
    fun get(i: Int): ListItem
}

/** An item that stands at every index. */
open class ConstantListItem : ListItem

/** The receiver of a scroll that an approach animation moves. */
typealias ScrollingScope = ScrollScope

/** How an approach ended: the offset left and the animation's last state. */
typealias AnimationOutcome = AnimationResult

/** The spec that an animation moves its value by. */
typealias FloatAnimationSpec = VectorAnimationSpec

/** The approach of a snapping fling: moves the scroll toward the snap offset. */
interface ApproachAnimation {
    suspend fun approachAnimation(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: Function1<Float, Unit>
    ): AnimationOutcome
}

/** A float animation state at [initialValue] with [initialVelocity] (mask 28: the other arguments are defaults). */
fun AnimationStates.createWithDefaults(mask: Int, initialValue: Float, initialVelocity: Float): ns =
    create(mask, initialValue, initialVelocity)

object ScrollAnimations {
    /**
     * Moves [scope] by [targetOffset] (no frames run, [spec] gives no intermediate values here);
     * [onStep] gets the part of [cancelOffset] still left after the move.
     */
    @JvmStatic
    fun animateWithTarget(
        scope: ScrollingScope,
        targetOffset: Float,
        cancelOffset: Float,
        state: ns,
        @Suppress("UNUSED_PARAMETER") spec: FloatAnimationSpec,
        onStep: Function1<Float, Unit>
    ): AnimationOutcome {
        val start = (state.b.value as Number).toFloat()
        val consumed = scope.scrollBy(targetOffset)
        val remaining = cancelOffset - consumed
        onStep.invoke(remaining)
        return AnimationResult(remaining, ns(state.a, start + consumed, ss(0.0f), state.c, state.d, false))
    }
}

/** One interval of an [IntervalList]: where it starts, how many items it has and its content. */
class ListInterval(@JvmField val startIndex: Int, @JvmField val size: Int, @JvmField val content: Any?)

/** Lazy content as consecutive intervals, each added with its item count. */
class IntervalList() {
    private val intervals = ArrayList<ListInterval>()

    /** As a list builder makes it: [capacity] intervals are expected ([flag] is kept by nothing). */
    @Suppress("UNUSED_PARAMETER")
    constructor(capacity: Int, flag: Boolean) : this() { intervals.ensureCapacity(capacity) }

    /** Adds [count] items with one [content] (as [addInterval]). */
    fun add(count: Int, content: Any?) = addInterval(count, content)

    var size: Int = 0
        private set

    fun addInterval(count: Int, content: Any?) {
        if (count <= 0) return
        intervals.add(ListInterval(size, count, content))
        size += count
    }

    /** The interval that holds [index] (0 until size; otherwise IndexOutOfBoundsException). */
    fun intervalAt(index: Int): ListInterval {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index $index, size $size")
        var low = 0
        var high = intervals.size - 1
        while (low < high) {
            val mid = (low + high + 1) ushr 1
            if (intervals[mid].startIndex <= index) low = mid else high = mid - 1
        }
        return intervals[low]
    }
}

/**
 * The content of an interval: the key of each of its (local) indexes, what kind of item each is
 * (when it says) and the composable that shows one.
 */
class IntervalContent(@JvmField val key: ((Int) -> Any?)?, type: ((Int) -> Any?)?, @JvmField val item: Any?) {
    val typeResolver: ((Int) -> Any?)? = type
}

/** The kinds of lazy items that are laid out apart from the rest. */
enum class ContentKind { SPECIAL }

/** A channel that values are sent into. */
typealias ValueChannel = kotlinx.coroutines.channels.SendChannel<Double>

/** A channel told of the states read for it. */
interface WatchTarget

/** A state read for a channel. */
class Subscription(@JvmField val state: Any?, @JvmField val channel: WatchTarget)

/**
 * Records which states a block read for which channel: the block runs under [readObserver];
 * [prepare] starts a run for a channel and [flush] keeps what the run read.
 */
abstract class SubscriptionManager {
    abstract fun readObserver(target: WatchTarget): (Any) -> Unit
    abstract fun prepare(target: WatchTarget)
    abstract fun flush()
}

/** A manager for one channel: one state read ([subscriber]) or a set of them ([subscriptions]). */
class SingleChannelManager : SubscriptionManager() {
    @JvmField var channel: WatchTarget? = null
    @JvmField var subscriber: Any? = null
    @JvmField var subscriptions: ObjectSet? = null
    private val pending = ArrayList<Any>()
    private var prepared: WatchTarget? = null

    override fun readObserver(target: WatchTarget): (Any) -> Unit = { state -> pending.add(state) }

    override fun prepare(target: WatchTarget) {
        prepared = target
        pending.clear()
    }

    /** Keeps the run's reads; the channel is set once something was read for it. */
    override fun flush() {
        if (pending.isNotEmpty()) channel = prepared
        for (state in pending) {
            val set = subscriptions
            when {
                set != null -> set.add(state)
                subscriber == null || subscriber == state -> subscriber = state
                else -> subscriptions = ObjectSet().also {
                    it.add(subscriber)
                    it.add(state)
                }
            }
        }
        pending.clear()
    }

    /** Forgets the channel and what was read for it. */
    fun release() {
        channel = null
        prepared = null
        subscriber = null
        subscriptions = null
        pending.clear()
    }
}

/** A manager for several channels: each state read with the channel it was read for. */
class MultiChannelManager : SubscriptionManager() {
    @JvmField val entries = ArrayList<Subscription>()
    private val pending = ArrayList<Subscription>()

    override fun readObserver(target: WatchTarget): (Any) -> Unit = { state -> pending.add(Subscription(state, target)) }

    override fun prepare(target: WatchTarget) {
        entries.removeAll { it.channel == target }
    }

    override fun flush() {
        for (entry in pending) {
            if (entries.none { it.state == entry.state && it.channel == entry.channel }) entries.add(entry)
        }
        pending.clear()
    }
}

/** A snapshot whose state reads go to a read observer while it is entered. */
class ObservingSnapshot(private val readObserver: (Any) -> Unit) {
    /** Makes this the current thread's observer; gives the previous one (for [StateSnapshot.restore]). */
    fun enter(): Any? {
        val previous = SnapshotRegistry.observer.get()
        SnapshotRegistry.observer.set(readObserver)
        return previous
    }

    fun dispose() {}
}

/** The current thread's read observer, which state reads are reported to ([reportRead]; the stand-in's states record their reads with the composer, not here). */
object SnapshotRegistry {
    @JvmField val observer = ThreadLocal<((Any) -> Unit)?>()

    @JvmStatic fun current(): SnapshotRegistry = this

    fun withReadObserver(readObserver: (Any) -> Unit): ObservingSnapshot = ObservingSnapshot(readObserver)

    @JvmStatic fun reportRead(state: Any) {
        observer.get()?.invoke(state)
    }

    @JvmStatic fun restore(previous: Any?) {
        @Suppress("UNCHECKED_CAST")
        observer.set(previous as ((Any) -> Unit)?)
    }
}

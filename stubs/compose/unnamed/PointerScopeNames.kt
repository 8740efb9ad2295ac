// Stand-in for Compose's pointer event scope pieces that the gesture detectors read (SwipeGestureLambda): the
// current pointer event and its changes, the up check, the wait for the next pointer, the wait with a timeout,
// the view's gesture timings. No pointer events reach the stand-in: a wait for one suspends until its scope
// (ScopeHolder) is cancelled, and the current event has no changes.
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** The changes of one pointer event, one per pointer. */
class PointerChanges(@JvmField val items: List<PointerChange>)

/** One pointer event: what changed for each pointer. */
class PointerEvent(@JvmField val changes: PointerChanges)

/** How a detector's wait ended: a drag started, the pointer went up, or the gesture was cancelled. */
enum class SwipeResult { Drag, Up, Cancel }

/** What a detector's wait saw: the pointer's packed position (unspecified until one is seen). */
class DragInput {
    @JvmField var offset: Long = 9205357640488583168L
}

/** The view's gesture timings (ms) and slop (dp). */
object ViewTimings {
    const val doubleTapMinTimeMillis: Long = 40L
    const val doubleTapTimeoutMillis: Long = 300L
    const val longPressTimeoutMillis: Long = 400L
    const val touchSlop: Float = 18.0f
    fun slop(): Float = touchSlop
}

object PointerChecks {
    /** The pointer went up in this change, and nothing consumed it. */
    @JvmStatic
    fun changedToUp(change: PointerChange): Boolean = !change.isConsumed() && change.previousPressed && !change.pressed

    /** The pointer went down in this change, and nothing consumed it. */
    @JvmStatic
    fun isPressed(change: PointerChange): Boolean = !change.isConsumed() && !change.previousPressed && change.pressed
}

object PointerEvents {
    /** The next pointer change in [scope] ([mask]: the default arguments): waits until the scope is cancelled. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    suspend fun awaitNext(scope: ScopeHolder, mask: Int): PointerChange =
        suspendCancellableCoroutine { scope.pending = it }

    /** Every change of the event went down in it (requireUnconsumed: and none is consumed). */
    @JvmStatic
    fun isSinglePointer(event: PointerEvent, requireUnconsumed: Boolean): Boolean =
        event.changes.items.isNotEmpty() && event.changes.items.all {
            !it.previousPressed && it.pressed && !(requireUnconsumed && it.isConsumed())
        }
}

object GestureUtils {
    /** Waits up to [timeout] ms for the pointer events that [block] looks for; null when the time runs out. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    suspend fun awaitDrag(scope: ScopeHolder, timeout: Long, block: Any?): Any? =
        withTimeoutOrNull(timeout) { PointerEvents.awaitNext(scope, 3) }

    /** The pointer went up in this change, consumed or not. */
    @JvmStatic
    fun isAlive(change: PointerChange): Boolean = change.previousPressed && !change.pressed

    /** The pointer went up in this change, and nothing consumed it. */
    @JvmStatic
    fun isActive(change: PointerChange): Boolean = PointerChecks.changedToUp(change)

    /** The change is outside bounds (a packed size, width high) grown by slop (a packed size of floats) on each side. */
    @JvmStatic
    fun isWithinSlop(change: PointerChange, bounds: Long, slop: Long): Boolean {
        val x = Float.fromBits((change.position shr 32).toInt())
        val y = Float.fromBits(change.position.toInt())
        val padX = Float.fromBits((slop shr 32).toInt())
        val padY = Float.fromBits(slop.toInt())
        return x < -padX || x > (bounds shr 32).toInt() + padX || y < -padY || y > bounds.toInt() + padY
    }
}

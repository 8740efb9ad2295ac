// Stand-in for the scrollable node's actions as StatusPollCoroutine runs them (Compose foundation's scrollable):
// a scroll by an offset at a priority, the settle (fling) after a scroll stops, and the semantics' scroll by an
// offset. The stand-in has no scrollable state or animation: an offset goes to the logic's current scroll scope
// at once (none between scrolls, so nothing is consumed), a fling goes through OffsetSettleSuspendLambda.
package unnamed

import kotlin.coroutines.Continuation

/** Who is scrolling: user input, or what may not be interrupted by it. */
typealias InputPriority = MutationPriority

/** A position or offset packed in a Long (x's float bits high, y's low). */
typealias PointerOffset = PackedOffset

/** Scrolls by [offset] (packed) through the logic it runs in. */
@Suppress("UNUSED_PARAMETER")
class OffsetAction(@JvmField val offset: Long, completion: CoroutineFrame) {
    fun runIn(logic: ScrollingLogic): Long = logic.dispatchScroll(logic.scope, offset, 1)
}

/** Runs [action] as a scroll at [priority] (the stand-in runs one scroll at a time, so priority decides nothing). */
@Suppress("UNUSED_PARAMETER")
fun ScrollingLogic.runExclusive(priority: InputPriority, action: OffsetAction, continuation: Continuation<*>): Any? {
    action.runIn(this)
    return Unit
}

/**
 * After a scroll stops at [velocity] (packed): flings through the nested-scroll parents. A mouse wheel's stop
 * ([isMouseWheel]) starts no fling here: the stand-in's fling behaviour is not triggered by the wheel.
 */
fun ScrollingLogic.settle(velocity: Long, isMouseWheel: Boolean, continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) {
        if (!isMouseWheel) OffsetSettleSuspendLambda(this).invoke(Velocity(velocity))
        Unit
    }

object GestureLogicOps {
    /** The semantics' scroll by [offset] (packed): gives back the offset consumed. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun applyOffset(logic: ScrollingLogic, offset: Long, continuation: Continuation<*>): Any? =
        PointerOffset(logic.dispatchScroll(logic.scope, offset, 1))
}

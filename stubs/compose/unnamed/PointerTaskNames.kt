// Stand-in for a Compose pointer-input handler as SuspendDispatchLambda2 kind 27 runs it: a suspend lambda over
// one pointer position and its time, copied per event and run to its handler.
package unnamed

import kotlin.coroutines.Continuation

/** A pointer position. */
data class PointerPoint(val x: Float, val y: Float)

/** A pointer event's handling: [handler] gets the [point] and its [uptime] (in the node [owner] with [state]). */
class PointerTask(
    @JvmField val owner: Any?,
    @JvmField val state: Any?,
    @JvmField val handler: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion) {
    @JvmField var point: PointerPoint? = null
    @JvmField var uptime: Long = 0L

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        handler.invoke(point, uptime)
        return Unit
    }
}

/*
 * Wraps a single suspending call to FlowCollector2.runCollector. It passes the receiver scope plus
 * the dispatcher, source, three callbacks and collector state captured at construction.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

// Suspends once in FlowCollector2.runCollector with the captured arguments.
class ScopedTaskLambda(
    val dispatcher: CoroutineScope,
    val source: GatedDensity,
    val onStart: Function1<*, *>,
    val onEmit: Function1<*, *>,
    val collectorState: CollectorState,
    val onComplete: Function1<*, *>,
    continuation: Continuation2?,
) : ScopedSuspendLambda(2, continuation), Function2<ScopeHolder?, Continuation2?, Any?> {
    var label = 0
    /**
     * Holds the ScopeHolder given to create. invokeSuspend casts it back, so it must be set before
     * the first run.
     */
    var receiver: Any? = null

    override fun create(receiver: Any?, completion: Continuation2?): Continuation2? {
        val o = ScopedTaskLambda(dispatcher, source, onStart, onEmit, collectorState, onComplete, completion)
        o.receiver = receiver
        return o
    }

    override fun invoke(p1: ScopeHolder?, p2: Continuation2?): Any? =
        (create(p1, p2) as ScopedTaskLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val scope = receiver as ScopeHolder
                // label is set before the call so that a resume after suspension takes the label-1
                // branch, which only rethrows a failed result.
                label = 1
                if (FlowCollector2.runCollector(scope, dispatcher, source, onStart, onEmit, collectorState, onComplete, this) === suspended) return suspended
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                // Labels other than 0 and 1 report the misuse and return null instead of Unit.
                CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}

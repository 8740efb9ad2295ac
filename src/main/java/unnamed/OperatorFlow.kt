/*
 * A single Flow type whose collect picks a strategy by kind and casts the untyped flow and
 * operator to the types that strategy needs, so a mismatched pair fails with a cast error only
 * when collected. Kind 0 wraps the collector in a state-machine collector. Kind 1 runs a start
 * action and then collects the upstream. Kind 2 retries the upstream while a predicate agrees.
 * Kind 3 ends quietly when its own collector aborts. The remaining kinds wrap the collector in a
 * FlowOperator that applies a transform, filter, action, mapper or sink.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SafeCollector as ScopeRef

// A flow whose collection behaviour is selected by [kind].
class OperatorFlow(
    val kind: Int,
    val flow: Any?,
    val operator: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                (flow as AuthRepository).source.collect(StateMachineCollector(collector, operator as StateMachineHelper))
            }
            1 -> {
                // Runs the start action through a safe collector, then collects the upstream.
                val safeCollector = ScopeRef(collector, coroutineContext)
                try {
                    (flow as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    // Sits in finally so the safe collector is released even when the start action
                    // throws.
                    safeCollector.releaseIntercepted()
                }
                (operator as Flow<Any?>).collect(collector)
            }
            2 -> {
                // Re-collects the upstream for as long as the predicate allows another attempt.
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    shallRetry = false
                    // catchErrors returns the failure instead of throwing it, which lets the loop
                    // decide whether to collect again.
                    val cause = FlowOps.catchErrors(flow as UpstreamFlow, collector)
                    if (cause != null) {
                        // attempt counts earlier retries: the first failure is checked with 0 and
                        // the second with 1; once the predicate refuses, the last cause is
                        // rethrown.
                        if ((operator as RetryPredicate).shouldRetry(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            3 -> {
                // Collection ends quietly when this collector aborts it.
                val upstream = flow as OperatorFlow
                val owner = FlowOperator(operator as StopCondition, collector as Emitter, 1)
                try {
                    upstream.collect(owner)
                } catch (e: FlowAbortedException) {
                    // An abort raised by a different operator, such as a nested one, is rethrown
                    // so it reaches its own owner.
                    if (e.owner !== owner) throw e
                    CoroutineHelpers.ensureActive(coroutineContext)
                }
            }
            4 -> (flow as Flow<Any?>).collect(FlowOperator(7, collector, operator as ValueTransform))
            5 -> (flow as Flow<Any?>).collect(FlowOperator(9, collector, operator as ValueFilter))
            6 -> (flow as Flow<Any?>).collect(FlowOperator(10, collector, operator as ValueAction))
            7 -> (flow as Flow<Any?>).collect(FlowOperator(11, collector, operator as ValueMapper))
            else -> (flow as UpstreamFlow).collect(FlowOperator(14, collector, operator as ValueSink))
        }
    }
}

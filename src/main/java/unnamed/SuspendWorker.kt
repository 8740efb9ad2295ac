/*
 * Runs one of three suspending bodies, chosen by kind, as a two-argument coroutine lambda. invoke
 * casts its arguments, has create build a fresh worker of the same kind bound to the given
 * continuation, and starts it with invokeSuspend(Unit). Each body is a two-state machine on label.
 * State 0 calls a suspending helper with this worker as its continuation, and state 1 resumes
 * after that helper and returns Unit. Kind 0 runs through DirectBootUtils.runScoped, while kinds 1
 * and 2 run through SdkUtils.runWith on scope.
 */
package unnamed

import kotlin.Unit

class SuspendWorker(
    @JvmField val scope: WorkerRequest,
    @JvmField val source: Source,
    completion: Continuation2?,
    @JvmField val kind: Int
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * This is the resume point: 0 before the first step and 1 after the suspending call. Any other
     * value fails the state check.
     */
    @JvmField
    var label: Int = 0

    /**
     * Each call returns a new worker with label 0, and value is ignored. Any kind other than 0 or
     * 1 is created as kind 2.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind) {
        0 -> SuspendWorker(scope, source, completion, 0)
        1 -> SuspendWorker(scope, source, completion, 1)
        else -> SuspendWorker(scope, source, completion, 2)
    }

    /**
     * p1 must be a TaskScope and p2 a Continuation2, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as TaskScope, p2 as Continuation2) as SuspendWorker).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        return when(kind) {
            0 -> {
                val coroutineSuspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // label is set before the call so that a later resume enters state 1
                        // instead of repeating the call.
                        label = 1
                        val r = DirectBootUtils.runScoped(LayoutContent(scope, source, null, 3), this)
                        // If the helper suspends, the marker is returned and this body is resumed
                        // later with the helper's result.
                        if (r === coroutineSuspended) return coroutineSuspended
                    }

                    // On resume, a failed result is rethrown, and a successful one finishes the
                    // body with Unit.
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            1 -> {
                val coroutineSuspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        val r = SdkUtils.runWith(
                            scope,
                            SwitchingComposableLambda(source, null, 2),
                            this
                        )
                        if (r === coroutineSuspended) return coroutineSuspended
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }

            else -> {
                val coroutineSuspended = SuspendState.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        // Kind 2 wraps source in several action, switch and callback objects and
                        // hands them to SubscriptionCheckContinuation.
                        val sourceAction = SourceAction(source, 0)
                        val sourceSwitch = SourceSwitch(source, 0)
                        val secondarySwitch = SourceSwitch(source, 1)
                        val sourceCallback = SourceCallback(source, 19)
                        val baseSize = PanelMetrics.baseSize
                        val wrappedAction = WrappedAction(sourceAction, 4)
                        val navigator = Navigator(sourceSwitch, 18)
                        val valueSupplier = ValueSupplier(15)
                        val r = SdkUtils.runWith(
                            scope,
                            SubscriptionCheckContinuation(
                                valueSupplier,
                                wrappedAction,
                                sourceCallback,
                                secondarySwitch,
                                navigator,
                                null
                            ),
                            this
                        )
                        if (r === coroutineSuspended) return coroutineSuspended
                    }

                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        CoroutineLogger.failState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                Unit
            }
        }
    }
}

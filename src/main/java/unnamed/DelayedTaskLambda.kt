/*
 * Runs one of three suspending moves toward the index argumentValue, chosen by kind and applied to
 * target cast to the matching type. Each kind uses label as a two-step state machine: label starts
 * at 0 and is set to 1 just before the suspending call. A later resume with label 1 only rethrows
 * a failed result. COROUTINE_SUSPENDED is passed up unchanged, while an immediate result falls
 * through to Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

// One suspend call per kind, each taking argumentValue:
// kind 0: RetryTask, kind 1: BillingTask, kind 2: PairHolder.
class DelayedTaskLambda(
    val target: Any?,
    val argumentValue: Int,
    continuation: Continuation2?,
    val kind: Int,
) : SuspendLambdaBase(2, continuation), Function2<CoroutineScope?, Continuation2?, Any?> {
    /**
     * On entry, any value other than 0 or 1 is reported through CoroutineLogger.fail, and the call
     * returns null.
     */
    var label = 0

    /**
     * Because target is cast to the kind's type, a target of the wrong type fails here with
     * ClassCastException before anything runs.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2? = when (kind) {
        0 -> DelayedTaskLambda(target = target as RetryTask, argumentValue = argumentValue, continuation = completion, kind = 0)
        1 -> DelayedTaskLambda(target = target as BillingTask, argumentValue = argumentValue, continuation = completion, kind = 1)
        else -> DelayedTaskLambda(target = target as PairHolder, argumentValue = argumentValue, continuation = completion, kind = 2)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation2?): Any? = when (kind) {
        0 -> (create(p1, p2) as DelayedTaskLambda).invokeSuspend(Unit)
        1 -> (create(p1, p2) as DelayedTaskLambda).invokeSuspend(Unit)
        else -> (create(p1, p2) as DelayedTaskLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val task = target as RetryTask
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // only move when idle and not already at the requested index
                    if (task.scroller.isBusy()) return Unit
                    if (task.currentIndex() == argumentValue) return Unit
                    label = 1
                    if (RetryTask.moveTo(task, argumentValue, this) === suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
            1 -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    // Unlike kind 0, kind 1 has no idle or same-index check and always calls goTo.
                    val billing = (target as BillingTask).controller
                    label = 1
                    if (billing.goTo(argumentValue, this) === suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
            else -> {
                if (label == 0) {
                    ResultUtils.throwOnFailure(result)
                    val holder = target as PairHolder
                    val obs = holder.target
                    val signal = holder.spec
                    label = 1
                    // The move is relative to the observed index. At index 3, an argumentValue of
                    // 7 moves by 4 and an argumentValue of 1 moves by -2. An equal index moves by
                    // 0.
                    if (BlockingUtils.moveBy(obs, argumentValue - obs.state.index(), signal, this)
                            === suspended) return suspended
                } else if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    CoroutineLogger.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return Unit
            }
        }
    }
}

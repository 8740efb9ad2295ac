/*
 * Implements a two-argument suspend lambda whose body, chosen by index, calls runWith on the
 * AnimatedScroller with MutationPriority.Default (index 0) or MutationPriority.UserInput (any
 * other index), passing itself as the continuation. invoke casts its arguments, makes a fresh copy
 * through create and starts that copy with Unit. label records whether the call has been made, so
 * a resumed copy only rethrows a failure and returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DispatchSuspendLambda(
    val dispatcherScope: AnimatedScroller,
    completion: CoroutineContinuation?,
    val index: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(
        value: Any?,
        completion: CoroutineContinuation,
    ): CoroutineContinuation {
        // Any index other than 0 is copied as 1, so only two bodies exist.
        return when (this.index) {
            0 -> DispatchSuspendLambda(this.dispatcherScope, completion, 0)
            else -> DispatchSuspendLambda(this.dispatcherScope, completion, 1)
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return (this.create(p1 as CoroutineScope, p2 as CoroutineContinuation) as DispatchSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.index) {
            0 -> when (label) {
                0 -> {
                    ResultKt.throwOnFailure(obj)
                    label = 1
                    // label is set to 1 before the call, so when runWith later resumes this
                    // continuation the result goes to branch 1 instead of calling again.
                    if (this.dispatcherScope.runWith(MutationPriority.Default, this) === suspended) {
                        return suspended
                    }
                }

                1 -> ResultKt.throwOnFailure(obj)

                else -> {
                    CoroutineLogger.report("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            else -> when (label) {
                0 -> {
                    ResultKt.throwOnFailure(obj)
                    val target = MutationPriority.UserInput
                    label = 1
                    if (this.dispatcherScope.runWith(target, this) === suspended) {
                        return suspended
                    }
                }

                1 -> ResultKt.throwOnFailure(obj)

                else -> {
                    CoroutineLogger.report("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
        return Unit
    }
}

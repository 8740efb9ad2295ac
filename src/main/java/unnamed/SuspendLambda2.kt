/*
 * Coroutine body for PlayerTrackViewModel with two variants. Variant 0 loads a CheckInConfig
 * through syncManager and merges it into the DailyCheckInState; variant 1 drains trackQueue.
 * invokeSuspend is a resumable state machine: label 0 is the first entry, label 1 is the
 * resumption after a suspension, and any other label fails. invoke never runs this instance
 * itself; it builds a fresh copy through create and starts that copy with Unit.
 */
package unnamed

class SuspendLambda2(
    val owner: PlayerTrackViewModel,
    completion: CoroutineContinuation?,
    val variant: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    /**
     * The value argument is ignored. Only owner, variant and the new continuation carry into the
     * copy, whose label starts at 0.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (this.variant) {
            0 -> return SuspendLambda2(this.owner, completion, 0)
            else -> return SuspendLambda2(this.owner, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope2
        val continuation = p2 as CoroutineContinuation

        when (variant) {
            0 -> return (this.create(scope, continuation) as SuspendLambda2).invokeSuspend(Unit)
            else -> return (this.create(scope, continuation) as SuspendLambda2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        if (this.variant == 0) {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val result: Any?

            if (this.label != 0) {
                if (this.label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                KotlinHelpers.throwOnFailure(o)
                result = (o as OperationResult).value
            } else {
                KotlinHelpers.throwOnFailure(o)
                val loader: CheckInLoader = this.owner.syncManager

                // The label is set before the call so that, if load suspends, the later resume
                // enters the label-1 branch instead of loading again.
                this.label = 1
                result = loader.load(this)
                if (result == suspended) {
                    return suspended
                }
            }

            // The result of load is a success or failure wrapper. On success the code resets,
            // clears loading and stores the config; on failure it clears loading and calls
            // onFailure.
            if (OperationResult.exceptionOrNull(result) == null) {
                val config = result as CheckInConfig
                this.owner.onReset.invoke()
                this.owner.setLoading.invoke(false)
                val stateHolder = this.owner.stateHolder
                val stateFlow = stateHolder.flow as StateFlowCell
                // The loop retries until compare-and-set succeeds, so a concurrent change to the
                // state isn't overwritten.
                while (true) {
                    val value = stateFlow.value
                    val state = value as DailyCheckInState
                    if (stateFlow.compareAndSet(
                            value, PlayerTrackViewModel.withConfig(
                                state,
                                config
                            )
                        )
                    ) {
                        break
                    }
                }
            } else {
                this.owner.setLoading.invoke(false)
                this.owner.onFailure.invoke()
            }
            return Unit
        } else {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED

            if (this.label != 0) {
                if (this.label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                KotlinHelpers.throwOnFailure(o)
            } else {
                KotlinHelpers.throwOnFailure(o)
                val queue: MessageRouter = this.owner.trackQueue
                this.label = 1
                if (queue.drain(this) == suspended) {
                    return suspended
                }
            }
        }

        return Unit
    }
}

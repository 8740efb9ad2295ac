/*
 * Holds two flow-producing blocks in one class, chosen by other. Variant 0 waits for the parent's
 * delayMillis and then emits Unit once. Variant 1 emits null and then collects the parent's
 * notifications through a FlowOperator. create copies the block for a new collector, invoke starts
 * that copy, and invokeSuspend steps through each variant by label.
 */
package unnamed

class TimedEmitCoroutine(
    val parent: DeviceInfo,
    completion: CoroutineContinuation?,
    val other: Int,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * In each variant, 0 means not started, 1 means waiting on the first step and 2 means waiting
     * on the second.
     */
    var label = 0
    /**
     * The emitter given to create. It is cleared to null just before the last suspension.
     */
    var collector: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val variant = other
        val parent = this.parent
        // Variant 0 is kept, and any other value of other becomes 1 in the copy.
        when (variant) {
            0 -> {
                val coroutine = TimedEmitCoroutine(parent, completion, 0)
                coroutine.collector = value
                return coroutine
            }
            else -> {
                val coroutine = TimedEmitCoroutine(parent, completion, 1)
                coroutine.collector = value
                return coroutine
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = other
        val emitter = p1 as Emitter?
        val completion = p2 as CoroutineContinuation
        when (variant) {
            0 -> return (create(emitter, completion) as TimedEmitCoroutine).invokeSuspend(Unit)
            else -> {
                (create(emitter, completion) as TimedEmitCoroutine).invokeSuspend(Unit)
                // Variant 1 always reports suspension: from a fresh start its invokeSuspend ends
                // in a suspension either way.
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
    }

    // Variant 0 waits for the parent's delay and emits once; variant 1 emits null and then forwards the parent's updates.
    override fun invokeSuspend(result: Any?): Any? {
        val variant = other
        val parent = this.parent
        when (variant) {
            0 -> {
                val emitter = this.collector as Emitter?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            RuntimeSupport.throwOnFailure(result)
                            // Resuming after the emit means variant 0 has finished.
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    // The delay is read from parent each time the block starts.
                    val delayMillis = parent.delayMillis
                    // The emitter is stored before suspending, because the resumed call reads it
                    // back from collector.
                    this.collector = emitter
                    label = 1
                    if (Delays.delay(delayMillis, this) == suspended) {
                        return suspended
                    }
                }
                // The emitter is cleared before the final emit, since no later step needs it.
                this.collector = null
                label = 2
                // Throws if create was given a null emitter.
                if (emitter!!.emit(Unit, this) == suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val emitter = this.collector as Emitter?
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        RuntimeSupport.throwOnFailure(result)
                        // Resuming after the collect ends in Unreachable.fail, because the code
                        // does not expect collection of the notifications to finish.
                        Unreachable.fail()
                        return null
                    }
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    this.collector = emitter
                    label = 1
                    if (emitter!!.emit(null, this) == suspended) {
                        return suspended
                    }
                }
                val updates = parent.notifications
                // Notifications are collected through FlowOperator kind 5, which is built with the
                // emitter and the parent.
                val operator = FlowOperator(5, emitter, parent)
                this.collector = null
                label = 2
                updates.collect(operator, this)
                // Returns the suspension marker without checking the result of collect.
                return suspended
            }
        }
    }
}

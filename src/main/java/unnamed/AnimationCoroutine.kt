/*
 * Animates a progress value from 0 to a target with a motion spec, as a block that can suspend and
 * resume. create makes a copy bound to a receiver scope and a continuation, and invoke starts that
 * copy. invokeSuspend moves forward by label: 0 starts the animation and 1 finishes after it
 * resumes.
 */
package unnamed

class AnimationCoroutine(
    val target: Float,
    val spec: MotionSpec,
    val progressState: ProgressTarget,
    completion: CoroutineContinuation?,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started and 1 means waiting on the animate call. Resuming with any other value
     * is rejected as illegal state.
     */
    var label = 0
    /**
     * Receiver given to create. It is read as a MotionScope when the animation starts.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val spec = this.spec
        val progressState = this.progressState
        val coroutine = AnimationCoroutine(target, spec, progressState, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke runs a fresh copy, so every call has its own label and scope.
        return (create(p1 as MotionScope?, p2 as CoroutineContinuation) as AnimationCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            RuntimeSupport.throwOnFailure(result)
        } else {
            RuntimeSupport.throwOnFailure(result)
            val receiver = this.scope as MotionScope?
            val data = ComposeLambda4(1, progressState, receiver)
            // The label is set before animate is called, so a later resume lands in the finished
            // branch.
            label = 1
            // Animates from 0.0f to target using spec, and data passes the values to
            // progressState. If animate returns the suspension marker, this continuation is
            // resumed later.
            if (RetryLoop.animate(0.0f, target, spec, data, this, 4) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}

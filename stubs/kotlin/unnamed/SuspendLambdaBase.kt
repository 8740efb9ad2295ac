// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda, the base of the decompiled suspend lambdas: a real ContinuationImpl (LambdaFrame) runs their steps.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class SuspendLambdaBase(@JvmField val arity: Int, completion: Continuation<Any?>?) : Continuation<Any?>, java.io.Serializable {
    private val frame = LambdaFrame(this, completion)

    override val context: CoroutineContext
        get() = frame.context

    /** One step of the lambda: runs from label with the result of the call it waited for. */
    abstract fun invokeSuspend(result: Any?): Any?

    /** A copy of the lambda bound to value (its receiver or argument) that completes to completion. */
    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** The frame as its dispatcher resumes it. */
    fun intercepted(): Continuation<Any?> = frame.intercepted()

    /** A callee resumes the lambda on its dispatcher; the frame runs the next step and completes the caller. */
    override fun resumeWith(result: Result<Any?>) {
        intercepted().resumeWith(result)
    }

    override fun toString(): String = frame.toString()
}

// Stand-in for kotlin.coroutines.intrinsics.intercepted() under the decompiled code's names.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation

object Intercepts {
    /** The continuation wrapped by its context's dispatcher, so that resuming it dispatches. */
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>?): Continuation<Any?> =
        if (continuation is SuspendLambdaBase) continuation.intercepted() else continuation!!.interceptedContinuation()
}

// Stand-in for the JVM shape of a suspend call that returns kotlin.Result, as decompiled code makes it: the raw value (or OperationFailure) at once, or COROUTINE_SUSPENDED and a resume with the OperationResult box.
package unnamed

import kotlin.coroutines.Continuation

object ResultCalls {
    /** Runs call for a caller that passes its own continuation and unwraps (result as OperationResult).value on resume. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun call(continuation: Continuation<*>?, call: suspend () -> Result<*>): Any? {
        val caller = continuation as Continuation<Any?>
        val boxing = Continuation<Any?>(caller.context) { result -> caller.resumeWith(result.map { OperationResult(it) }) }
        return CoroutineBuilders.callSuspending(boxing) { call().fold({ it }, { OperationFailure(it) }) }
    }
}

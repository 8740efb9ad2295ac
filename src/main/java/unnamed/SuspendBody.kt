package unnamed

import kotlin.coroutines.Continuation

/**
 * A launched block (a suspend CoroutineScope.() -> Any?) written as a class: [run] is its body, and
 * [invoke] runs it for a caller that passes its own continuation.
 */
abstract class SuspendBody : Function2<Any?, Any?, Any?> {
    abstract suspend fun run(scope: Any?): Any?

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        CoroutineBuilders.callSuspending(continuation as Continuation<*>) { run(scope) }
}

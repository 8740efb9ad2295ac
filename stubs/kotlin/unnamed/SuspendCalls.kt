// Stand-in for the JVM shape of kotlinx.coroutines' suspend members (collect, emit, await, join with the caller's continuation last), as the decompiled Kotlin calls them: each runs the real suspend member.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow.collect(collector) for a caller that passes its continuation: the result, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.collect(collector: Any?, continuation: Continuation<*>?): Any? =
    CoroutineBuilders.callSuspending(continuation!!) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

@Suppress("UNCHECKED_CAST")
fun FlowCollector<*>.emit(value: Any?, continuation: Continuation<*>?): Any? =
    CoroutineBuilders.callSuspending(continuation!!) { (this as FlowCollector<Any?>).emit(value) }

fun Deferred<*>.await(continuation: Continuation<*>?): Any? =
    CoroutineBuilders.callSuspending(continuation!!) { await() }

fun Job.join(continuation: Continuation<*>?): Any? =
    CoroutineBuilders.callSuspending(continuation!!) { join() }

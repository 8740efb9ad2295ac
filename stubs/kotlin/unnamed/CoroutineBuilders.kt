// Stand-in for kotlinx.coroutines' builders (launch, async, withContext, coroutineScope, delay) as the decompiled code calls them: with default masks and explicit continuations, handing on to kotlinx-coroutines.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration as toKotlinDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async as asyncCoroutine
import kotlinx.coroutines.cancel as cancelScope
import kotlinx.coroutines.coroutineScope as runCoroutineScope
import kotlinx.coroutines.delay as delayCoroutine
import kotlinx.coroutines.isActive as scopeIsActive
import kotlinx.coroutines.launch as launchCoroutine
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext as runWithContextCoroutine

object CoroutineBuilders {
    @Suppress("UNCHECKED_CAST")
    private fun <T> body(block: Any?): suspend CoroutineScope.() -> T = block as suspend CoroutineScope.() -> T

    /** Runs a suspending call for a decompiled caller that passes its own continuation: the value, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> callSuspending(continuation: Continuation<*>, call: suspend () -> T): Any? =
        call.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

    /** launch with the defaults that bit 1 (context) and bit 2 (start) of mask select. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): Job =
        scope.launchCoroutine(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            body<Unit>(block),
        )

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?): Job =
        launch(scope, context, start, block, 0)

    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): Job =
        launch(scope, context, start, block, mask)

    @JvmStatic
    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): Job =
        launch(scope, context, start, block, mask)

    /** async with the default context when bit 1 of mask is set. */
    @JvmStatic
    fun async(scope: CoroutineScope, context: CoroutineContext?, block: Any?, mask: Int): Deferred<Any?> =
        scope.asyncCoroutine(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, body<Any?>(block))

    /**
     * Like async, this always starts with CoroutineStart.DEFAULT because it takes no start
     * argument. Kotlin's async lets the caller choose the start, and its mask can default it.
     */
    @JvmStatic
    fun startAsync(scope: CoroutineScope, context: CoroutineContext?, block: Any?, mask: Int): Deferred<Any?> =
        async(scope, context, block, mask)

    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any?, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { runWithContextCoroutine(context, body<Any?>(block)) }

    @JvmStatic
    fun runWithContext(context: CoroutineContext, block: Any?, continuation: Continuation<*>): Any? =
        withContext(context, block, continuation)

    /** runBlocking on the default context: blocks the thread until block completes. */
    @JvmStatic
    fun runBlocking(block: Any?): Any? = kotlinx.coroutines.runBlocking(EmptyCoroutineContext, body<Any?>(block))

    @JvmStatic
    fun coroutineScope(block: Any?, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { runCoroutineScope(body<Any?>(block)) }

    @JvmStatic
    fun scopeOf(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = ResultChecks.scopeOf(viewModel)

    /** The scope with context added to its own (CoroutineScope.plus). */
    @JvmStatic
    fun plus(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = scope + context

    /** Cancels the scope's job with cause. */
    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) {
        scope.cancelScope(cause)
    }

    @JvmStatic
    fun combine(scope: CoroutineScope, context: CoroutineContext): CoroutineScope = scope + context

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.scopeIsActive

    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toKotlinDuration(unit)

    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<*>): Any? = callSuspending(continuation) { delayCoroutine(millis) }

    @JvmStatic
    fun delay(duration: Duration, continuation: Continuation<*>): Any? = callSuspending(continuation) { delayCoroutine(duration) }

    @JvmStatic
    @JvmName("delaySuspending")
    suspend fun delay(millis: Long) = delayCoroutine(millis)

    @JvmStatic
    fun sleep(millis: Long, continuation: Continuation<*>): Any? = delay(millis, continuation)
}

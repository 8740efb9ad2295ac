// Stand-in names of kotlinx.coroutines' producer, channel and continuation internals that SuspendAction uses (callbackFlow's scope, awaitClose, receive, withContext, suspendCancellableCoroutine, awaitCancellation): each hands on to kotlinx-coroutines.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose as awaitChannelClose
import kotlinx.coroutines.flow.FlowCollector

/** A producer coroutine's scope (callbackFlow / channelFlow): its channel and its coroutine. */
typealias ProducerChannel = ProducerScope<Any?>
typealias ProducerChannelImpl = ProducerScope<Any?>

/** The collector a flow { } block emits to. */
typealias EmissionScope = FlowCollector<Any?>

object ChannelSupport {
    /** awaitClose: suspends until the channel closes or the producer is cancelled, then runs block. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun awaitClose(scope: ProducerScope<Any?>, block: Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { scope.awaitChannelClose { (block as Function0<Any?>).invoke() } }
}

object RequestChannel {
    /** receive: the next element, suspending until one is sent. */
    @JvmStatic
    fun receive(channel: ReceiveChannel<Any?>, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { channel.receive() }
}

object AsyncSupport {
    /** A value computed for its side effect only (a log call's return). */
    @JvmStatic
    fun discard(value: Any?) {}

    /** withContext: runs block (a suspend CoroutineScope.() -> T) in context. */
    @JvmStatic
    fun runIn(context: CoroutineContext, block: Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.withContext(context, block, continuation)
}

object ContinuationUtil {
    /** The continuation wrapped by its context's dispatcher. */
    @JvmStatic
    fun intercept(continuation: Continuation<Any?>?): Continuation<Any?> = Intercepts.intercepted(continuation)
}

/**
 * suspendCancellableCoroutine's continuation (mode 1: cancellable) around delegate: [prepare] ties it to the
 * caller's job, [awaitResult] gives COROUTINE_SUSPENDED or the value it was resumed with first.
 */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
class SuspendSlot(mode: Int, delegate: Continuation<Any?>) : Continuation<Any?> {
    private val impl = kotlinx.coroutines.CancellableContinuationImpl(delegate, mode)

    override val context: CoroutineContext get() = impl.context

    fun prepare() = impl.initCancellability()

    fun awaitResult(): Any? = impl.getResult()

    override fun resumeWith(result: Result<Any?>) = impl.resumeWith(result)
}

object Suspensions {
    /** Starts the target's work in scope and then suspends until the caller is cancelled (awaitCancellation). */
    @JvmStatic
    fun runUntilCancelled(scope: CoroutineScope, target: ScopeStarted, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) {
            target.start(scope)
            awaitCancellation()
        }
}

/** Something that starts its work in a scope and keeps it running while the scope lives. */
fun interface ScopeStarted {
    fun start(scope: CoroutineScope)
}

/** A job that only keeps its scope busy until it is cancelled (kind 2: awaitCancellation). */
class KeepAliveTask(@JvmField val kind: Int, completion: Continuation<Any?>?, @JvmField val flags: Int) :
    SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = KeepAliveTask(kind, completion, flags)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(scope, completion as Continuation<Any?>?) as KeepAliveTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        return CoroutineBuilders.callSuspending(this) { awaitCancellation() }
    }
}

// Stand-in names of kotlin-stdlib, kotlinx.coroutines and kotlinx.serialization pieces as the out files name them
// (the library's internal classes and helpers under the decompiled code's names): each points at the real
// served class, or hands on to it with the caller's explicit continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonObject

/** kotlinx.coroutines' Job under the names the view models give it. */
typealias CoroutineJob = kotlinx.coroutines.Job
typealias JobState = kotlinx.coroutines.Job

/** kotlinx.coroutines' Flow, for files that name it without importing it. */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

/** The scope a flow operator's body runs in (kotlinx's flowScope). */
typealias FlowScope = CoroutineScope

/** What a buffered channel does when full. */
typealias OverflowPolicy = BufferOverflow

/** Channel(capacity, onBufferOverflow) with the default of bit 2 of mask (no undelivered-element handler). */
object ChannelFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(capacity: Int, mask: Int, overflow: BufferOverflow?): Channel<Any?> =
        Channel(capacity, overflow ?: BufferOverflow.SUSPEND)
}

/** Kotlin's marker of a lazy value not computed yet (UNINITIALIZED_VALUE). */
object LazySentinel {
    @JvmField
    val UNINITIALIZED: Any = Any()
}

/** A Lazy that already holds its value (kotlin's InitializedLazyImpl). */
fun InitializedLazy(value: Any?): Lazy<Any?> = lazyOf(value)

/** A flow operator over an upstream flow (kotlinx's ChannelFlowOperator): its source. */
open class FlowOperatorBase(@JvmField val source: kotlinx.coroutines.flow.Flow<Any?>)

/** transformLatest's flow: the transform run per upstream value, with the collector and the value. */
class TransformingFlow(
    @JvmField val transform: Function3<Any?, Any?, Any?, Any?>,
    source: kotlinx.coroutines.flow.Flow<Any?>,
) : FlowOperatorBase(source)

/** A receiving channel, and its iterator (built over the channel; hasNext with the caller's continuation). */
typealias ReceiveChannelRef = ReceiveChannel<Any?>

class ChannelIteratorRef(channel: ReceiveChannel<Any?>) : ChannelIterator<Any?> by channel.iterator() {
    @JvmName("hasNextWith")
    fun hasNext(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { hasNext() }
}

/** receive() on a channel for a caller that passes its continuation. */
object BufferedChannel {
    @JvmStatic
    fun receive(channel: ReceiveChannel<*>, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) { channel.receive() }
}

/** A channel operation's result (kotlinx's ChannelResult) and what it holds: the value, or a failure marker. */
typealias ChannelResultRef = ChannelResult<Any?>

/** A failed channel operation (kotlinx's ChannelResult.Failed). */
open class ClosedResult

/** A closed channel, with the cause it was closed with (kotlinx's ChannelResult.Closed). */
class FailedResult(@JvmField val cause: Throwable?) : ClosedResult()

val ChannelResult<*>.holder: Any?
    get() = when {
        isSuccess -> getOrThrow()
        isClosed -> FailedResult(exceptionOrNull())
        else -> ClosedResult()
    }

/** shareIn/stateIn's pieces: the shared flow, its start policy and commands, and the no-initial-value marker. */
typealias SharedFlowImpl = MutableSharedFlow<Any?>
typealias SharedFlowBase = MutableSharedFlow<Any?>
typealias SharingStartPolicy = SharingStarted
typealias SharingCommand = kotlinx.coroutines.flow.SharingCommand

fun MutableSharedFlow<*>.subscriptionCount(): StateFlow<Int> = subscriptionCount

object SharingPolicies {
    @JvmField val eager: SharingStarted = SharingStarted.Eagerly
    @JvmField val lazy: SharingStarted = SharingStarted.Lazily
}

object NoValueMarker {
    @JvmField val instance: Any = Any()
}

/** The compiler's throws at places that can't be reached. */
object Unreachables {
    @JvmStatic fun throwNoWhenBranch(): Nothing = Unreachable.noWhenBranch()
    @JvmStatic fun throwNothingValue(): Nothing = Unreachable.nothingReturned()
}

/** Dispatchers.IO. */
object IoDispatcher {
    @JvmStatic
    val shared: kotlinx.coroutines.CoroutineDispatcher
        get() = Dispatchers.IO
}

/** An async result (kotlinx's DeferredCoroutine), awaited with the caller's continuation. */
typealias DeferredRef = Deferred<Any?>
typealias DeferredImpl = Deferred<Any?>

fun Deferred<*>.awaitResult(continuation: Continuation<*>): Any? = await(continuation)

/** A bound function reference (kotlin.jvm.internal.FunctionReferenceImpl): arity, receiver, owner, name, signature, flags, kind. */
typealias FunctionReferenceAdapter = ReflectedFunction

/** KClass of a Java class (kotlin.jvm.internal.Reflection). */
typealias ClassRefs = ClassRefFactory

/** kotlinx.serialization's empty JSON object. */
object JsonDefaults {
    @JvmField val emptyObject: JsonObject = JsonObject(emptyMap())
}

/** Kotlin's empty set (EmptySet). */
object EmptySetHolder {
    @JvmField val instance: Set<Any?> = emptySet()
}

/** withTimeout for a caller that passes its continuation. */
object Timeouts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withTimeout(timeMillis: Long, block: Any?, continuation: Continuation<*>): Any? =
        CoroutineBuilders.callSuspending(continuation) {
            kotlinx.coroutines.withTimeout(timeMillis, block as suspend CoroutineScope.() -> Any?)
        }
}

/** Kotlin's property reference base (kotlin.jvm.internal.PropertyReference), KProperty and KCallable, for files that don't import them. */
typealias PropertyReference = kotlin.jvm.internal.PropertyReference
typealias KProperty<V> = kotlin.reflect.KProperty<V>
typealias ReflectedCallable = kotlin.reflect.KCallable<*>

/** The throw of PropertyReference.getReflected for a property that reflection does not support. */
object ErrorReporter {
    @JvmStatic
    fun reportUnsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}

/** MutableStateFlow under the names of its implementation class (kotlinx's StateFlowImpl). */
typealias StateFlowImpl = kotlinx.coroutines.flow.MutableStateFlow<Any?>
typealias MutableStateFlowRef = kotlinx.coroutines.flow.MutableStateFlow<Any?>

/** A coroutine dispatcher as a plugin's runtime holds it. */
typealias DispatcherRef = kotlinx.coroutines.CoroutineDispatcher

/** The producer scope a channel flow's block sends into. */
typealias ChannelProducer = kotlinx.coroutines.channels.ProducerScope<Any?>

/** A state flow is already a flow (StateFlow as Flow). */
@Suppress("UnusedReceiverParameter")
fun FlowBuilders.asFlow(flow: kotlinx.coroutines.flow.Flow<Any?>): kotlinx.coroutines.flow.Flow<Any?> = flow

/** SequenceScope.yield for a sequence block that passes its continuation first. */
@Suppress("UNCHECKED_CAST")
fun SequenceScope<*>.yieldValue(continuation: Continuation<*>, value: Any?): Any? {
    val step: suspend SequenceScope<Any?>.() -> Unit = { yield(value) }
    return step.startCoroutineUninterceptedOrReturn(this as SequenceScope<Any?>, continuation as Continuation<Unit>)
}

/** A flow whose collector is the app's Emitter (a FlowCollector). */
interface ValueStream {
    suspend fun collect(collector: Emitter)
}

/** kotlinx.serialization's serializer(KClass) as the merged helper object (Asserts, also named ComposeNodeSetter) carries it. */
@Suppress("UnusedReceiverParameter")
fun Asserts.serializer(kClass: kotlin.reflect.KClass<*>): kotlinx.serialization.KSerializer<*> =
    kotlinx.serialization.serializer(kClass.java)

/** KClass of a Java class (kotlin.jvm.internal.Reflection.getOrCreateKotlinClass). */
object KClassLookup {
    @JvmStatic
    fun get(type: Class<*>): kotlin.reflect.KClass<*> = type.kotlin
}

/** Kotlin's captured-variable boxes (kotlin.jvm.internal.Ref.FloatRef / LongRef, the latter with its first value). */
typealias FloatHolder = kotlin.jvm.internal.Ref.FloatRef

class LongHolder(@JvmField var element: Long)

/** A sequence block's scope (SequenceScope), and yield under the name the block calls. */
typealias YieldScope = SequenceScope<Any?>

suspend fun SequenceScope<Any?>.produce(value: Any?) = yield(value)

/** kotlin.io's InputStream.copyTo. */
object StreamUtils {
    @JvmStatic
    fun copy(input: java.io.InputStream, output: java.io.OutputStream): Long = input.copyTo(output)
}

/**
 * combine's per-source collector (kotlinx's combineInternal launch block): sends each value of source [index]
 * as an IndexedValue into the shared channel, and closes it when the last source completes.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun PairEdgeCollector(
    sources: Array<kotlinx.coroutines.flow.Flow<Any?>>,
    index: Int,
    unseen: java.util.concurrent.atomic.AtomicInteger,
    channel: Any?,
    completion: Continuation<*>?,
    kind: Int,
): Function2<Any?, Any?, Any?> {
    val block: suspend CoroutineScope.() -> Unit = {
        val target = channel as kotlinx.coroutines.channels.SendChannel<Any?>
        try {
            sources[index].collect { value ->
                target.send(IndexedValue(index, value))
                kotlinx.coroutines.yield()
            }
        } finally {
            if (unseen.decrementAndGet() == 0) target.close()
        }
    }
    // A suspend lambda with a receiver is a Function2 (receiver, continuation) on the JVM, as the launch helper takes it.
    return block as Function2<Any?, Any?, Any?>
}

/** kotlin's DeepRecursiveScope (sealed in the stdlib, so not extendable here): the base of a deep-recursive call's scope. */
abstract class ResultHolderBase(@Suppress("UNUSED_PARAMETER") marker: kotlin.jvm.internal.DefaultConstructorMarker?)

/** The deep-recursive function's block as the scope holds it (suspend (scope, value) -> result: a Function3 on the JVM). */
typealias FunctionDelegate = Function3<Any?, Any?, Any?, Any?>

/** Channel(capacity, onBufferOverflow) as combine creates its update channel (kotlinx's Channel factory), beside ChannelUtils.cancelConsumed. */
@Suppress("UnusedReceiverParameter")
fun ChannelUtils.createChannel(capacity: Int, mask: Int, overflow: BufferOverflow?): Channel<Any?> =
    ChannelFactory.create(capacity, mask, overflow)

/** debounce's upstream flow as the producer block (SuspendAction kind 7, UpstreamFlow) takes it. */
typealias FlowLauncher = kotlinx.coroutines.flow.Flow<Any?>

/** The lock a data store's update holds (kotlinx Mutex: lock, unlock(owner)). */
typealias MutationLock = kotlinx.coroutines.sync.Mutex

// Stand-in for DataStore's own store internals as SwitchSuspendLambda's kinds 18 (the data flow) and 19 (an update) name them: the store's scope, its state cache and its update actor, handing each read and update on to the served DataStore that PreferenceStore wraps.
package unnamed

import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.future.await as awaitFuture

/** Nothing read yet, under the name the data flow checks it by. */
typealias UnreadState = UninitializedState

/** The state handed along with an update: the version it was read at, without the data. */
class UnreadVersionState(version: Int) : DataState(version)

typealias ClosedSendError = kotlinx.coroutines.channels.ClosedSendChannelException

/** The scope's context, as the store's calls take it. */
fun CoroutineScope.context(): CoroutineContext = coroutineContext

/** The store's current state, as a flow that the data flow follows. */
class StoreCache {
    @JvmField
    val flow = AtomicStateFlow(UninitializedState.INSTANCE)

    /** Data flows collecting now. */
    @JvmField
    val collectors = AtomicInteger()

    fun currentState(): DataState = flow.value as DataState
}

/** How many updates wait for the actor loop. */
class RemainingCounter(@JvmField val counter: AtomicInteger = AtomicInteger())

/** The queue of updates: trySend gives Unit, a ChannelClosed (with its cause) or a ChannelFailure. */
class MessageQueue {
    @JvmField
    val channel = Channel<UpdateRequest>(Channel.UNLIMITED)

    fun trySend(request: UpdateRequest): Any? {
        val sent = channel.trySend(request)
        return when {
            sent.isSuccess -> Unit
            sent.isClosed -> ChannelClosed(sent.exceptionOrNull())
            else -> ChannelFailure()
        }
    }
}

/** The update actor: its scope, its queue, the count of updates still to run, and the store it updates. */
class StoreActor(@JvmField val scope: CoroutineScope, store: PreferenceStore) {
    @JvmField
    val store = WeakReference(store)

    @JvmField
    val queue = MessageQueue()

    @JvmField
    val remaining = RemainingCounter()
}

/** One update: the transform, where its result goes, the state it was asked at and the caller's context. */
class UpdateRequest(
    @JvmField val transform: Function2<Any?, Any?, Any?>,
    @JvmField val completion: CompletableFuture<Any?>,
    @JvmField val lastState: DataState,
    @JvmField val callerContext: CoroutineContext,
)

/** A store's scope, cache and actor (one set per store). */
class StoreInternals(store: PreferenceStore) {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val cache = StoreCache()

    @JvmField
    val actor = StoreActor(scope, store)
}

private val internals = WeakHashMap<PreferenceStore, StoreInternals>()

private fun PreferenceStore.internals(): StoreInternals = synchronized(internals) { internals.getOrPut(this) { StoreInternals(this) } }

val PreferenceStore.scope: CoroutineScope get() = internals().scope

val PreferenceStore.cache: StoreCache get() = internals().cache

val PreferenceStore.actor: StoreActor get() = internals().actor

/** The store under the name CollectorAdapter kind 2 casts it to. */
typealias StoreImpl = PreferenceStore

/** Reads the data again (CollectorAdapter kind 2, on an update notice); the served store does its own locking. */
suspend fun PreferenceStore.readState(@Suppress("UNUSED_PARAMETER") requireLock: Boolean): DataState = readState()

/** Reads the served store's data as the next version of the cache's state. */
private suspend fun PreferenceStore.readState(): DataState {
    val value = data.first()
    val last = cache.currentState()
    val state = VersionedState(value, value.hashCode(), if (last is VersionedState) last.version + 1 else 0)
    cache.flow.value = state
    return state
}

/** The store's tasks by kind: 2 reads the data (the first state); 0 reads it before the data flow starts, if nothing was read yet. */
class StoreTask(
    @JvmField val store: PreferenceStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        2 -> store.readState()
        0 -> if (store.cache.currentState() is UninitializedState) store.readState() else Unit
        else -> throw IllegalArgumentException("No store task of kind $kind")
    }
}

/** The data flow's steps by kind: 1 runs [first] (a StoreTask) before [second] (the state flow) starts; 3 ends [first] where [second] says. */
class FlowTransform(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow: Flow<Any?> = when (kind) {
            1 -> (second as Flow<Any?>).onStart { (first as StoreTask).invoke(null) }
            3 -> (first as Flow<Any?>).takeWhile { (second as StepLambda).test(it) }
            else -> throw IllegalArgumentException("No flow step of kind $kind")
        }
        flow.collect(collector)
    }
}

/** Kind 3: the data flow goes on until the store is closed. */
class StepLambda(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Int) {
    fun test(state: Any?): Boolean = state !is ClosedState
}

/** Kind 4: a state the collector already has (data of a version not newer than [current]'s) is skipped. */
class StateFilter(@JvmField val current: DataState?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @JvmField val kind: Int) {
    fun skips(state: Any?): Boolean {
        val seen = current ?: return false
        return state is VersionedState && seen is VersionedState && state.version <= seen.version
    }
}

/** Kind 0: the flow's states from the first that the filter lets through. */
class FilteredStateFlow(@JvmField val flow: Flow<Any?>, @JvmField val filter: StateFilter, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.dropWhile { filter.skips(it) }.collect(collector)
    }
}

/** Kind 1: each state's data; a failed read throws its error. */
class StateValueFlow(@JvmField val flow: Flow<Any?>, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.map { state ->
            when (state) {
                is VersionedState -> state.value
                is ReadFailureState -> throw state.error
                else -> throw IllegalStateException("No data in state $state")
            }
        }.collect(collector)
    }
}

/** Counts a data flow off the store when it ends. */
class CompletionHook(@JvmField val store: PreferenceStore, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    fun run() {
        store.cache.collectors.decrementAndGet()
    }
}

/** Kind 0: [flow], counted on the store while it is collected. */
class FlowWithCompletion(@JvmField val flow: Flow<Any?>, @JvmField val hook: CompletionHook, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        hook.store.cache.collectors.incrementAndGet()
        flow.onCompletion { hook.run() }.collect(collector)
    }
}

/** A collector that may not be collected into: [error] is thrown instead. */
class ThrowingCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}

/** Kind 9: runs the queued updates one at a time until none remain, each on the served store. */
class ActorLoop(
    @JvmField val actor: StoreActor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        do {
            val request = actor.queue.channel.receive()
            try {
                val owner = actor.store.get() ?: throw IllegalStateException("The store is gone")
                val updated = owner.updateData { current ->
                    @Suppress("UNCHECKED_CAST")
                    suspendCoroutineUninterceptedOrReturn<Any?> { request.transform.invoke(current, it) } as androidx.datastore.preferences.core.Preferences
                }
                owner.readState()
                request.completion.complete(updated)
            } catch (e: Throwable) {
                request.completion.completeExceptionally(e)
            }
        } while (actor.remaining.counter.decrementAndGet() != 0)
    }
}

/** Waits for the future's value for a caller that passes its continuation. */
fun CompletableFuture<Any?>.await(continuation: Continuation<*>): Any? =
    CoroutineBuilders.callSuspending(continuation) { awaitFuture() }

// Stand-in for kotlin's and kotlinx.coroutines' small flow pieces as the flow operators name them: a boolean ref, a callback, a suspending predicate, the sharing command, the onStart collector, catch and retry.
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/** One mutable boolean shared with a lambda (kotlin.jvm.internal.Ref.BooleanRef). */
class BooleanHolder {
    @JvmField var value = false

    /** The caller's name for the value (Ref.BooleanRef.element); the int it passes is unused. */
    constructor()

    constructor(@Suppress("UNUSED_PARAMETER") unused: Int)

    var element: Boolean
        get() = value
        set(flag) {
            value = flag
        }
}

/** A callback without arguments. */
typealias Callback = Function0<Unit>

/** The command a sharing strategy gives its upstream: start, stop, stop and reset the replay cache. */
typealias LifecycleSignal = kotlinx.coroutines.flow.SharingCommand

/** A suspending test of one value (takeWhile's predicate); its answer is a Boolean. */
fun interface SuspendPredicate : Serializable {
    suspend operator fun invoke(value: Any?): Any?
}

typealias StopCondition = SuspendPredicate

/** retryWhen's predicate: whether to collect the upstream again after [cause], at attempt [attempt]. */
fun interface RetryPredicate {
    suspend fun shouldRetry(collector: FlowCollector<Any?>, cause: Throwable, attempt: Long): Boolean
}

/** The abort that a collector's owner raises, and that owner. */
typealias FlowAbortedException = FlowAbortException

val FlowAbortException.owner: Emitter get() = abortSignal

/**
 * The collector that an onStart action emits into: values go on to [collector] in [context]'s
 * coroutine until the action has ended ([releaseIntercepted]); an emit after that is refused.
 */
class SafeCollector(private val collector: FlowCollector<Any?>, private val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow invariant is violated: emission after the start action has ended" }
        check(coroutineContext[kotlinx.coroutines.Job] === context[kotlinx.coroutines.Job]) {
            "Flow invariant is violated: emission from another coroutine"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}

/** A flow whose collection runs [block] with the collector (kind 5: the flow { } builder). */
class BlockFlow(private val block: Any?, private val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        5 -> (block as suspend (FlowCollector<Any?>) -> Unit).invoke(collector)
        else -> throw IllegalStateException("No block flow of kind $kind")
    }
}

/** Collects [flow] to its end, its values dropped. */
suspend fun FlowUtils.collect(flow: Flow<*>) = flow.collect { }

/**
 * Collects [flow] into [collector] and gives the exception the upstream ended with, or null when it
 * completed. An exception thrown by the collector, or a cancellation of this coroutine, is rethrown.
 */
suspend fun FlowOps.catchErrors(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
    var downstream: Throwable? = null
    try {
        flow.collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                downstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        if (e === downstream) throw e
        if (e is CancellationException && !coroutineContext.isActive) throw e
        return e
    }
    return null
}

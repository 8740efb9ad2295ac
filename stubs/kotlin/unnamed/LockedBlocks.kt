// Stand-ins for kotlinx.coroutines' mutex implementation and two blocks of the merged coroutine (AnalyticsTaskCoroutine
// kinds 23 and 24) as the decompiled code calls them: lock with the caller's continuation, a block run inside
// coroutineScope, and the entry of a run that replaces the previous one. They hand on to kotlinx-coroutines.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** kotlinx's Mutex, also locked by a caller that passes its own continuation. */
class MutexImpl private constructor(private val mutex: Mutex) : Mutex by mutex {
    constructor(locked: Boolean = false) : this(Mutex(locked))

    /** lock(null) for a caller that passes its continuation: Unit, or COROUTINE_SUSPENDED. */
    fun lock(continuation: Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { mutex.lock(null) }
}

/** Runs block (a suspend lambda of one argument, given the scope) as coroutineScope's body. */
class ScopedBlock(
    private val block: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
        }
}

/** One run of a block that cancels the run before it: its job and the value it hands the block. */
class ActiveEntry(@JvmField val job: Job, @JvmField val value: Any?)

/** The receiver of a launched block (kind 17's), as the merged coroutine names it. */
typealias WorkScope = CoroutineScope

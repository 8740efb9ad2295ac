package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The debug flags' blocking reads, by kind: 1 gives the debug preferences as they are now (the
 * split-tests screen reads each flag's forced value from them).
 */
class IsDebugEnabledBlock(
    private val store: DebugFlagStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> store.preferences()
        else -> throw IllegalArgumentException("No debug flag read of kind $kind")
    }
}

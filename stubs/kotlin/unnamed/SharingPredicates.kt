// Stand-in for the predicate of kotlinx.coroutines' lazily started sharing (shareIn/stateIn with SharingStarted.Lazily)
// as the merged coroutine (AnalyticsTaskCoroutine kind 14) builds it: the upstream starts once the subscription count
// is above zero.
package unnamed

import kotlin.coroutines.Continuation

class CountPredicate(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(count: Any?): Boolean = (count as Int) > 0
}

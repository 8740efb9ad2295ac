// Stand-in for kotlinx.coroutines' SharingStarted pieces under the merged code's names: the policy,
// the subscriber count it watches, the command flow it returns, and the flow that starts sharing once
// (SharingStarted.Lazily's command flow).
package unnamed

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

typealias CommandSource = kotlinx.coroutines.flow.SharingStarted
typealias SubscriptionCount = StateFlow<Int>
typealias CommandFlow = Flow<SharingCommand>

/** Waits for the first subscriber, then emits START once and never stops sharing (kind 6). */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class StartCommandFlow(private val subscriptionCount: StateFlow<Int>, @Suppress("UNUSED_PARAMETER") kind: Int) : AbstractFlow<SharingCommand>() {
    override suspend fun collectSafely(collector: FlowCollector<SharingCommand>) {
        subscriptionCount.first { it > 0 }
        collector.emit(SharingCommand.START)
    }
}

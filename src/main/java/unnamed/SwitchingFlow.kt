package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlow(
    val source: Flow<Any?>,
    val switchCase: Int
) : Flow<Any?> {

    override suspend fun collect(emitter: FlowCollector<Any?>) {
        // Each branch wraps the downstream collector in a StateMachineCollector
        // with a different mode, then collects from source.
        when (switchCase) {
            // switchCase selects the collector mode. Any value outside 0..3 uses mode 10.
            0 -> source.collect(StateMachineCollector(emitter, 2))
            1 -> source.collect(StateMachineCollector(emitter, 3))
            2 -> source.collect(StateMachineCollector(emitter, 6))
            3 -> source.collect(StateMachineCollector(emitter, 7))
            else -> source.collect(StateMachineCollector(emitter, 10))
        }
    }
}

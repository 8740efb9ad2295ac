package unnamed

class SwitchingFlow(
    val source: Flow,
    val switchCase: Int
) : Flow {

    override suspend fun collect(emitter: Emitter) {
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

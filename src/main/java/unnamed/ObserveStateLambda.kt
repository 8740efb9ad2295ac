/*
 * Collects one of owner's state flows into a StateCollector, picking the flow by caseIndex.
 */
package unnamed

class ObserveStateLambda(
    private val caseIndex: Int,
    private val owner: NavigationHost
) {
    suspend fun invoke(): Unit = when (caseIndex) {
        0 -> owner.screen.state.collect(StateCollector(owner, 0))
        else -> {
            // Suspends on the store's state before collecting it.
            FlowUtils.awaitFlow(owner.store.state, StateMapper(2, null, 0))
            // Every nonzero caseIndex lands here, so this collector is always tagged 1 whatever
            // index was passed.
            owner.store.state.collect(StateCollector(owner, 1))
        }
    }
}

package unnamed

/**
 * Collects the flow built from [state]; [kind] 0 uses collector variant 3, any other value variant 6.
 */
suspend fun collectFlowSuspend(state: ObservableState, callback: Function1<*, *>, kind: Int) {
    val flow = FlowBuilders.asFlow(state)
    val collector = CollectorLambda(callback, if (kind == 0) 3 else 6)
    // Suspends the caller for as long as collection runs.
    flow.collect(collector)
}

/*
 * Consumes the state's source data, either by collecting it into a ReferenceCollector or by
 * awaiting a value.
 */
package unnamed

suspend fun collectData(state: CollectorState) {
    state.source.data.collect(ReferenceCollector(state.reference, 1))
}

suspend fun collectDataAlt(state: CollectorState) = state.source.data.awaitValue()

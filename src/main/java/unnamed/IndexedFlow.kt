/*
 * Wraps an upstream stream so that each value passes through an ItemCollector built from the items
 * list and a flag: 0 when placement is zero, otherwise 1.
 */
package unnamed

class IndexedFlow(
    @JvmField val upstream: ValueStream,
    @JvmField val items: List<*>,
    @JvmField val placement: Int,
) : ValueStream {
    override suspend fun collect(collector: Emitter) {
        when (placement) {
            0 ->
                upstream.collect(
                    ItemCollector(collector, items, 0),
                )
            else ->
                upstream.collect(
                    ItemCollector(collector, items, 1),
                )
        }
    }
}

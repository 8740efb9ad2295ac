/*
 * Collects a flow built from the owner card state and hands each value to the block, with mode
 * choosing which pair of integer codes the flow and its collector receive.
 */
package unnamed

class CollectLaunchLambda(
    val owner: CardState,
    val block: Function1<Any?, Any?>,
    val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 ->
                wrapInCallback(
                    CardStateFlow(owner, 2),
                ).collect(BlockCollector(block, 4))
            1 ->
                wrapInCallback(
                    CardStateFlow(owner, 6),
                ).collect(BlockCollector(block, 7))
            else ->
                wrapInCallback(
                    CardStateFlow(owner, 8),
                ).collect(BlockCollector(block, 9))
        }
    }
}

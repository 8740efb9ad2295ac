/*
 * Keeps the latest value of each flow. One coroutine per source is launched with the shared
 * channel, and the loop drains indexed values from that channel into latestValues. Once every
 * source has sent at least once, each round ends with transform called on the values. It gets
 * either the live array or a copy in the array resultSupplier returns. The loop stops when
 * receiving yields null.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun CoroutineScope2.combineLatest(
    sources: Array<Flow<Any?>>,
    resultSupplier: () -> Array<Any?>?,
    transform: suspend Emitter.(Array<Any?>) -> Unit,
    target: Emitter
) {
    val size = sources.size
    var remainingNullCount = size
    if (remainingNullCount == 0) {
        return
    }
    val latestValues = arrayOfNulls<Any?>(size)
    // Unset slots hold a marker rather than null, since null is a valid flow value. Replacing a
    // marker counts that source as started.
    ArrayCopies.fill(0, size, StateMarkers.UNINITIALIZED_STATE, latestValues)
    val channel = ChannelUtils.createChannel(size, 6, null)
    val unseen = AtomicInteger(size)
    for (iIndex in 0 until size) {
        BlockingUtils.launch(
            this,
            null,
            null,
            PairEdgeCollector(sources, iIndex, unseen, channel, null, 0),
            3
        )
    }
    // Each round takes at most one value per source; seenMark tags the sources already read in this round.
    var seenValues = ByteArray(remainingNullCount)
    var seenMark: Byte = 1
    while (true) {
        var receivedValueIndexed = channel.receiveCatching().getOrNull() as IndexedValue<Any?>? ?: break
        do {
            val index = receivedValueIndexed.index
            val value = receivedValueIndexed.value
            val currentValue = latestValues[index]
            latestValues[index] = value
            if (currentValue === StateMarkers.UNINITIALIZED_STATE) {
                remainingNullCount -= 1
            }
            // A second value from the same source is stored and then ends the round. This way at
            // most one emission per source is folded in before transform runs.
            if (seenValues[index] == seenMark) {
                break
            }
            seenValues[index] = seenMark
            receivedValueIndexed = channel.tryReceive().getOrNull() as IndexedValue<Any?>? ?: break
        } while (true)
        if (remainingNullCount == 0) {
            val snapshot = resultSupplier()
            if (snapshot == null) {
                transform.invoke(target, latestValues)
            } else {
                ArrayCopies.copyInto(
                    0, 0, 14,
                    latestValues, snapshot
                )
                transform.invoke(target, snapshot)
            }
        }
        // Bumping the mark starts a fresh round without clearing seenValues.
        seenMark = (seenMark + 1).toByte()
    }
}

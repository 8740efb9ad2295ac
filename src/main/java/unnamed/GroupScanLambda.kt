/*
 * Yields the element of each occupied slot in a set's backing arrays, storing the slot index in
 * the collector before each yield.
 */
package unnamed

class GroupScanLambda(
    val source: SetWrapper,
    val collector: SlotIterator,
) {
    // Walks the metadata words eight slots at a time and yields the element of every occupied slot
    suspend fun YieldScope.scan() {
        val controlBytes = source.backing.metadata
        // Words 0 through size-2 are scanned, and fewer than two words means there is nothing to
        // scan.
        val max = controlBytes.size - 2
        if (max < 0) {
            return
        } else {
            var slotIndex = 0
            while (true) {
                var controlWord = controlBytes[slotIndex]
                if ((controlWord.inv() shl 7) and controlWord and -9187201950435737472L !=
                    -9187201950435737472L
                ) {
                    // Each word covers 8 slots, except at slotIndex == max: there (0).inv() is -1,
                    // its top bit gives 1, and range becomes 7.
                    val range = 8 - (slotIndex - max).inv().ushr(31)

                    var i = 0
                    while (i < range) {
                        // A low byte below 128 marks an occupied slot.
                        if ((255L and controlWord) < 128L) {
                            val matchIndex = (slotIndex shl 3) + i

                            collector.current = matchIndex
                            produce(source.backing.elements[matchIndex])
                        }

                        controlWord = controlWord shr 8
                        ++i
                    }

                    // A range of 7 means the last word has been handled.
                    if (range != 8) {
                        return
                    }
                }

                if (slotIndex == max) {
                    return
                }

                ++slotIndex
            }
        }
    }
}

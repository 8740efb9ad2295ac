// Stand-in for Compose's staggered-grid lane bookkeeping and kotlinx.serialization's element marker, under the decompiled code's names.
package unnamed

import androidx.compose.runtime.State

/**
 * The lane of each item of a staggered grid, kept for a window of items from offset on:
 * laneData[i] is the lane of item offset + i, -1 while it is not known.
 */
class LaneInfo {
    @JvmField var offset = 0
    @JvmField var laneData = IntArray(16) { -1 }

    /** Makes room for items up to capacity (exclusive); lanes already known are kept. */
    fun ensureCapacity(capacity: Int) {
        val needed = capacity - offset
        if (needed > laneData.size) {
            var size = laneData.size
            while (size < needed) size *= 2
            laneData = laneData.copyOf(size).also { it.fill(-1, laneData.size) }
        }
    }

    /** The lane of item index, -1 when it is not known (or lies before the window). */
    fun laneOf(index: Int): Int {
        val i = index - offset
        return if (i >= 0 && i < laneData.size) laneData[i] else -1
    }

    /** Whether item index sits in lane. */
    fun inLane(index: Int, lane: Int): Boolean = laneOf(index) == lane

    /** The nearest item before index that sits in lane, -1 when none is known. */
    fun previousInLane(index: Int, lane: Int): Int {
        var i = index - 1
        while (i >= offset) {
            if (inLane(i, lane)) return i
            i--
        }
        return -1
    }
}

/** Which items of a staggered grid span every lane. */
class LaneSpans(private val fullSpan: Set<Int>) {
    fun isFullSpan(index: Int): Boolean = index in fullSpan
}

/** What the last measure pass of a staggered grid gave: its full-span items. */
class LaneLayoutInfo(@JvmField val spans: LaneSpans)

/** A staggered grid's lanes and its last layout, from which an item's lane positions are worked out. */
class LaneCalculator(@JvmField val lanes: LaneInfo, @JvmField val layoutInfo: State<LaneLayoutInfo>)

/** Layout preconditions that failed. */
object Diagnostics {
    @JvmStatic fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Whether the element a decoder looked at last was absent though not optional and nullable (so it reads as null). */
class ElementPresenceTracker {
    @JvmField var lastResult = false
}

/** A hold on something (a pinned item) that stays until it is released. */
interface ActiveHandle {
    fun acquire()
    fun release()
}

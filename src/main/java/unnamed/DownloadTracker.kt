package unnamed

import kotlinx.coroutines.CoroutineScope

/** The id of a download that a [DownloadTracker] follows. */
data class DownloadId(val value: String)

/** Told when the tracker stops a download: [wasCurrent] for the one that was running. */
fun interface DownloadListener {
    fun onDownloadStopped(id: DownloadId, wasCurrent: Boolean)
}

/**
 * The downloads in progress and the one running now. While active (resumed) the downloads go on;
 * on pause every tracked download and the current one are stopped (the listener hears of each),
 * and the tracker forgets them. ReceiverDispatcher's kind 0 is its (Boolean) -> Unit switch.
 */
class DownloadTracker(
    private val scope: CoroutineScope,
    @JvmField var listener: DownloadListener?,
) {
    @JvmField
    val activeDownloads = DownloadIdSet()

    @JvmField
    var currentDownload: DownloadId? = null

    var isPaused: Boolean = false
        private set

    fun coroutineScope(): CoroutineScope = scope

    fun resume() {
        isPaused = false
    }

    fun pause() {
        isPaused = true
    }
}

/** Tells the tracker's listener that [id] was stopped; mode 1 is the current download, mode 0 a tracked one. */
class DownloadTask(
    private val tracker: DownloadTracker,
    private val id: DownloadId,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.listener?.onDownloadStopped(id, mode == 1)
    }
}

/**
 * A set of download ids laid out as an open-addressing table that callers may scan directly:
 * [elements] holds the slots and [metadata] one byte per slot, 8 to a word (below 0x80: taken,
 * 0x80: empty, 0xFE: removed). The table has 8 * k - 1 slots and k + 1 metadata words, so a scan
 * reads words 0 to size - 2 and, in the last of them, 7 slots.
 */
class DownloadIdSet {
    @JvmField
    var elements: Array<Any?> = arrayOfNulls(7)

    @JvmField
    var metadata: LongArray = emptyMetadata(7)

    var size: Int = 0
        private set

    private var used = 0

    fun add(id: DownloadId): Boolean {
        if (find(id) >= 0) return false
        if ((used + 1) * 8 > elements.size * 7) {
            // Too few free slots: grow when the live ids fill the table, else only drop the removed marks.
            resize(if ((size + 1) * 8 > elements.size * 7) elements.size * 2 + 1 else elements.size)
        }
        var slot = start(id, elements.size)
        while (byteAt(slot) < 0x80) slot = (slot + 1) % elements.size
        if (byteAt(slot) == EMPTY) used++
        elements[slot] = id
        setByte(slot, id.hashCode() and 0x7f)
        size++
        return true
    }

    fun remove(id: DownloadId): Boolean {
        val slot = find(id)
        if (slot < 0) return false
        elements[slot] = null
        setByte(slot, REMOVED)
        size--
        return true
    }

    operator fun contains(id: DownloadId): Boolean = find(id) >= 0

    fun clear() {
        elements.fill(null)
        metadata.fill(EMPTY_WORD)
        size = 0
        used = 0
    }

    private fun find(id: DownloadId): Int {
        val capacity = elements.size
        var slot = start(id, capacity)
        repeat(capacity) {
            when (byteAt(slot)) {
                EMPTY -> return -1
                REMOVED -> Unit
                else -> if (elements[slot] == id) return slot
            }
            slot = (slot + 1) % capacity
        }
        return -1
    }

    private fun resize(capacity: Int) {
        val old = elements.filterNotNull()
        elements = arrayOfNulls(capacity)
        metadata = emptyMetadata(capacity)
        size = 0
        used = 0
        for (id in old) add(id as DownloadId)
    }

    private fun start(id: DownloadId, capacity: Int): Int = (id.hashCode() ushr 7) % capacity

    private fun byteAt(slot: Int): Int = ((metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xffL).toInt()

    private fun setByte(slot: Int, value: Int) {
        val shift = (slot and 7) shl 3
        val word = slot shr 3
        metadata[word] = (metadata[word] and (0xffL shl shift).inv()) or (value.toLong() shl shift)
    }

    private companion object {
        const val EMPTY = 0x80
        const val REMOVED = 0xfe
        const val EMPTY_WORD = -0x7f7f7f7f7f7f7f80L

        fun emptyMetadata(capacity: Int) = LongArray((capacity + 1) / 8 + 1) { EMPTY_WORD }
    }
}

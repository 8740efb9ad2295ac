// Stand-in for the Compose UI's accessibility and content-capture delegates and the text toolbar (renamed): the host has no accessibility or content-capture service, so they track ids and queue events that nothing reads.
package unnamed

import android.view.ActionMode
import java.util.concurrent.ArrayBlockingQueue

/** The accessibility delegate of an owner view: checks its semantics for changes when scheduled. */
class SemanticsDelegate(@JvmField val view: ComposeOwnerView) {
    @JvmField var checkScheduled = false

    /** Sends the events for what changed: no accessibility service listens here. */
    fun checkForSemanticsChanges() {}
}

/** Content capture's event kinds. */
enum class ContentCaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }

/** One content-capture event: a node id, when, its kind and (for appear) its structure. */
class ContentCaptureEvent(
    @JvmField val id: Int,
    @JvmField val timestamp: Long,
    @JvmField val type: ContentCaptureEventType,
    @JvmField val structure: Any?,
)

/** Tracks an owner view's semantics ids for content capture and queues appear/disappear events. */
class ContentCaptureTracker(@JvmField val view: ComposeOwnerView) {
    @JvmField var enabled = false
    @JvmField var previousIds = IntHashSet()
    @JvmField var previousRoot: Any? = null
    @JvmField val pendingEvents = ArrayList<ContentCaptureEvent>()
    @JvmField var currentTimestamp = 0L
    @JvmField val updateChannel = ArrayBlockingQueue<Unit>(1)
    @JvmField var checkScheduled = false

    fun isEnabled(): Boolean = enabled

    /** The ids of the current semantics nodes: the owner keeps no semantics tree here. */
    fun currentNodes(): IntHashSet = IntHashSet()

    /** Queues an appear event for each node under root that previousRoot lacks: both are empty here. */
    fun sendAppearEvents(root: Any?, previousRoot: Any?) {}

    fun updateNodes(nodes: IntHashSet) {
        previousIds = nodes
    }

    fun updateRoot() {
        previousRoot = view.getSemanticsOwner().getRoot()
    }
}

/**
 * A set of ints in open slots: elements holds the values, metadata one tag byte a slot (below 128
 * full, 0x80 empty, 0xFF the end), eight to a long, the first seven tags copied after the end.
 */
class IntHashSet {
    @JvmField var elements = IntArray(7)
    @JvmField var metadata = emptyMetadata(7)
    private var size = 0

    operator fun contains(value: Int): Boolean {
        for (slot in elements.indices) if (tag(slot) < 0x80 && elements[slot] == value) return true
        return false
    }

    fun add(value: Int): Boolean {
        if (contains(value)) return false
        if (size + 1 > elements.size * 7 / 8) grow()
        var slot = (value * -0x61c88647 ushr 7) % elements.size
        while (tag(slot) < 0x80) slot = (slot + 1) % elements.size
        elements[slot] = value
        setTag(slot, (value * -0x61c88647) and 0x7f)
        size++
        return true
    }

    private fun grow() {
        val old = elements
        val oldTags = IntArray(old.size) { tag(it) }
        val capacity = old.size * 2 + 1
        elements = IntArray(capacity)
        metadata = emptyMetadata(capacity)
        size = 0
        for (i in old.indices) if (oldTags[i] < 0x80) add(old[i])
    }

    private fun tag(slot: Int): Int = ((metadata[slot shr 3] ushr ((slot and 7) shl 3)) and 0xff).toInt()

    private fun setTag(slot: Int, tag: Int) {
        writeTag(slot, tag)
        if (slot < 7) writeTag(elements.size + 1 + slot, tag)
    }

    private fun writeTag(index: Int, tag: Int) {
        val shift = (index and 7) shl 3
        metadata[index shr 3] = (metadata[index shr 3] and (0xffL shl shift).inv()) or (tag.toLong() shl shift)
    }

    private companion object {
        /** capacity + 1 + 7 tags, all empty but the end tag. */
        fun emptyMetadata(capacity: Int): LongArray {
            val words = LongArray((capacity + 8 + 7) / 8) { -0x7f7f7f7f7f7f7f80L }
            val shift = (capacity and 7) shl 3
            words[capacity shr 3] = words[capacity shr 3] or (0xffL shl shift)
            return words
        }
    }
}

/** The text toolbar: the action mode it shows, or null. */
class ActionModeHost {
    @JvmField var actionMode: ActionMode? = null
}

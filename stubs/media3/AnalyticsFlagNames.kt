// Stand-in for Media3's analytics event flags (renamed): the set of event flags one listener iteration saw,
// and the time (with the playback position) an analytics event happened.
package unnamed

import android.util.SparseBooleanArray

/** A set of int flags, in the order they were added. */
class FlagSet(@JvmField val flags: SparseBooleanArray) {
    constructor(vararg values: Int) : this(SparseBooleanArray().also { set -> values.forEach { set.append(it, true) } })

    fun contains(flag: Int): Boolean = flags.get(flag)

    /** The flag at [index] (0 until flags.size()). */
    fun flagAt(index: Int): Int = flags.keyAt(index)
}

/** When an analytics event happened: the clock time and the window and position it belongs to. */
class TrackEntry(@JvmField val realtimeMs: Long, @JvmField val windowIndex: Int, @JvmField val positionMs: Long)

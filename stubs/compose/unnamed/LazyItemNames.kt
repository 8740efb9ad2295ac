// Stand-in for Compose's lazy-layout item internals and its snapshot read control: the items a lazy list
// holds, the factory that measures one of them, and reads that composition does not record.
package unnamed

/**
 * A point of the snapshot system as the lazy layouts read it: the stand-in keeps no snapshots, so
 * a read's observer is the composer that records it (see [Snapshots]).
 */
class StateSnapshot(@JvmField val readObserver: Any?) {
    companion object {
        /** Puts back the read observer that an entered snapshot replaced (see [SnapshotRegistry]). */
        @JvmStatic fun restore(previous: Any?) = SnapshotRegistry.restore(previous)
    }
}

/**
 * The stand-in's snapshot control: there is no snapshot object, a state read is recorded by the
 * active composer. A non-observable read runs with no composer active, and restoring puts it back.
 */
object Snapshots {
    @JvmStatic
    fun currentThreadSnapshot(): StateSnapshot? = Composer.active?.let { StateSnapshot(it) }

    /** Stops recording reads; what it returns is the recorder that [restoreNonObservable] restores. */
    @JvmStatic
    fun makeCurrentNonObservable(@Suppress("UNUSED_PARAMETER") snapshot: StateSnapshot?): Any? {
        val previous = Composer.active
        Composer.active = null
        return previous
    }

    @JvmStatic
    fun restoreNonObservable(@Suppress("UNUSED_PARAMETER") snapshot: StateSnapshot?, nonObservable: Any?, @Suppress("UNUSED_PARAMETER") readObserver: Any?) {
        Composer.active = nonObservable as Composer?
    }
}

/** The items of a lazy list as one state value: their content by index and the key of this set of items. */
class ItemsSnapshot(@JvmField val key: Any?, @JvmField val items: List<Any?>)

/** The content of the item at [index] of [items]. */
class ItemContent(@JvmField val index: Int, @JvmField val items: ItemsSnapshot)

// Stand-in for Compose's snapshot id set and the set of open snapshots (EventForwarder kind 18 records a newly taken snapshot as open under the snapshot lock).
package unnamed

/** A set of snapshot ids; [with] gives the set with one more id. */
class SnapshotIdSet private constructor(private val ids: Set<Int>) {
    fun with(id: Int): SnapshotIdSet = if (id in ids) this else SnapshotIdSet(ids + id)

    operator fun contains(id: Int): Boolean = id in ids

    companion object {
        @JvmField val EMPTY = SnapshotIdSet(emptySet())
    }
}

/** The ids of the open snapshots; the global snapshot is always open. Changed under SnapshotOps.SYNC. */
object SnapshotIds {
    @JvmField @Volatile var open: SnapshotIdSet = SnapshotIdSet.EMPTY.with(Snapshot.GLOBAL.key)
}

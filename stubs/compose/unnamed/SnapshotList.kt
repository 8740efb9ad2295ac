// Stand-in for Compose's snapshot state list (mutableStateListOf) and the snapshot calls its records go through: one global snapshot; reads in a composition are recorded, and a write composes again the compositions that read the list.
package unnamed

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/** The one snapshot that the stand-in's state lives in. */
class Snapshot private constructor() {
    /** The snapshot's id. */
    val key: Int get() = 1

    companion object {
        @JvmField val GLOBAL = Snapshot()
    }
}

/** A state list's record: the list, its modification count and its count of structural changes. */
class ListStateRecord(@JvmField var list: PersistentList<Any?>) {
    @JvmField var modification = 0
    @JvmField var structuralChange = 0
}

/** The builder that a state list's changes are made on. */
typealias ListBuilder = PersistentList.Builder<Any?>

/** An observable list: a change composes again every composition that read it. */
class SlotList : AbstractMutableList<Any?>() {
    @JvmField val firstRecord = ListStateRecord(persistentListOf())
    internal val readers = java.util.Collections.newSetFromMap(java.util.WeakHashMap<ComposeHost, Boolean>())

    private fun read(): PersistentList<Any?> = (SnapshotOps.readable(firstRecord, this) as ListStateRecord).list

    /** Changes the list under the lock; a changed list is written, counted and notified. */
    private fun <R> write(structural: Boolean, change: (PersistentList<Any?>) -> Pair<PersistentList<Any?>, R>): R {
        val result: R
        val changed: Boolean
        synchronized(SnapshotOps.SYNC) {
            val record = SnapshotOps.writableRecord(firstRecord, this, Snapshot.GLOBAL) as ListStateRecord
            val (updated, r) = change(record.list)
            result = r
            changed = updated != record.list
            if (changed) {
                record.list = updated
                record.modification++
                if (structural) record.structuralChange++
            }
        }
        if (changed) SnapshotOps.notifyWrite(Snapshot.GLOBAL, this)
        return result
    }

    override val size: Int get() = read().size
    override fun get(index: Int): Any? = read()[index]
    override fun add(index: Int, element: Any?) = write(true) { Pair(it.add(index, element), Unit) }
    override fun removeAt(index: Int): Any? = write(true) { Pair(it.removeAt(index), it[index]) }
    override fun set(index: Int, element: Any?): Any? = write(false) { Pair(it.set(index, element), it[index]) }
    override fun clear() = write(true) { Pair(it.clear(), Unit) }

    override fun toString() = "SnapshotStateList(value=${firstRecord.list})"
}

/** The snapshot calls of the state records. */
object SnapshotOps {
    /** Held while a writable record is taken and changed. */
    @JvmField val SYNC = Any()

    @JvmStatic fun current(record: Any?): Any? = record

    /** The record to read; a read during a composition is recorded for the list. */
    @JvmStatic fun readable(record: Any?, state: Any?): Any? {
        val composer = Composer.active
        if (composer != null && state is SlotList) synchronized(state.readers) { state.readers.add(composer.host) }
        return record
    }

    @JvmStatic fun currentSnapshot(): Snapshot = Snapshot.GLOBAL

    @JvmStatic fun writableRecord(record: Any?, state: Any?, snapshot: Snapshot): Any? = record

    /** Composes again the compositions that read the state. */
    @JvmStatic fun notifyWrite(snapshot: Snapshot, state: Any?) {
        if (state !is SlotList) return
        val hosts = synchronized(state.readers) { ArrayList(state.readers) }
        hosts.forEach { it.invalidate() }
    }
}

/** The persistent list that a state list's record holds. */
typealias PersistentSlotList = PersistentList<Any?>

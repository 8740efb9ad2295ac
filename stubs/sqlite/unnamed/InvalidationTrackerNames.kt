// Stand-in for Room's invalidation tracker as the merged runnables name it: the database it watches, the
// query record, the observers and their snapshot iterator. Writes to tracked tables set invalidated = 1 in
// room_table_modification_log; the refresh runnable (TaskRunnable2 kind 11) reads and clears those rows and
// tells each observer which table ids changed.
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/** A query's SQL and its bound arguments. */
class QueryRecord(@JvmField val sql: String, @JvmField val args: Array<Any?>?)

/** Opens the database for writing. */
fun interface DbOpenHelper {
    fun writableDatabase(): SQLiteDatabase
}

/** The watched database: its open helper and the lock held while it must not close. */
class TrackedDatabase(@JvmField val openHelper: DbOpenHelper) {
    @JvmField val closeLock: Lock = ReentrantLock()

    fun query(record: QueryRecord): Cursor =
        openHelper.writableDatabase().rawQuery(record.sql, record.args?.map { it?.toString() }?.toTypedArray())

    fun inTransaction(): Boolean = openHelper.writableDatabase().inTransaction()
}

/** Told of the ids of the tables that changed. */
fun interface ObserverWrapper {
    fun onTablesInvalidated(invalidatedTables: Set<*>)
}

/** Iterates over a snapshot of the observers, so one may be removed meanwhile. */
class SafeMapIterator(entries: List<Map.Entry<Any?, ObserverWrapper>>) : Iterator<Map.Entry<Any?, ObserverWrapper>> {
    private val snapshot = entries.iterator()

    override fun hasNext(): Boolean = snapshot.hasNext()

    override fun next(): Map.Entry<Any?, ObserverWrapper> = snapshot.next()
}

/** The observers by their key. */
class ObserverMap : Iterable<Map.Entry<Any?, ObserverWrapper>> {
    private val map = LinkedHashMap<Any?, ObserverWrapper>()

    fun put(key: Any?, observer: ObserverWrapper) = synchronized(this) { map.put(key, observer) }

    fun remove(key: Any?) = synchronized(this) { map.remove(key) }

    override fun iterator(): Iterator<Map.Entry<Any?, ObserverWrapper>> = SafeMapIterator(map.entries.toList())
}

class TableInvalidationTracker(@JvmField val database: TrackedDatabase) {
    @JvmField val pendingRefresh = AtomicBoolean(false)
    @JvmField val observerMap = ObserverMap()
    /** Clears the invalidated flags; set up by ensureInitialized. */
    @JvmField var cleanupStatement: SQLiteStatement? = null

    /** Creates the log table and the cleanup statement once; false while the database is not open. */
    fun ensureInitialized(): Boolean {
        if (cleanupStatement != null) return true
        val db = database.openHelper.writableDatabase()
        if (!db.isOpen) return false
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
        cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
        return true
    }
}

// Stand-in for Google's datatransport runtime under the merged code's names: work run under the store's
// guard, the SQLite event store (its database, clock and transactions), the function that loads the
// contexts with pending events, the transport context, and the scheduler of uploads.
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.util.Base64

/** Work run while holding the store's guard. */
interface CriticalSection {
    fun execute(): Any?
}

/** A clock the store stamps times with. */
fun interface StoreClock {
    fun currentTime(): Long
}

/** Where a batch of events goes: a backend, its extras and a priority. */
class DeliveryContext(
    @JvmField val backendName: String,
    @JvmField val extras: ByteArray?,
    @JvmField val priority: Int,
)

/** The event store: its database (through the helper), its clock, and transactions over it. */
open class EventStore(private val helper: DatabaseHelper, @JvmField val clock: StoreClock) {
    fun database(): SQLiteDatabase = helper.writableDatabase

    fun getDatabase(): SQLiteDatabase = database()

    @JvmField val config = StoreConfig()

    /** Adds [count] to the dropped events of [logSource] for [reason]. */
    fun recordDropped(count: Int, reason: DropReason, logSource: String) {
        val db = database()
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, " +
                "events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))",
        )
        db.execSQL(
            "INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
            arrayOf<Any>(logSource, reason.number),
        )
        db.execSQL(
            "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
            arrayOf<Any>(count, logSource, reason.number),
        )
    }

    companion object {
        /** Runs [function] over the cursor, then closes it. */
        @JvmStatic
        fun queryWith(cursor: android.database.Cursor, function: (android.database.Cursor) -> Any?): Any? = cursor.use { function(it) }
    }

    /** Runs the function in one transaction; it is kept only if the function returns. */
    fun inTransaction(function: StoreFunction): Any? {
        val db = database()
        db.beginTransaction()
        try {
            val result = function.invoke(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}

/** A function over the store's database; kind 3 loads the contexts that have events waiting. */
class StoreFunction(@JvmField val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? {
        val contexts = ArrayList<DeliveryContext>()
        db.rawQuery(
            "SELECT distinct t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf(),
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val extras = cursor.getString(2)
                contexts.add(DeliveryContext(cursor.getString(0), extras?.let { Base64.decode(it, Base64.DEFAULT) }, cursor.getInt(1)))
            }
        }
        return contexts
    }
}

/** Holds the event store. */
interface StoreHolder {
    val store: Any?
}

/** Schedules an upload of a context's events. */
interface UploadScheduler {
    fun schedule(context: DeliveryContext, attemptNumber: Int, force: Boolean)
}

/** Holds the store and the scheduler that uploads its contexts. */
interface ContextScheduler {
    val store: Any?
    val scheduler: Any?
}

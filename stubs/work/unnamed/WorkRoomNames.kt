// Stand-in for Room's pooled query (RoomSQLiteQuery) and WorkManager's dependency insertion adapter.
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase_Impl

/** A query with its bound string arguments (1-based). */
class SqlQuery private constructor(@JvmField val sql: String, argCount: Int) {
    private val args = arrayOfNulls<String>(argCount)

    fun bindString(index: Int, value: String?) {
        args[index - 1] = value
    }

    fun arguments(): Array<String?> = args.copyOf()

    fun release() {
        args.fill(null)
    }

    companion object {
        @JvmStatic
        fun acquire(argCount: Int, sql: String) = SqlQuery(sql, argCount)
    }
}

/** Inserts dependencies (work id, prerequisite id) into the work database, replacing none. */
class DependencyAdapter(private val db: WorkDatabase_Impl?, private val kind: Int) {
    fun insert(workSpecId: String, prerequisiteId: String) {
        val values = ContentValues()
        values.put("work_spec_id", workSpecId)
        values.put("prerequisite_id", prerequisiteId)
        db!!.database.insertWithOnConflict("dependency", null, values, SQLiteDatabase.CONFLICT_IGNORE)
    }
}

// Stand-in names for Room's pooled query, database and insertion adapter as WorkManager's preference DAO code names them, onto the work stand-in's SqlQuery and database.
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.work.impl.WorkDatabase_Impl

/** A pooled query: c acquires, a binds a string, h releases. */
fun SqlQuery.Companion.c(argCount: Int, sql: String): SqlQuery = SqlQuery.acquire(argCount, sql)

fun SqlQuery.a(index: Int, value: String?) = bindString(index, value)

fun SqlQuery.h() = release()

/** The work database with its transactions. */
fun WorkDatabase_Impl.beginTransaction() = database.beginTransaction()

fun WorkDatabase_Impl.setTransactionSuccessful() = database.setTransactionSuccessful()

fun WorkDatabase_Impl.endTransaction() = database.endTransaction()

/** Inserts preferences (kind 1) into the database, replacing a row of the same key (e). */
class mz1(private val db: WorkDatabase_Impl?, private val kind: Int) {
    fun e(preference: PreferenceRow) {
        val values = ContentValues()
        values.put("key", preference.key)
        values.put("long_value", preference.value)
        db!!.database.insertWithOnConflict("Preference", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}

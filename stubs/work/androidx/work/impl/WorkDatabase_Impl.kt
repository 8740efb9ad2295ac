// Stand-in for WorkManager's Room database: an in-memory SQLite database with the dependency, work spec and preference tables.
package androidx.work.impl

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import unnamed.SqlQuery

open class WorkDatabase_Impl : WorkDatabase() {
    /**
     * An in-memory database, unlike WorkManager's file-backed Room one, so every row is lost with
     * the process.
     */
    val database: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).also {
            it.execSQL("CREATE TABLE IF NOT EXISTS dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, PRIMARY KEY(work_spec_id, prerequisite_id))")
            it.execSQL("CREATE TABLE IF NOT EXISTS workspec (id TEXT NOT NULL, state INTEGER NOT NULL, content_uri_triggers BLOB NOT NULL DEFAULT x'', PRIMARY KEY(id))")
            it.execSQL("CREATE TABLE IF NOT EXISTS Preference (key TEXT NOT NULL, long_value INTEGER, PRIMARY KEY(key))")
        }
    }

    override fun workSpecDao(): Any = unnamed.WorkSpecDaoImpl(this)

    override fun preferenceDao(): unnamed.PreferenceDao = unnamed.VariantHolder(this)

    fun assertNotSuspendingTransaction() {}

    fun query(query: SqlQuery, signal: CancellationSignal?): Cursor =
        database.rawQuery(query.sql, query.arguments(), signal)
}

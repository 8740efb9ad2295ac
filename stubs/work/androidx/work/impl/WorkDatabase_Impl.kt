// Stand-in for WorkManager's Room database: an in-memory SQLite database with the dependency table.
package androidx.work.impl

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.CancellationSignal
import unnamed.SqlQuery

open class WorkDatabase_Impl {
    val database: SQLiteDatabase by lazy {
        SQLiteDatabase.create(null).also {
            it.execSQL("CREATE TABLE IF NOT EXISTS dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, PRIMARY KEY(work_spec_id, prerequisite_id))")
        }
    }

    fun assertNotSuspendingTransaction() {}

    fun query(query: SqlQuery, signal: CancellationSignal?): Cursor =
        database.rawQuery(query.sql, query.arguments(), signal)
}

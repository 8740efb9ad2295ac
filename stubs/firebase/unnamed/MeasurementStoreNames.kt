// Stand-in for Firebase Analytics' measurement store as TaskRunnable2 kind 27 names it: the local SQLite database of
// raw events (each with its name, timestamp and elapsed time) and the measurement host whose log takes its errors.
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The measurement database; [service] is the host whose log takes its errors. */
class MeasurementStore(context: Context, @JvmField val service: MeasurementHost) {
    private val helper = object : SQLiteOpenHelper(context, "google_app_measurement.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS raw_events (app_id TEXT NOT NULL, name TEXT NOT NULL, timestamp INTEGER NOT NULL, elapsed_time INTEGER NOT NULL, data BLOB)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun writableDatabase(): SQLiteDatabase = helper.writableDatabase
}

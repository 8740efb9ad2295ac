// Stand-in for androidx.sqlite's open-helper factory under the merged code's names: the factory, its
// configuration and callback, and the framework helper (over android.database.sqlite.SQLiteOpenHelper).
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Opens a database. */
interface DatabaseHelper {
    val databaseName: String?
    val writableDatabase: SQLiteDatabase
    fun close()
}

/** Creates, upgrades and downgrades a database of a version. */
abstract class DatabaseCallback(@JvmField val version: Int) {
    open fun onConfigure(db: SQLiteDatabase) {}
    abstract fun onCreate(db: SQLiteDatabase)
    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    open fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        throw android.database.sqlite.SQLiteException("Can't downgrade database from version $oldVersion to $newVersion")
    }
    open fun onOpen(db: SQLiteDatabase) {}
}

/** What to open: the file's name (null for an in-memory database) and its callback. */
class DatabaseConfig(@JvmField val context: Context, @JvmField val name: Any?, @JvmField val callback: Any)

/** Makes a helper for a configuration. */
interface DatabaseFactory {
    fun createDatabase(config: DatabaseConfig): DatabaseHelper?
}

/**
 * The framework helper. With [useNoBackupDirectory] the file lives in the app's no-backup directory;
 * [allowDataLossOnRecovery] is kept for the caller's sake (this helper never deletes a file).
 */
class FrameworkDatabaseHelper(
    context: Context,
    private val name: String?,
    private val callback: DatabaseCallback,
    useNoBackupDirectory: Boolean,
    @Suppress("UNUSED_PARAMETER") allowDataLossOnRecovery: Boolean,
) : DatabaseHelper {
    private val path: String? =
        if (name != null && useNoBackupDirectory) java.io.File(context.noBackupFilesDir, name).absolutePath else name

    private val helper = object : SQLiteOpenHelper(context, path, null, callback.version) {
        override fun onConfigure(db: SQLiteDatabase) = callback.onConfigure(db)
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onUpgrade(db, oldVersion, newVersion)
        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = callback.onDowngrade(db, oldVersion, newVersion)
        override fun onOpen(db: SQLiteDatabase) = callback.onOpen(db)
    }

    override val databaseName: String? get() = name
    override val writableDatabase: SQLiteDatabase get() = helper.writableDatabase
    override fun close() = helper.close()
}

// Stand-in for Firebase Crashlytics' report files (renamed): the directories reports are kept in, the filter
// for the cached report files and the store that deletes them.
package unnamed

import java.io.File
import java.io.FilenameFilter

/** The crash reporter's directories: its files and the report, priority report and native report folders. */
class ReportFileStore(
    @JvmField val filesDir: Any?,
    @JvmField val reportsDir: Any?,
    @JvmField val priorityReportsDir: Any?,
    @JvmField val nativeReportsDir: Any?,
) {
    companion object {
        /** The files of a directory listing (none when the listing failed). */
        @JvmStatic
        fun listOf(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}

/** The cached report files: those whose names end in ".cls". */
class ReportFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = name.endsWith(".cls")
}

/** The stored reports, in the store's directories. */
class ReportPersistence(@JvmField val fileStore: ReportFileStore) {
    companion object {
        /** Deletes the files, folders with all they hold. */
        @JvmStatic
        fun deleteAll(files: List<File>) {
            for (file in files) file.deleteRecursively()
        }
    }
}

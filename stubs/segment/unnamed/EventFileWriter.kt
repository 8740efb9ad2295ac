// Stand-in for Segment analytics' event file store as the merged action calls it: events are appended to a batch file (a JSON object whose "batch" array holds them); a file past its size limit is finished and the next one opened.
package unnamed

import java.io.File

/** The file the events go into now; openFile opens (and if new, creates) one by name. */
class EventFileStorage(private val directory: File) {
    var currentFile: File? = null
        private set

    /** Makes name the current file; true when the file was created now (so it is empty). */
    fun openFile(name: String): Boolean {
        directory.mkdirs()
        val file = File(directory, name)
        currentFile = file
        return file.createNewFile()
    }

    fun append(text: String) {
        currentFile?.appendText(text)
    }
}

/**
 * Writes the events of one write key: [fileName] is what a new batch file starts with; the files
 * are named by write key and index, the one being written ending in .tmp.
 */
class EventFileWriter(
    @JvmField val storage: EventFileStorage,
    @JvmField val writeKey: String,
) {
    @JvmField val fileName: String = "{\"batch\":["
    @JvmField var index: Int = 0

    companion object {
        @JvmStatic fun nextFileName(writer: EventFileWriter): String = "${writer.writeKey}-${writer.index}.tmp"

        /** Closes the current batch and keeps it under its name without .tmp; the next file takes the next index. */
        @JvmStatic fun finishFile(writer: EventFileWriter) {
            val file = writer.storage.currentFile ?: return
            if (!file.exists()) return
            writer.storage.append("],\"sentAt\":\"${java.time.Instant.now()}\",\"writeKey\":\"${writer.writeKey}\"}")
            file.renameTo(File(file.parentFile, file.name.removeSuffix(".tmp")))
            writer.index += 1
        }
    }
}

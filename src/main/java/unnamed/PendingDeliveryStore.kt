/*
 * Keeps a list of SnapshotEntry as JSON in one file under the app's files directory, rewriting the
 * whole file on each change. add and removeByMessageId do their read-modify-write under lock;
 * readAll and writeAll take no lock themselves. Unreadable content reads as empty, and write
 * errors are only logged.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class PendingDeliveryStore(context: Context, serializer: KSerializer<SnapshotEntry>, val logger: LogSink) {

    val file = File(
        context.applicationContext.filesDir,
        "cio_pending_push_delivery.json",
    )
    val lock = ReentrantLock()
    val listSerializer = ListSerializer(serializer)

    fun add(entry: SnapshotEntry) = lock.withLock {
        val all = ArrayList(readAll())
        all.add(entry)
        // The oldest entries sit at the front, so with 100 stored, adding one removes index 0 and
        // keeps 100.
        while (all.size > Constants.MAX_PENDING_DELIVERIES) {
            all.removeAt(0)
        }
        writeAll(all)
    }

    /** @return true if an entry was removed */
    fun removeByMessageId(messageId: String): Boolean = lock.withLock {
        val all = readAll()
        // Every entry whose pushMetric equals messageId is dropped, not just the first one.
        val remaining = all.filterTo(ArrayList()) { it.pushMetric != messageId }
        // When nothing matches, the file is left untouched.
        if (remaining.size == all.size) return false
        writeAll(remaining)
        true
    }

    fun readAll(): List<SnapshotEntry> {
        if (!file.exists()) return emptyList()
        return try {
            val raw = file.readText(Charsets.UTF_8)
            if (raw.isBlank()) return emptyList()
            // A failed decode returns an empty list, so the next add overwrites the unreadable
            // file.
            JsonFormat.decodeFromString(listSerializer, raw) as List<SnapshotEntry>
        } catch (e: Exception) {
            logger.log(
                LogLevel.ERROR,
                "Failed to read pending delivery store ${file.name}; treating as empty",
                "PendingDeliveryStore",
                e,
            )
            emptyList()
        }
    }

    fun writeAll(all: ArrayList<SnapshotEntry>) {
        try {
            val encoded = JsonFormat.encodeToString(listSerializer, all)
            file.writeText(encoded, Charsets.UTF_8)
        } catch (e: Exception) {
            logger.log(
                LogLevel.ERROR,
                "Failed to write pending delivery store ${file.name}",
                "PendingDeliveryStore",
                e,
            )
        }
    }

    private object Constants {
        const val MAX_PENDING_DELIVERIES = 100
    }
}

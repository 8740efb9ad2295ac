// Stand-in for Google's datatransport runtime (renamed): the event store's settings, its record of
// dropped events (how many of a log source's events were dropped, and why) and the report built from
// that record (DatabaseTask kind 0), with the builder the report is filled in.
package unnamed

import android.database.Cursor

/** Why events were dropped. */
enum class DropReason(@JvmField val number: Int) {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6);

    companion object {
        @JvmStatic
        fun forNumber(number: Int): DropReason = values().firstOrNull { it.number == number } ?: REASON_UNKNOWN
    }
}

/** The store's settings: how long an event is kept before it expires. */
class StoreConfig(@JvmField val eventTtlMs: Long = 7L * 24 * 60 * 60 * 1000)

/** How many events of one source were dropped for one reason. */
data class DroppedCount(@JvmField val count: Long, @JvmField val reason: DropReason)

/** One log source's dropped events. */
data class LogSourceDrops(@JvmField val logSource: String, @JvmField val drops: List<DroppedCount>)

/** The report of dropped events: its window (header), the drops by source (entries), the storage summary, the app's name. */
data class DroppedEventsReport(
    @JvmField val header: Any?,
    @JvmField val entries: List<LogSourceDrops>,
    @JvmField val summary: Any?,
    @JvmField val name: String,
) {
    companion object {
        /** The id of the default report. */
        @JvmField val DEFAULT_ID: Int = 0
    }
}

/** The fields of a dropped-events report while it is filled; kind and flag are its caller's tags. */
class MetricsReportBuilder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField var header: Any? = null
    @JvmField var entries: MutableList<LogSourceDrops> = ArrayList()
    @JvmField var summary: Any? = null
    @JvmField var name: String = ""
}

/**
 * Reads the dropped-event rows (log source, reason, count) into [accumulator] by source and returns
 * the report that [builder] holds with them.
 */
class QueryCallback(
    @JvmField val store: EventStore,
    @JvmField val accumulator: MutableMap<Any?, Any?>,
    @JvmField val builder: MetricsReportBuilder,
    @JvmField val kind: Int,
) : (Cursor) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            val drops = accumulator.getOrPut(source) { ArrayList<DroppedCount>() } as MutableList<DroppedCount>
            drops.add(DroppedCount(cursor.getLong(2), DropReason.forNumber(cursor.getInt(1))))
        }
        for ((source, drops) in accumulator) {
            builder.entries.add(LogSourceDrops(source as String, drops as List<DroppedCount>))
        }
        return DroppedEventsReport(builder.header, builder.entries, builder.summary, builder.name)
    }
}

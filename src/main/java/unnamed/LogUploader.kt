package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/** Uploads batches of log entries to the logs endpoint, encoded by [json]. */
class LogUploader(@JvmField val json: JsonEncoder)

/** One upload's entries. */
class LogBatch(@JvmField val entries: List<*>)

/** Encodes a batch as {"logs": [...]}, each entry as JSON (maps as objects, others as text). */
class JsonEncoder {
    fun encode(batch: LogBatch): String =
        JsonObject(mapOf("logs" to JsonArray(batch.entries.map { SegmentSink.toJson(it) }))).toString()
}

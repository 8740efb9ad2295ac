package unnamed

import android.os.Bundle
import android.util.Log

/** Takes the events that a logging wrapper reports (API calls, analytics, ads). */
interface EventReporter {
    fun report(event: Any)

    /** Reports a named event with its parameters. */
    fun report(name: String, params: Map<String, *>) = report(TrackingEvent(name, "null", params))
}

/** The level of a reported log line. */
enum class LogLevel { NONE, ERROR, INFO, DEBUG }

/** One log line for the reporter: its level, tag (or endpoint) and message. */
data class LogEvent(val level: LogLevel, val tag: String, val message: String?)

/** An analytics event: its name (url), the page it happened on, and its parameters. */
data class TrackingEvent(val url: String, val currentPage: String, val eventData: Map<*, *>)

/** A reported image event: thumbnail url, its argument, alt text, whether blurred, and price. */
data class ReportEvent(
    val thumbnailUrl: String?,
    val arg: String?,
    val alt: String,
    val isBlurred: Boolean,
    val awaitedPriceUS: Double?,
)

/** Writes a message to the debug log under the wrapper's tag. */
class LogLambda(private val logger: Logger3, private val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        logger.log("FlexibleWrapper", message)
    }
}

/** Takes an analytics event by its parameters and name. */
interface EventReceiver {
    fun onEvent(parameters: Bundle, name: String)
}

/** Keeps the analytics events it receives, in order; a copy starts from the same events. */
class EventRecorder() : EventReceiver {
    val events = ArrayList<Pair<String, Bundle>>()

    constructor(other: EventRecorder) : this() {
        events.addAll(other.events)
    }

    override fun onEvent(parameters: Bundle, name: String) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Recorded event: $name")
        }
        events.add(name to parameters)
    }
}

/** The defaults that a new wrapper of type 24 copies: an empty recorder and ten zero counters. */
object WrapperDefaults {
    @JvmField
    val DEFAULT = FlexibleWrapper(EventRecorder(), false, LongArray(10), 24)
}

/** An unchanging map of values. */
class ValueMap(@JvmField val values: Map<Any?, Any?>) {
    override fun equals(other: Any?) = other is ValueMap && other.values == values
    override fun hashCode() = values.hashCode()
    override fun toString() = values.toString()

    companion object {
        @JvmField
        val EMPTY = ValueMap(emptyMap())
    }
}

/** A linked source as the wrapper of type 2 keeps it. */
interface LinkedSource

/** A linked target as the wrapper of type 2 keeps it. */
interface LinkedTarget

/** The extra argument of the wrapper of type 5, which it does not keep. */
interface ExtraArgument

/** Appends the excluded ids to a JSON array, as strings. */
class ListAppender(private val items: List<*>?, private val kind: Int) : (ArrayBuilder) -> Unit {
    override fun invoke(builder: ArrayBuilder) {
        items?.forEach { builder.add(kotlinx.serialization.json.JsonPrimitive(it?.toString())) }
    }
}

/** A directory that the wrapper's markers are created in. */
class FileStore(@JvmField val rootDir: Any?)

/** The file store's option of the marker wrapper. */
class FileStoreOption(@JvmField val value: Int)

/** Joins strings (the wrapper's device name). */
fun Text.Companion.concat(vararg parts: String): String = parts.joinToString("")

/** A typed entry of a list that the wrapper reads; kind 1 is the one it selects. */
class Entry(@JvmField val kind: Int, @JvmField val value: String?)

/** Thrown when an entry's value can't be read. */
class EntryFormatException(message: String) : Exception(message)

/** A selected entry, read: its value must not be blank. */
class ParsedEntry(entry: Entry) {
    @JvmField
    val value: String = entry.value?.takeIf { it.isNotBlank() } ?: throw EntryFormatException("Empty entry of kind ${entry.kind}")
}

/** A feature that a component provides (the wrapper is one). */
interface Feature

// Stand-in for the ads SDK's JSON object reader and its error log (the messages of the failures it recorded).
package unnamed

import org.json.JSONObject

/** A JSON object as the SDK reads it. */
class JsonObj(private val json: JSONObject) {
    /** The member name, or null when it is absent or JSON null. */
    fun get(name: String): JsonValue? = if (json.has(name) && !json.isNull(name)) JsonValue(json.get(name)) else null
}

/** One JSON value. */
class JsonValue(private val value: Any) {
    fun asInt(): Int = if (value is Number) value.toInt() else value.toString().trim().toInt()

    fun asBoolean(): Boolean = if (value is Boolean) value else value.toString().trim().toBoolean()

    /** The value as a string; a number or boolean gives its JSON text. */
    fun asString(): String = value.toString()

    /** The value as an object; anything else fails with the type it has. */
    fun asObject(): JsonObj = JsonObj(value as? JSONObject ?: throw IllegalStateException("Not a JSON object: ${value.javaClass.simpleName}"))
}

/** The SDK's log of failures: each record keeps the failure and the messages added to it. */
object ErrorLog {
    class Record(@JvmField val error: Throwable, @JvmField val cause: Throwable?) {
        @JvmField val messages: MutableList<String> = ArrayList()
    }

    private val records = ArrayList<Record>()

    @JvmStatic fun record(error: Throwable, cause: Throwable?): Record = synchronized(records) {
        Record(error, cause).also { records.add(it) }
    }
}

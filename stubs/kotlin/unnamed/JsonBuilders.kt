// Stand-in for kotlinx-serialization's JsonObjectBuilder/JsonArrayBuilder and their put helpers, whose constructors the library keeps internal.
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ObjectBuilder {
    private val content = LinkedHashMap<String, JsonElement>()

    fun put(key: String, element: JsonElement): JsonElement? = content.put(key, element)

    fun build(): JsonObject = JsonObject(content)
}

class ArrayBuilder {
    /**
     * Callers can read and change this list directly in this stub, unlike kotlinx-serialization's
     * JsonArrayBuilder, whose content is private.
     */
    val content = ArrayList<JsonElement>()

    fun add(element: JsonElement): Boolean = content.add(element)
}

object JsonPuts {
    @JvmStatic
    fun putString(builder: ObjectBuilder, key: String, value: String?): JsonElement? = builder.put(key, JsonPrimitive(value))

    @JvmStatic
    fun putNumber(builder: ObjectBuilder, key: String, value: Number?): JsonElement? = builder.put(key, JsonPrimitive(value))
}

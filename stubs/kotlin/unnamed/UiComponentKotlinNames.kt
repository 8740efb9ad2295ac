// Stand-in for the Kotlin and kotlinx pieces that UiComponentsKt names: comparators chained by a selector, the empty coroutine context, an atomically updated holder, and the JSON tree decoder with its node types.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** A comparator made from a comparing function (Kotlin's Comparator SAM adapter). */
class CompareAdapter(private val compare: Function2<*, *, *>) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = (compare as Function2<Any?, Any?, Int>).invoke(a, b)
}

/** Compares by first, and where first finds a tie, by the values selector gives (Comparator.thenBy). */
class CombinedHandler(private val kind: Int, private val first: Comparator<Any?>, private val selector: Function1<*, *>) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int {
        val byFirst = first.compare(a, b)
        if (byFirst != 0) return byFirst
        val select = selector as Function1<Any?, Comparable<Any>?>
        return compareValues(select(a), select(b))
    }
}

/** The empty coroutine context, under the name the ad code reads it by. */
object EmptyContext {
    @JvmField val INSTANCE: CoroutineContext = EmptyCoroutineContext
}

/** An object whose one volatile field is updated by compare-and-set. */
open class AtomicHolder {
    @Volatile @JvmField var value: Any? = null
}

typealias JsonConfig = Json
typealias JsonNode = JsonElement
typealias JsonArrayNode = JsonArray
typealias JsonObjectNode = JsonObject

fun JsonElement.asArray(): JsonArray = jsonArray

/** The array's elements in order. */
val JsonArray.elements: List<JsonElement>
    get() = this

/** The object as an org.json object, as the ad SDK's readers take it. */
fun JsonElement.asObject(): org.json.JSONObject = org.json.JSONObject(jsonObject.toString())

/**
 * Decodes a polymorphic value's object: element without its discriminator key (the class's name, already read), decoded
 * by the concrete serializer.
 */
class JsonTreeReader(
    private val json: Json,
    private val element: JsonObject,
    private val discriminator: String,
    @Suppress("UNUSED_PARAMETER") descriptor: SerialDescriptor,
) {
    fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T =
        json.decodeFromJsonElement(deserializer, JsonObject(element - discriminator))
}

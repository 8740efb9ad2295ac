// Stand-in for androidx.navigation's typed routes: reads a @Serializable route class back from an entry's arguments.
package androidx.navigation

import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

private val routeJson = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

/** Decodes a route of type [T] from the values that [value] gives for its property names. */
fun <T> decodeRoute(serializer: KSerializer<T>, value: (String) -> Any?): T {
    val descriptor = serializer.descriptor
    val fields = LinkedHashMap<String, kotlinx.serialization.json.JsonElement>()
    for (i in 0 until descriptor.elementsCount) {
        val name = descriptor.getElementName(i)
        fields[name] = when (val v = value(name)) {
            null -> if (descriptor.isElementOptional(i)) continue else JsonNull
            is Boolean -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            is Enum<*> -> JsonPrimitive(v.name)
            else -> JsonPrimitive(v.toString())
        }
    }
    return routeJson.decodeFromJsonElement(serializer, JsonObject(fields))
}

inline fun <reified T : Any> SavedStateHandle.toRoute(): T = decodeRoute(serializer<T>()) { get<Any?>(it) }

@Suppress("DEPRECATION")
inline fun <reified T : Any> NavBackStackEntry.toRoute(): T = decodeRoute(serializer<T>()) { arguments?.get(it) }

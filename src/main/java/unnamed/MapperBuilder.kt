package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Writes the events it has a serializer for as JSON; the serializers come from its registry. */
class MapperBuilder @JvmOverloads constructor(registry: RegistryBuilder? = null) {
    val serializers: Map<Class<*>, KSerializer<*>> = registry?.serializers?.toMap() ?: emptyMap()

    /** The event as JSON, or null when no serializer is registered for its class. */
    @Suppress("UNCHECKED_CAST")
    fun encode(event: Any): String? {
        val serializer = serializers[event.javaClass] as KSerializer<Any>? ?: return null
        return Json.encodeToString(serializer, event)
    }
}

// Stand-in for Firebase parts that PolymorphicDispatcher plays: a component factory, the transport's event transformer, the sessions
// SDK's session event and its JSON encoding, and Remote Config's fetch result.
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** Builds a component from the container that asks for it. */
fun interface ComponentFactoryFn {
    fun create(container: Any?): Any?
}

/** Turns an event into the bytes that the transport sends. */
fun interface BytesEncoder {
    fun apply(value: Any?): Any?
}

/** Turns one value into another. */
fun interface ValueTransformer {
    fun apply(value: Any?): Any?
}

/** What happened in a session. */
@Serializable
enum class SessionEventKind { EVENT_TYPE_UNKNOWN, SESSION_START }

/** A session event: its kind and the session it belongs to. */
@Serializable
class SessionEventData(@JvmField val eventType: SessionEventKind, @JvmField val sessionId: String)

/** Encodes session events. */
object SessionEventEncoder {
    class JsonEncoder {
        fun encode(event: SessionEventData): String = Json.encodeToString(SessionEventData.serializer(), event)
    }

    @JvmField val JSON = JsonEncoder()
}

/** A finished config fetch: its status. */
class FetchResult(@JvmField val status: Int)

/** What a component is provided by (ProviderSpec-built dispatchers are kind 8). */
class ProviderSpec

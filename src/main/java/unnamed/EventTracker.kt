package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * The app's own event stream ({"name": ..., more fields}): events are sent on the tracker's
 * [scope], so they outlive the screen that tracked them, and reach whoever collects [events].
 */
class EventTracker {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val sent = MutableSharedFlow<JsonObject>(extraBufferCapacity = 64)

    val events: SharedFlow<JsonObject> = sent.asSharedFlow()

    /** Tracks the event [name] with [properties] (strings, numbers, booleans or null). */
    fun track(name: String, properties: Map<String, Any?> = emptyMap()) {
        val event = buildJsonObject {
            put("name", JsonPrimitive(name))
            for ((key, value) in properties) {
                val raw = if (value is AnalyticsParam) value.raw else value
                put(
                    key,
                    when (raw) {
                        null -> JsonNull
                        is Number -> JsonPrimitive(raw)
                        is Boolean -> JsonPrimitive(raw)
                        else -> JsonPrimitive(raw.toString())
                    }
                )
            }
        }
        scope.launch { send(event) }
    }

    /** A subscription purchase of [productId] started, in the store app or on the web ([provider]). */
    fun logPurchase(productId: String, provider: String) {
        track("click_sub", mapOf("sku" to productId, "provider" to provider))
    }

    /** A special offer is due, from [source] (the same event as OfferTracker.track). */
    fun schedule(source: OfferSource) {
        track("offer_source", mapOf("source" to source.name.lowercase()))
    }

    suspend fun send(event: JsonObject) {
        Log.i(TAG, event.toString())
        sent.emit(event)
    }

    private companion object {
        const val TAG = "EventTracker"
    }
}

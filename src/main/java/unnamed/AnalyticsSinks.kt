/*
 * Forwards each analytics event to Firebase Analytics or Segment, turning its property map into
 * the form each library takes. The Firebase sink builds a fresh Bundle per event, widening ints to
 * longs and floats to doubles and storing booleans and other types as strings. The Segment sink
 * converts the map to JSON recursively, so nested maps and lists keep their shape.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.segment.analytics.kotlin.core.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Sends the app's events to Firebase Analytics, each property as a bundle value of its own type. */
class FirebaseAnalyticsSink(context: Context) : AnalyticsSink {
    @JvmField val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** Whether the user id has been set on [analytics] (CollectorAdapter kind 9 sets it). */
    @JvmField val userIdSet = MutableStateFlow(false)

    override fun send(eventName: String, properties: Map<String, Any?>) {
        val params = Bundle()
        for ((key, value) in properties) {
            // An Int 3 is stored as the long 3, and a Boolean true as the string "true".
            when (value) {
                // Null values are left out of the bundle, not stored as empty entries.
                null -> {}
                is String -> params.putString(key, value)
                is Int -> params.putLong(key, value.toLong())
                is Long -> params.putLong(key, value)
                is Float -> params.putDouble(key, value.toDouble())
                is Double -> params.putDouble(key, value)
                is Boolean -> params.putString(key, value.toString())
                else -> params.putString(key, value.toString())
            }
        }
        analytics.logEvent(eventName, params)
    }
}

/** Sends the app's events to Segment as track events with their properties as JSON. */
class SegmentSink(private val analytics: Analytics) : AnalyticsSink {
    override fun send(eventName: String, properties: Map<String, Any?>) {
        // Each property value goes through toJson, so a null becomes JsonNull instead of being
        // dropped.
        analytics.track(eventName, JsonObject(properties.mapValues { toJson(it.value) }))
    }

    companion object {
        @JvmStatic
        fun toJson(value: Any?): JsonElement = when (value) {
            // Map keys become strings via toString; any unmatched type is sent as its toString
            // text.
            null -> JsonNull
            is JsonElement -> value
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
            is Iterable<*> -> JsonArray(value.map { toJson(it) })
            else -> JsonPrimitive(value.toString())
        }
    }
}

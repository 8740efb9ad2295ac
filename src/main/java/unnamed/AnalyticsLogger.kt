package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** An analytics service (Segment, Firebase, ...) that receives the app's events. */
fun interface AnalyticsSink {
    fun send(eventName: String, properties: Map<String, Any?>)
}

/**
 * The app's analytics events: each event goes to the app's log and to every [AnalyticsSink]
 * registered, with its screen as "screen_name" and typed parameters unwrapped.
 */
open class AnalyticsLogger(sinks: List<AnalyticsSink> = emptyList()) {
    /** The graph's form: the app's log wrapper and scope; sinks are added later. */
    constructor(logger: FlexibleWrapper, scope: kotlinx.coroutines.CoroutineScope) : this()

    private val sinks = CopyOnWriteArrayList(sinks)

    fun addSink(sink: AnalyticsSink) {
        sinks.add(sink)
    }

    open fun log(eventName: String, screenName: String?, params: Map<String, Any?> = emptyMap()) {
        val properties = LinkedHashMap<String, Any?>()
        if (screenName != null) {
            properties["screen_name"] = screenName
        }
        for ((key, value) in params) {
            properties[key] = if (value is AnalyticsParam) value.raw else value
        }
        Log.i(TAG, "$eventName $properties")
        for (sink in sinks) {
            sink.send(eventName, properties)
        }
    }

    fun track(eventName: String, screenName: String?, params: Map<String, Any?> = emptyMap()) =
        log(eventName, screenName, params)

    fun logEvent(eventName: String, screenName: String?, params: Map<String, Any?> = emptyMap()) =
        log(eventName, screenName, params)

    fun trackClick(eventName: String, screenName: String?, params: Map<String, Any?> = emptyMap()) =
        log(eventName, screenName, params)

    /** A screen view: "page_open" on [screenName], with the movie shown there if any. */
    fun trackScreen(screenName: String, movieId: String?) =
        log(PAGE_OPEN, screenName, if (movieId != null) mapOf("movie_id" to StringParam(movieId)) else emptyMap())

    fun logScreen(screenName: String, movieId: String?) = trackScreen(screenName, movieId)

    /** A store-app purchase of [sku] that failed, on [placement]. */
    fun logFailure(placement: String, sku: String) =
        log(PURCHASE_FAILED, placement, mapOf("sku" to StringParam(sku)))

    /** A store-app purchase of [sku] that the user cancelled, on [placement]. */
    fun logCancel(placement: String, sku: String) =
        log(PURCHASE_CANCELLED, placement, mapOf("sku" to StringParam(sku)))

    fun logContent(screenName: String, movieId: String?) = trackScreen(screenName, movieId)

    companion object {
        private const val TAG = "Analytics"
        const val PAGE_OPEN = "page_open"
        const val PURCHASE_FAILED = "fail_purchase"
        const val PURCHASE_CANCELLED = "cancel_purchase"

        @JvmStatic
        fun logEvent(logger: AnalyticsLogger, eventName: String, screenName: String?) =
            logger.log(eventName, screenName)

        @JvmStatic
        fun trackClick(logger: AnalyticsLogger, eventName: String, screenName: String?) =
            logger.log(eventName, screenName)
    }
}

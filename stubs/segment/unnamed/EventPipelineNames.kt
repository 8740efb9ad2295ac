// Segment analytics-kotlin's event pipeline as the merged coroutine (AnalyticsTaskCoroutine kind 10, its upload
// loop) reads it: the library's EventPipeline keeps these members private, so this holds them; the analytics
// instance, its storage, the HTTP client and its connections are the served library's.
package unnamed

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.HTTPClient
import com.segment.analytics.kotlin.core.parseFilePaths
import com.segment.analytics.kotlin.core.platform.plugins.logger.log
import com.segment.analytics.kotlin.core.reportInternalError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * The upload side of an event pipeline: each signal on [uploadChannel] means "flush, then upload the
 * stored batch files" to [uploadTarget] (the API host) with [httpClient].
 */
class EventPipeline(
    @JvmField val analytics: Analytics,
    @JvmField val logTag: String,
    @JvmField val uploadTarget: String,
    @JvmField val httpClient: HTTPClient,
) {
    private val signals = Channel<Any?>(Channel.UNLIMITED)

    val uploadChannel: ReceiveChannel<Any?>
        get() = signals

    /** Asks for a flush and upload. */
    fun flush() {
        signals.trySend(logTag)
    }

    companion object {
        /** Whether a file whose upload failed is deleted: it is kept for the next upload, and the failure is logged. */
        @JvmStatic
        fun handleUploadException(pipeline: EventPipeline, e: Exception, file: String): Boolean {
            pipeline.analytics.log(pipeline.logTag + " error while uploading, " + e.message + " file " + file)
            return false
        }
    }
}

/** The flush step before an upload: the storage closes its current batch file (Storage.rollover). */
class FlushTask(
    private val pipeline: EventPipeline,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        pipeline.analytics.storage.rollover()
        return Unit
    }
}

/** The dispatcher for network work of an analytics instance. */
val Analytics.networkDispatcher: CoroutineDispatcher
    get() = networkIODispatcher

/** The stored batch file paths (a comma-separated list). */
fun CoroutineBuilders.parseList(value: String?): List<String> = parseFilePaths(value)

object Logs {
    @JvmStatic
    fun log(analytics: Analytics, message: String) {
        analytics.log(message)
    }
}

object Utilities {
    @JvmStatic
    fun reportError(analytics: Analytics, error: Throwable) {
        analytics.reportInternalError(error)
    }

    @JvmStatic
    fun logError(companion: Analytics.Companion, error: Throwable) {
        companion.reportInternalError(error)
    }

    /** Compose's integer bounds as an android Rect. */
    @JvmStatic
    fun toRect(bounds: IntBounds): android.graphics.Rect =
        android.graphics.Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
}

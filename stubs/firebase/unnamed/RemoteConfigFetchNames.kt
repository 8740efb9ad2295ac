// Stand-in for Firebase Remote Config's fetch and real-time update internals (renamed), as CallbackAdapter's kinds 6-8 use them: the fetch metadata kept in shared preferences, the fetch step, and the real-time connection's state and retries. There is no Remote Config backend here: a fetch answers with no values.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** The wall clock. */
open class TimeSource {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}

/** A fetch refused because fetches are being throttled. */
class ThrottledException(message: String?, @JvmField val throttleEndTimeMillis: Long) : Exception(message)

/** A real-time connection's failure: its HTTP status, message and kind. */
class RealtimeException(@JvmField val httpStatusCode: Int, message: String?, @JvmField val kind: Int) : Exception(message)

/** The fetch metadata (last status and time, the real-time backoff) in [prefs], written under [lock]. */
class FetchMetadataStore(@JvmField val prefs: SharedPreferences) {
    @JvmField val lock = Any()

    /** The number of failed real-time attempts and when the next one may start. */
    fun setBackoff(failures: Int, endTime: Date) {
        synchronized(lock) {
            prefs.edit()
                .putInt("num_failed_realtime_streams", failures)
                .putLong("realtime_backoff_end_time_in_millis", endTime.time)
                .apply()
        }
    }

    fun backoffFailures(): Int = synchronized(lock) { prefs.getInt("num_failed_realtime_streams", 0) }

    fun backoffEndTimeMillis(): Long = synchronized(lock) { prefs.getLong("realtime_backoff_end_time_in_millis", NO_BACKOFF.time) }

    companion object {
        @JvmField
        val NO_BACKOFF = Date(-1L)
    }
}

/** Fetches the config: refused while the real-time backoff lasts, else answers with what the (absent) backend holds: no values. */
open class FetchCoordinator(@JvmField val metadata: Any, @JvmField val clock: TimeSource) {
    open fun fetch(task: Task<*>, minimumFetchIntervalSeconds: Long, customHeaders: HashMap<*, *>): Task<Any?> {
        val now = clock.currentTimeMillis()
        val backoffEnd = (metadata as FetchMetadataStore).backoffEndTimeMillis()
        if (now < backoffEnd) {
            return Tasks.forException(ThrottledException("Fetch is throttled.", backoffEnd))
        }
        return Tasks.forResult(HashMap<String, String>(0))
    }
}

/** Reads a real-time connection's stream, telling [onMessage] each line, until it ends. */
class RealtimeStreamHandler(@JvmField val connection: HttpURLConnection, private val onMessage: (String) -> Unit) {
    @Throws(IOException::class)
    fun listen() {
        BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8)).use { reader ->
            while (true) {
                val line = reader.readLine() ?: break
                onMessage(line)
            }
        }
    }
}

/**
 * The real-time connection of a Remote Config namespace: what it was made with, its state, retry budget and
 * backoff. With no Remote Config backend here no connection is ever opened: a scheduled retry only ends the
 * attempt in progress.
 */
open class RealtimeClient(
    @JvmField val app: FirebaseApp,
    @JvmField val installations: FirebaseInstallations,
    @JvmField val fetchHandler: FetchCoordinator,
    @JvmField val cache: ConfigCache,
    @JvmField val context: Context,
    @JvmField val namespace: String,
    @JvmField val listeners: MutableSet<Any?>,
    @JvmField val metadata: FetchMetadataStore,
    @JvmField val scheduler: ScheduledExecutorService,
) {
    @JvmField val clock = TimeSource()
    @JvmField var connection: HttpURLConnection? = null
    @JvmField var streamHandler: RealtimeStreamHandler? = null
    @JvmField var retriesRemaining: Int = 8
    @JvmField var inBackground: Boolean = false
    @JvmField var inProgress: Boolean = false
    @JvmField val messages = ArrayList<String>()
    @JvmField val errors = ArrayList<Exception>()

    open fun createStreamHandler(connection: HttpURLConnection?): RealtimeStreamHandler =
        RealtimeStreamHandler(connection!!) { synchronized(messages) { messages.add(it) } }

    fun closeStreams(inputStream: InputStream?, errorStream: InputStream?) {
        try { inputStream?.close() } catch (_: IOException) {}
        try { errorStream?.close() } catch (_: IOException) {}
    }

    /** One more failure: the next attempt waits 2^failures minutes from [now]. */
    fun updateBackoff(now: Date) {
        val failures = metadata.backoffFailures() + 1
        val waitMillis = 60_000L shl minOf(failures, 8)
        metadata.setBackoff(failures, Date(now.time + waitMillis))
    }

    /** Schedules the next attempt after the backoff, while the retry budget lasts. */
    fun retryLater() {
        synchronized(this) {
            if (retriesRemaining <= 0) return
            retriesRemaining--
        }
        val delay = maxOf(0L, metadata.backoffEndTimeMillis() - clock.currentTimeMillis())
        scheduler.schedule({ synchronized(this) { inProgress = false } }, delay, TimeUnit.MILLISECONDS)
    }

    /** Keeps [error] for the listeners: the connection failed for good. */
    fun propagateErrors(error: RealtimeException) {
        synchronized(errors) { errors.add(error) }
    }

    companion object {
        /** Whether a status may be retried: server errors and the gateway/timeouts. */
        @JvmStatic
        fun isRetryable(code: Int): Boolean = code == 408 || code == 429 || code == 502 || code == 503 || code == 504

        /** The error body of [stream], or a plain message when there is none. */
        @JvmStatic
        fun parseError(stream: InputStream?): String {
            if (stream == null) return "Unable to connect to the server."
            return try {
                stream.bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                "Unable to connect to the server."
            }
        }
    }
}

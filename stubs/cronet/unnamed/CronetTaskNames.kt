// Stand-in for Cronet's Java URL-request internals that TaskRunnable runs (renamed): callbacks run on a fallback executor, traffic info handed to the request's logger, and a serial executor over another executor.
package unnamed

import android.os.Trace
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/** A request callback to run on the fallback executor. */
class CallbackTask(private val callback: Runnable) : Runnable {
    override fun run() = callback.run()
}

/** Opens a trace section; the caller ends it with Trace.endSection. */
object ScopedTrace {
    @JvmStatic
    fun begin(name: String) = Trace.beginSection(if (name.length <= 127) name else name.substring(0, 127))
}

/** What one request moved: sizes, status and time. */
class TrafficInfo(
    @JvmField val requestHeaderSize: Long,
    @JvmField val requestBodySize: Long,
    @JvmField val responseHeaderSize: Long,
    @JvmField val responseBodySize: Long,
    @JvmField val httpStatusCode: Int,
    @JvmField val durationMs: Long,
    @JvmField val negotiatedProtocol: String,
)

/** Where traffic info goes. */
interface TrafficLogDelegate {
    fun logTrafficInfo(requestId: Long, info: TrafficInfo)
}

/** A request's logger: its id and the delegate that logs. */
class TrafficLogger(@JvmField val requestId: Long, @JvmField val delegate: TrafficLogDelegate)

/** Builds a finished request's traffic info and hands it to the logger. */
class TrafficInfoTask(
    @JvmField val logger: TrafficLogger,
    private val headerSize: Long,
    private val bodySize: Long,
    private val statusCode: Int,
    private val startMs: Long,
    private val endMs: Long,
    private val protocol: String,
) {
    fun buildInfo(): TrafficInfo = TrafficInfo(0, 0, headerSize, bodySize, statusCode, endMs - startMs, protocol)
}

/** Runs what it is given one at a time, in order, on another executor; TaskRunnable drains it. */
class SerialExecutor(@JvmField val executor: Executor) : Executor {
    @JvmField val queue = ArrayDeque<Runnable>()
    @JvmField var running = false
    /** What drains the queue on executor: its maker sets a TaskRunnable(this, 29). */
    lateinit var drainTask: Runnable

    override fun execute(command: Runnable) {
        synchronized(queue) {
            queue.addLast(command)
            if (running) return
        }
        try {
            executor.execute(drainTask)
        } catch (e: RejectedExecutionException) {
            synchronized(queue) { queue.remove(command) }
            throw e
        }
    }
}

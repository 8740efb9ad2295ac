// Stand-in for Cronet's Java URL-request internals that DispatchRunnable runs (renamed): the request's connection and executor, the callback dispatcher, redirect delivery and the checked read action.
package unnamed

import android.os.Trace
import java.io.IOException
import java.util.concurrent.Executor

/** What a request tells its user. */
interface UrlRequestCallback {
    fun onRedirectReceived(info: RedirectTarget, newLocationUrl: String)
    fun onResponseStarted(call: CronetCall, info: Any?)

    /** The request finished with [info]. */
    fun onSucceeded(info: RedirectTarget?) {}

    /** Bytes of the body were read into [buffer]. */
    fun onReadCompleted(info: RedirectTarget?, buffer: java.nio.ByteBuffer) {}
}

/** Runs a request's callbacks on the user's executor; [tag] names the callback. */
class CallbackDispatcher(@JvmField val callback: UrlRequestCallback, private val executor: Executor) {
    fun execute(runnable: Runnable, tag: String) {
        executor.execute(runnable)
    }

    /** Runs a request's last callback ([tag] names it). */
    fun executeTerminal(tag: String, runnable: Runnable) {
        executor.execute(runnable)
    }
}

/** A redirect's response: where it came from and its status. */
class RedirectTarget(@JvmField val url: String, @JvmField val httpStatusCode: Int)

/** Tells [dispatcher]'s callback of a redirect to [newLocationUrl] ([kind] is the merged runnable's role). */
class RedirectRunnable(
    private val dispatcher: CallbackDispatcher,
    private val target: RedirectTarget,
    private val newLocationUrl: Any?,
    private val kind: Int,
) : Runnable {
    /** Kind 7 hands the bytes read (a ByteBuffer) to onReadCompleted; the others the redirect's new URL to onRedirectReceived. */
    override fun run() = when (kind) {
        7 -> dispatcher.callback.onReadCompleted(target, newLocationUrl as java.nio.ByteBuffer)
        else -> dispatcher.callback.onRedirectReceived(target, newLocationUrl as String)
    }
}

/** A request in flight: its dispatcher, current URL ([name]) and the executor its network work runs on. */
class Connection(@JvmField val listener: CallbackDispatcher, @JvmField var name: String, private val executor: Executor) {
    /** The response body being read, its read count, the response info and the state (5 reading, 7 succeeded). */
    @JvmField var channel: java.nio.channels.ReadableByteChannel? = null
    @JvmField var readCount: Int = 0
    @JvmField var response: RedirectTarget? = null
    @JvmField val state = java.util.concurrent.atomic.AtomicInteger(0)
    @JvmField var urlConnection: java.net.HttpURLConnection? = null

    /** Runs [runnable] on the network executor, as [execute] does. */
    fun runLogged(tag: String, runnable: Runnable) = execute(tag, runnable)

    /** Runs [runnable] on the network executor inside a trace section named [tag]. */
    fun execute(tag: String, runnable: Runnable) {
        executor.execute {
            ScopedTrace.begin(tag)
            try {
                runnable.run()
            } finally {
                Trace.endSection()
            }
        }
    }
}

/** A network action that may fail with an IOException. */
interface IoAction {
    @Throws(IOException::class)
    fun perform()
}

/** A network step of [connection]: kind 2 performs [action] (an [IoAction]); other kinds run it as a Runnable. */
class SafeRunnable(@JvmField val connection: Any?, @JvmField val action: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (action as IoAction).perform()
            else -> (action as Runnable).run()
        }
    }
}

// Stand-in for Cronet's Java URL-request read and response-start steps as CallbackAdapter runs them (renamed): the checked callable, the connection opener, the response info wrapper and the terminal callbacks.
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/** A network step that returns a value and may fail with an IOException. */
interface IoCallable {
    @Throws(IOException::class)
    fun run(): Any?
}

/** Opens a connection to a URL. */
fun interface UrlConnectionFactory {
    @Throws(IOException::class)
    fun openConnection(url: URL): URLConnection
}

/** Opens a request's connections through [factory]. */
class ConnectionOpener(@JvmField val factory: UrlConnectionFactory)

/** The platform's response info ([info]) as the request's callback is told it. */
class ResponseInfoWrapper(@JvmField val info: android.net.http.UrlResponseInfo) {
    companion object {
        @JvmStatic
        fun from(info: android.net.http.UrlResponseInfo): ResponseInfoWrapper = ResponseInfoWrapper(info)
    }
}

/** A step of [request]: kind 2 disconnects its URL connection. */
class RequestAction(@JvmField val request: Connection, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val connection: HttpURLConnection? = request.urlConnection
        if (connection != null) {
            connection.disconnect()
            request.urlConnection = null
        }
    }
}

/** A request's last callback through [dispatcher]: kind 1 tells it of success with [response]. */
class TerminalDispatch(
    @JvmField val dispatcher: CallbackDispatcher,
    @JvmField val response: RedirectTarget?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() = dispatcher.callback.onSucceeded(response)
}

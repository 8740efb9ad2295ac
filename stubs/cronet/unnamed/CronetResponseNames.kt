// Stand-in for Cronet's Java URL-request response start under the merged code's names: a request
// with its state and response info, the callback told when the response starts, and the layer that
// holds both.
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** A URL request: its state (1 started, 4 response started) and the response info once known. */
class CronetCall {
    @JvmField val state = AtomicInteger(0)
    @JvmField var responseInfo: Any? = null
}

/** A request and its callback. */
interface ResponseDispatcher {
    val request: CronetCall
    val callback: UrlRequestCallback
}

/** Tells a request's callback that its response started. */
interface ResponseStartNotifier {
    fun notifyResponseStarted()
}

// Stand-in for the Open Measurement SDK copy that an ad SDK bundles (renamed; NativeViewUpdateTask is
// its tree-walker publishing task): the publishing task base, the state that remembers the last
// hierarchy sent, the registry of native ad views with their hierarchies, and the bridge that calls
// the measurement script in an ad's web view. The stand-in ad SDKs open no measured ad views, so the
// registry stays empty.
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

/** The measurement state a publishing task reads: the view hierarchy last sent. */
class OmidState {
    @JvmField var lastPayload: JSONObject? = null
}

/** Works out a result off the main thread (doInBackground) and hands it on on the main thread. */
abstract class OmidPublishTask(@JvmField val scope: OmidState) {
    abstract fun doInBackground(params: Array<Any?>): Any?

    open fun onPostExecute(result: Any?) {
        onResult(result as String?)
    }

    /** Called with the task's result once it is published. */
    open fun onResult(result: String?) {}

    fun execute(executor: Executor) {
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            val result = doInBackground(arrayOf())
            main.post { onPostExecute(result) }
        }
    }
}

/** What has been sent to one native view: its web view, handle, when it was made, and a state (3: hierarchy sent). */
class ViewHierarchy(webView: WebView?, @JvmField val handle: String, @JvmField val minTimestamp: Long) {
    private val webViewRef = WeakReference(webView)
    @JvmField var state: Int = 0

    fun viewId(): WebView? = webViewRef.get()
}

/** A measured native ad view: its tag and its hierarchy state. */
class NativeView(@JvmField val tag: String, @JvmField val hierarchy: ViewHierarchy)

/** The measured native ad views that are open. */
class NativeViewRegistry {
    @JvmField val views: MutableCollection<NativeView> = ArrayList()

    companion object {
        @JvmField val instance: NativeViewRegistry? = NativeViewRegistry()
    }
}

/** Calls a method of the measurement script in a web view. */
class UiBridge {
    fun dispatchEvent(webView: WebView?, method: String, vararg args: Any?) {
        if (webView == null) return
        val script = StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.").append(method).append("(")
        args.forEachIndexed { i, arg ->
            if (i > 0) script.append(",")
            if (arg is String) script.append(JSONObject.quote(arg)) else script.append(arg)
        }
        script.append(")}")
        webView.evaluateJavascript(script.toString(), null)
    }

    companion object {
        @JvmField val instance = UiBridge()
    }
}

object PayloadUtils {
    /** Two payloads are equal when both are absent or they print the same. */
    @JvmStatic
    fun equalsPayload(first: JSONObject?, second: JSONObject?): Boolean =
        if (first == null || second == null) first === second else first.toString() == second.toString()
}

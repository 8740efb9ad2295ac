// Stand-in for AppLovin MAX's internal (obfuscated) parts that the app's merged runnables and callbacks reach. Each
// part records the steps it is asked to take (Recorder), runs what it is handed and tells its listeners; nothing is
// fetched or shown.
package com.applovin.impl

import android.view.View
import android.webkit.WebView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import java.util.concurrent.Executor

/** Keeps the steps that a part was asked to take, in order. */
open class Recorder {
    private val steps = ArrayList<String>()

    fun record(step: String) = synchronized(steps) { steps.add(step) }

    fun steps(): List<String> = synchronized(steps) { steps.toList() }
}

/** An ad-view refresh task. */
class f3 : Recorder()

/** A mediated full-screen ad. */
open class g3 : Recorder()

/** An ad response that response steps (m5) pass through. */
class c3 : Recorder() {
    companion object {
        @JvmStatic
        fun t(response: c3, step: m5): Any? {
            response.record("step ${step.name}")
            return step.value
        }
    }
}

/** One processing step of an ad response and the value it gives. */
class m5(val name: String, val value: Any?)

/** A native ad's media player: plays, pauses and stops; its views and tasks are recorded or run. */
class k4 : Recorder() {
    companion object {
        @JvmStatic
        fun a(player: k4, event: String, then: Runnable) {
            player.record(event)
            then.run()
        }

        @JvmStatic
        fun b(player: k4) = player.record("play")

        @JvmStatic
        fun d(player: k4) = player.record("pause")

        @JvmStatic
        fun e(player: k4) = player.record("stop")

        @JvmStatic
        fun f(player: k4, container: View, clickableViews: List<*>) =
            player.record("register ${clickableViews.size} clickable views")
    }
}

/** A full-screen ad presenter and the ad (w0) it presents. */
class a1 : Recorder() {
    companion object {
        @JvmStatic
        fun b(presenter: a1, ad: w0, activity: android.app.Activity) = presenter.record("present ${ad.id}")
    }
}

class w0(val id: String)

/** Initializes mediation adapters (h1). The completion listener is the app's type; it is kept, not called. */
class g1 : Recorder() {
    var lastCompletionListener: Any? = null

    companion object {
        @JvmStatic
        fun a(initializer: g1, adapters: List<*>, listener: Any?) {
            initializer.record("initialize ${adapters.size} adapters")
            initializer.lastCompletionListener = listener
        }

        @JvmStatic
        fun b(initializer: g1, adapter: h1, listener: Any?) {
            initializer.record("initialize ${adapter.name}")
            initializer.lastCompletionListener = listener
        }
    }
}

class h1(val name: String)

/** Collects signals (h2) from adapters. */
class i2 : Recorder() {
    companion object {
        @JvmStatic
        fun b(collector: i2, signal: h2, adapters: List<*>) = collector.record("signal ${signal.name} from ${adapters.size}")
    }
}

class h2(val name: String)

/** Logs an ad's event. */
class q7 {
    companion object {
        @JvmStatic
        fun b(logger: com.applovin.impl.sdk.l, event: String, ad: com.applovin.impl.sdk.ad.b) = logger.record("$event ${ad.id}")
    }
}

/** Dispatches a persistent postback; nothing is sent, so each one is recorded and reported sent. */
class q8 : Recorder() {
    companion object {
        @JvmStatic
        fun d(dispatcher: q8, request: com.applovin.impl.sdk.network.e, listener: com.applovin.sdk.AppLovinPostbackListener?) {
            dispatcher.record("postback ${request.url}")
            listener?.onPostbackSuccess(request.url)
        }
    }
}

/** Runs a script in an ad's web view, then completes its result. */
class s8 {
    companion object {
        @JvmStatic
        fun b(webView: WebView, script: String, result: x4) {
            webView.evaluateJavascript(script, null)
            result.complete(script)
        }
    }
}

/** Keeps cached resources (i5) of an ad; the listener (h5.a) hears when one is cached. */
class u5 : Recorder() {
    companion object {
        @JvmStatic
        fun e(cache: u5, resource: i5, listener: h5.a) {
            cache.record("cache ${resource.url}")
            listener.a(resource)
        }
    }
}

class i5(val url: String)

class h5 {
    fun interface a {
        fun a(resource: i5)
    }
}

/** Hands a creative ID to the ad review listener. */
class x2 {
    companion object {
        @JvmStatic
        fun I(listener: MaxAdReviewListener, creativeId: String, ad: MaxAd) = listener.onCreativeIdGenerated(creativeId, ad)
    }
}

/** A result that listeners (x4.b) hear about once it is complete, on the executor they chose. */
class x4 {
    @Volatile
    var value: Any? = null
        private set

    fun complete(result: Any?) {
        value = result
    }

    fun interface b {
        fun a(result: x4)
    }

    companion object {
        @JvmStatic
        fun e(result: x4, executor: Executor, listener: b) = executor.execute { listener.a(result) }
    }
}

/** Clears the SDK's cached ad state. */
object t7 {
    private val cached = HashMap<String, Any?>()

    @JvmStatic
    fun c() = synchronized(cached) { cached.clear() }
}

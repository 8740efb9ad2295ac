// Stand-in for the Google Mobile Ads (next-gen) SDK's internal parts under their short names, as the app's copies of
// SDK code reach them: experiment flags (do_, hq0, zp0), the native ad view's asset container (jt1), trace spans
// (wt2, ed3), native ad building (et1, at1) and its errors (au0, ev0, dt0, it0), rewards (es2, ii1), ad sizes (h2),
// task states (qa), named infos (jx2), signal lists (a2), lifecycle forwarding (mk0, m0..t0), logging (mt0), binder
// proxies (ko), map-backed values (vh1), checksums (jg) and the types its interfaces name.
package ads_mobile_sdk

import android.content.Context
import android.os.IBinder
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Reads experiment flags. No experiment is served to this machine, so every flag has its default value. */
open class do_(@Suppress("UNUSED_PARAMETER") settings: Any?) {
    fun a(key: String, defaultValue: Any, source: Any?): Any = defaultValue

    companion object {
        /** Where flags are read from: the settings that the SDK was started with. */
        @JvmField
        val b = Any()
    }
}

/** The SDK's experiment manager. */
class hq0(settings: Any?) : do_(settings)

/** The default settings. */
class zp0 {
    companion object {
        @JvmField
        val a = zp0()
    }
}

/** Reports touches on a native ad. */
class TouchReporter {
    @JvmField
    var f: WeakReference<View>? = null
    private var touches = 0

    fun a(view: View, event: MotionEvent) {
        touches++
    }

    fun e(): Int = touches
}

/** A native ad bound to a view: its touch reporter (q) and flags (t). */
class NativeAdState(@JvmField val q: TouchReporter?, @JvmField val t: do_)

/** Keeps a native ad view's asset views under the SDK's asset IDs, and the ad bound to it. */
class jt1(@JvmField val b: FrameLayout, @Suppress("UNUSED_PARAMETER") content: FrameLayout) {
    @JvmField
    val d = AtomicBoolean(false)

    @JvmField
    var i: NativeAdState? = null

    @JvmField
    var g: GestureDetector? = null

    private val assets = HashMap<String, WeakReference<View>>()

    @Synchronized
    fun setView(view: View?, assetId: String) {
        if (view == null) assets.remove(assetId) else assets[assetId] = WeakReference(view)
    }

    @Synchronized
    fun findView(assetId: String): View? = assets[assetId]?.get()
}

/** A trace span: it records what failed inside it. */
class TraceSpan(val name: String) : Closeable {
    val failures = ArrayList<Throwable>()
    var error: Throwable? = null
        private set

    fun b(failure: Throwable) {
        failures.add(failure)
    }

    fun a(failure: Throwable) {
        error = failure
    }

    override fun close() {}
}

/** The current trace; a is the open span, if any. */
class TraceContext(@JvmField val a: TraceSpan?)

class ed3 {
    companion object {
        private val current = TraceContext(null)

        @JvmStatic
        fun b(): TraceContext = current

        @JvmStatic
        fun a(signal: pu0, context: Any?, root: Boolean): TraceSpan = TraceSpan(signal.name)
    }
}

/** Traces the SDK's work against the ad config it serves. */
class wt2 {
    companion object {
        @JvmStatic
        fun a(tracker: wt2, signal: pu0, context: Any?, adConfig: gd3): TraceSpan = TraceSpan(signal.name)
    }
}

/** An ad's configuration. */
class gd3

enum class pu0 { CUI_NAME_NATIVE_AD_SIGNAL }

/** Builds the views of a native ad's assets into a layout. */
class et1 {
    /** The main image, scaled as asked. */
    fun a(layout: FrameLayout, scaleType: ImageView.ScaleType, assets: Map<*, *>): View =
        ImageView(layout.context).also {
            it.scaleType = scaleType
            layout.addView(it)
        }

    /** The layout's own view as the ad's frame. */
    fun c(layout: FrameLayout): View = layout

    fun b(layout: FrameLayout): Int = layout.childCount

    fun a(layout: FrameLayout): Context = layout.context

    fun a(): Long = System.currentTimeMillis()
}

/** A built native ad: its main image, frame, number of asset views, context and build time. */
class at1(val image: Any?, val frame: Any?, val assetCount: Any?, val context: Any?, val builtAt: Any?)

open class au0(cause: Throwable?) : RuntimeException(cause)

class ev0(cause: Throwable?) : au0(cause)

class dt0(cause: Throwable?) : au0(cause)

class it0(cause: Throwable?) : au0(cause)

/** A reward's type and amount. */
class es2(val type: String, val amount: Int)

/** Reads a value of a JSON object, or the default when it is absent or of another type. */
class ii1 {
    companion object {
        private fun read(node: Any?, key: String): Any? = when (node) {
            is JSONObject -> node.opt(key)
            is Map<*, *> -> node[key]
            else -> null
        }

        @JvmStatic
        fun a(node: Any?, key: String, defaultValue: String): String = read(node, key) as? String ?: defaultValue

        @JvmStatic
        fun a(node: Any?, key: String, defaultValue: Int): Int = (read(node, key) as? Number)?.toInt() ?: defaultValue
    }
}

/** An ad size from a response. */
class h2(val width: Int, val height: Int, val isFluidHeight: Boolean)

/** A task's state with its message and code. */
class qa(val state: Any?, val message: String, val code: Int)

/** A named info object from a response. */
class jx2(val info: Any?, val name: String)

/** The signals of an ad request. */
class a2 {
    companion object {
        @JvmField
        val D0: List<String> = listOf("sdk_version", "app_version", "device", "network")
    }
}

/** Forwards an activity's lifecycle events to its delegates, on a scope. */
abstract class mk0(@JvmField val a: CoroutineScope, @JvmField val b: Map<*, *>)

/** One lifecycle event for one delegate: the delegate's method of the event's name is called. */
abstract class LifecycleEvent(private val event: String, val key: String, private val delegate: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        val target = delegate ?: return
        target.javaClass.methods.firstOrNull { it.name == event && it.parameterCount == 0 }?.invoke(target)
    }
}

class m0(event: String, key: String, delegate: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : LifecycleEvent(event, key, delegate)
class n0(event: String, key: String, delegate: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : LifecycleEvent(event, key, delegate)
class o0(event: String, key: String, delegate: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : LifecycleEvent(event, key, delegate)
class p0(event: String, key: String, delegate: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : LifecycleEvent(event, key, delegate)
class q0(event: String, key: String, delegate: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : LifecycleEvent(event, key, delegate)
class r0(event: String, key: String, delegate: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : LifecycleEvent(event, key, delegate)
class s0(event: String, key: String, delegate: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : LifecycleEvent(event, key, delegate)
class t0(event: String, key: String, delegate: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : LifecycleEvent(event, key, delegate)

/** The SDK's logger. */
class mt0 : unnamed.wb7 {
    override fun w(message: String) {
        Log.w("Ads", message)
    }

    companion object {
        @JvmField
        val a: unnamed.wb7 = mt0()

        @JvmStatic
        fun c(message: String) = a.w(message)
    }
}

/** A proxy that calls a service through its binder. */
open class ko(@JvmField val binder: IBinder, @JvmField val descriptor: String) {
    fun asBinder(): IBinder = binder
}

/** Values kept in a map. */
open class vh1(map: Map<*, *>) {
    @JvmField
    val values: Map<*, *> = HashMap(map)
}

/** Keeps the package's checksums (b); a hands them to the callback that waits for them. */
class jg {
    private var checksums: List<*> = emptyList<Any?>()

    fun b(): List<*> = synchronized(this) { checksums }

    companion object {
        @JvmStatic
        fun a(callback: unnamed.ChecksumCallback, checksums: List<*>) = callback.onChecksums(checksums)
    }
}

/** Values that a task computes when it is run. */
class hi3(private val compute: () -> Any?) {
    fun b(): Any? = compute()
}

class jl0(private val compute: () -> Any?) {
    fun c(): Any? = compute()
}

class ls0(private val compute: () -> Any?) {
    fun c(): Any? = compute()
}

class ul0(private val compute: () -> Any?) {
    fun b(): Any? = compute()
}

/** Reports an ad's events with their parameters. */
class m03 {
    private val reported = ArrayList<Map<*, *>>()

    fun a(params: HashMap<*, *>, context: Context) = synchronized(reported) { reported.add(HashMap(params)) }
}

// Types that the app's interfaces name.
class j5
class mm0
class e01
class zz1
class hc1
class fs
class gk2
class t41
class ci2
class bl
class nl0

/** The SDK's config message: a gives it, as a fresh one when asked to refresh; b saves one. */
class sh3 {
    private var current = nl0()

    fun a(refresh: Boolean): com.google.common.util.concurrent.ListenableFuture<nl0> = synchronized(this) {
        if (refresh) current = nl0()
        com.google.common.util.concurrent.Futures.immediateFuture(current)
    }

    fun b(message: nl0): com.google.common.util.concurrent.ListenableFuture<nl0> = synchronized(this) {
        current = message
        com.google.common.util.concurrent.Futures.immediateFuture(message)
    }
}
class ak

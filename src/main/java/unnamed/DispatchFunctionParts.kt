package unnamed

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import java.util.WeakHashMap

/** A layer block's scope as DispatchFunction writes it (kinds 2 and 3). */
typealias TextLayoutBuilder = LayerScope

/** A Segment destination plugin: its key names it in the plugin attributes. */
typealias KeyedDestination = com.segment.analytics.kotlin.core.platform.DestinationPlugin

/** The shadow a layer gets (DispatchFunction kind 2): its shape, clip and shadow colours. */
class ShadowSpec(
    @JvmField val shape: LayerShape,
    @JvmField val clip: Boolean,
    @JvmField val ambientShadowColor: Long,
    @JvmField val spotShadowColor: Long,
)

/** The layer settings DispatchFunction kind 3 copies into a layer scope. */
class LayerSpec(
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float,
    @JvmField val alpha: Float,
    @JvmField val shadowElevation: Float,
    @JvmField val rotationZ: Float,
    @JvmField val cameraDistance: Float,
    @JvmField val transformOrigin: Long,
    @JvmField val shape: LayerShape,
    @JvmField val clip: Boolean,
    @JvmField val ambientShadowColor: Long,
    @JvmField val spotShadowColor: Long,
    @JvmField val blendMode: Int,
)

/** Holds the continuation that waits on a scope; DispatchFunction kind 4 cancels it with a cause. */
class ScopeHolder {
    @JvmField var pending: CancellableContinuation<*>? = null

    /** The pointer event being handled (a pointer-input scope's current event): none has come, so no changes. */
    @JvmField var currentEvent: PointerEvent = PointerEvent(PointerChanges(emptyList()))

    /** The view's gesture timings. */
    fun config(): ViewTimings = ViewTimings
}

/** The screen name each screen state was bound to (DispatchFunction kind 0). */
object ScreenBinder {
    private val names = WeakHashMap<ScreenState, String>()

    @JvmStatic fun bind(state: ScreenState, name: String) {
        synchronized(names) { names[state] = name }
    }

    @JvmStatic fun nameOf(state: ScreenState): String? = synchronized(names) { names[state] }
}

/** Customer.io's plugin that tracks each shown activity as a screen; it remembers the last one. */
class AutoScreenPlugin : Named {
    @get:JvmName("analyticsHost") @set:JvmName("analyticsHost")
    lateinit var analytics: AnalyticsHost
    override val type = PluginType.Utility
    @JvmField var lastScreenName: String? = null

    override fun getAnalytics(): AnalyticsHost = analytics

    override fun setAnalytics(analytics: AnalyticsHost) {
        this.analytics = analytics
    }
}

/** Logs [message] at [priority] (an android.util.Log level) with [error] if there is one. */
fun ErrorLog.log(error: Throwable?, message: String, priority: Int) {
    Log.println(priority, "CustomerIO", if (error != null) message + "\n" + Log.getStackTraceString(error) else message)
}

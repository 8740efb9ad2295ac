/*
 * Attaches to an analytics host as a utility plugin. It forwards settings updates to
 * PluginDefaults and passes every event through unchanged. Setting the host also posts a one-off
 * runnable on the held handler.
 */
package unnamed

import android.os.Handler
import com.segment.analytics.kotlin.core.Settings

class AnalyticsPlugin : Named {
    /**
     * Only setAnalytics assigns this, so calling getAnalytics before it throws because the
     * lateinit field is unset.
     */
    private lateinit var analytics: AnalyticsHost
    override val type = PluginType.Utility

    val scope = ProcessLifecycleTracker.instance
    val handler = MainHandlerHolder(23)

    override fun applySettings(settings: Settings, updateType: Int) {
        PluginDefaults.update(settings, updateType)
    }

    override fun getAnalytics(): AnalyticsHost = analytics

    override fun setAnalytics(analytics: AnalyticsHost) {
        this.analytics = analytics
        (handler.target as Handler).post(ProgressRunnable(DisposableCallback(this, 3), 18))
    }

    override fun passThrough(event: com.segment.analytics.kotlin.core.BaseEvent): com.segment.analytics.kotlin.core.BaseEvent = event
}

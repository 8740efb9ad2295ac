// Stand-in for Segment analytics-kotlin's plugin contract as package unnamed names it: a plugin (Named) is
// attached to an analytics instance, gets settings updates, and passes events through. The instance, its
// configuration and the plugin types are the real library's.
package unnamed

import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.Settings

typealias AnalyticsHost = com.segment.analytics.kotlin.core.Analytics
typealias AnalyticsConfiguration = com.segment.analytics.kotlin.core.Configuration
typealias PluginType = com.segment.analytics.kotlin.core.platform.Plugin.Type

interface Named {
    val type: PluginType

    fun getAnalytics(): AnalyticsHost

    fun setAnalytics(analytics: AnalyticsHost)

    /** Settings arrive once at start (updateType 0, initial) and again on each refresh (1). */
    fun applySettings(settings: Settings, updateType: Int) = PluginDefaults.update(settings, updateType)

    fun passThrough(event: BaseEvent): BaseEvent? = event
}

/** What a plugin does with settings unless it says otherwise: nothing. */
object PluginDefaults {
    @JvmStatic
    fun update(settings: Settings, updateType: Int) {}
}

/*
 * Holds analytics system state as a sovran State: the configuration, optional Segment Settings, a
 * running flag, and sets of initialized and waiting plugins. equals compares all five fields,
 * while hashCode and toString also include a fixed enabled value of true.
 */
package unnamed

import com.segment.analytics.kotlin.core.Settings

class SystemState(
    val configuration: AnalyticsConfiguration,
    val settings: Settings?,
    val running: Boolean,
    val initializedPlugins: Set<*>,
    val waitingPlugins: Set<*>
) : sovran.kotlin.State {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SystemState) {
            if (configuration == other.configuration &&
                settings == other.settings &&
                running == other.running &&
                initializedPlugins == other.initializedPlugins &&
                waitingPlugins == other.waitingPlugins
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash and multiplies by 31; a null settings adds 0 and
        // running adds 1 or 0.
        val i = configuration.hashCode() * 31
        val i1 = (i + (settings?.hashCode() ?: 0)) * 31
        val c1 = if (running) 1 else 0
        val i2 = (i1 + c1) * 31
        val i3 = (initializedPlugins.hashCode() + i2) * 31
        // "enabled" is always true and adds 1
        return (waitingPlugins.hashCode() + i3) * 31 + 1
    }

    override fun toString(): String {
        // The text starts with System( rather than the class name.
        return "System(configuration=" + configuration + ", settings=" + settings + ", running=" + running + ", initializedPlugins=" + initializedPlugins + ", waitingPlugins=" + waitingPlugins + ", enabled=true)"
    }

    companion object
}

/*
 * Analytics event recording a viewed screen under the given name.
 */
package unnamed

data class ScreenViewedEvent(
    override val name: String
) : AnalyticsEvent()

package unnamed

/**
 * Analytics event carrying the name of the viewed screen.
 */
data class ScreenViewedEvent(
    val name: String
) : AnalyticsEvent()

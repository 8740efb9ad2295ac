package J7

import unnamed.AnalyticsLogger

/** The screens and events that the store reports to the app's analytics. */
class AnalyticsRepository(private val logger: AnalyticsLogger) {

    fun logScreen(screenName: String) {
        logger.trackScreen(screenName, null)
    }
}

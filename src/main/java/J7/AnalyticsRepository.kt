package J7

import unnamed.AnalyticsLogger

/** The screens and events that the store reports to the app's analytics. */
class AnalyticsRepository(private val logger: AnalyticsLogger) {

    fun logScreen(screenName: String) {
        logger.trackScreen(screenName, null)
    }

    /** A coins purchase of [sku] that failed in the store app. */
    fun logFailure(placement: String, sku: String) {
        logger.logFailure(placement, sku)
    }

    /** A coins purchase of [sku] that the user cancelled in the store app. */
    fun logCancel(placement: String, sku: String) {
        logger.logCancel(placement, sku)
    }
}

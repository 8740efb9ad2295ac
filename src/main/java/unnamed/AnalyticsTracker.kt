package unnamed

/**
 * A screen's analytics: the events of one screen or feature, logged through [logger]. [variant]
 * tells which screen built it.
 */
class AnalyticsTracker @JvmOverloads constructor(
    @JvmField val logger: AnalyticsLogger,
    @JvmField val variant: Int = 0,
) {
    /** As the paywall's components take it: the logger, beside its adapter to the app's event stream. */
    constructor(logger: AnalyticsLogger, @Suppress("UNUSED_PARAMETER") adapter: LoggerAdapter) : this(logger)

    fun logScreen(screenName: String, movieId: String?) = logger.trackScreen(screenName, movieId)

    fun logEvent(eventName: String, screenName: String?, params: Map<String, Any?> = emptyMap()) =
        logger.log(eventName, screenName, params)

    /** Reports the settings now in force (name to value), each time they change. */
    fun update(settings: Map<String, Any?>) = logger.log("settings_updated", null, settings)

    companion object {
        @JvmStatic
        fun logEvent(tracker: AnalyticsTracker, eventName: String, screenName: String?) =
            tracker.logger.log(eventName, screenName)

        /** An event without parameters. */
        @JvmStatic
        fun logPlain(tracker: AnalyticsTracker, eventName: String, screenName: String?) =
            tracker.logger.log(eventName, screenName)
    }
}

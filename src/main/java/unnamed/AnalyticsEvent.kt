package unnamed

/**
 * An event that the app logs to its analytics: its [name] and its parameters (a "page" parameter
 * names the screen).
 */
abstract class AnalyticsEvent {
    abstract val name: String

    open val params: Map<String, Any?>
        get() = emptyMap()

    companion object {
        /** A store-app purchase went through (the purchase flow's listener sends it). */
        @JvmField
        val PURCHASE_COMPLETED: AnalyticsEvent = object : AnalyticsEvent() {
            override val name: String
                get() = "purchase_completed"
        }
    }
}

package unnamed

/**
 * An event that the app logs to its analytics: its [name] and its parameters (a "page" parameter
 * names the screen).
 */
abstract class AnalyticsEvent {
    abstract val name: String

    open val params: Map<String, Any?>
        get() = emptyMap()
}

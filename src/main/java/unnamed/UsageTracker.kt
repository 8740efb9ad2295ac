package unnamed

/** The app's usage tracker, bundled with the start's account refresh: the app's start time (the warmup report reads it). */
typealias UsageTracker = AppStartupTimeManager

package unnamed

/** The app's usage tracker, bundled with the start's account refresh (it keeps nothing yet). */
class UsageTracker

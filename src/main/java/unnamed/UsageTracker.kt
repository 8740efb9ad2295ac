package unnamed

/** The app's usage tracker, as the app component gives it to the start's account refresh. */
class UsageTracker

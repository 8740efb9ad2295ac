package unnamed

/** What a helper is handed: its logger and, for an edit field's emoji helper, the field's watcher. */
class HelperBundle(@JvmField val logger: Any?, @JvmField val watcher: Any?)

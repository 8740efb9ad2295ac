package unnamed

/**
 * The analytics context a list or prompt reports through. The item list only holds it; what the
 * notification prompt reads of it (its tracker, sync holder and prompt state) is not here yet.
 */
open class AnalyticsContext

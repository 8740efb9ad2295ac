package unnamed

/** Counts retries of one kind and reports them to analytics. */
class RetryCounter(@JvmField val logger: AnalyticsLogger, @JvmField val kind: Int)

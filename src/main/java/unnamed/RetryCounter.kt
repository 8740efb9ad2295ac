package unnamed

/** Counts retries of one kind and reports them to analytics through [client]. */
class RetryCounter(@JvmField val client: AnalyticsLogger, @JvmField val kind: Int)

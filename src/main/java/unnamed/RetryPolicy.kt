package unnamed

/** Binding 10: the retry policy of requests. */
class RetryPolicy

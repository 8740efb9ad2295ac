package unnamed

/** A small settings object of the HTTP client, by kind. */
class ThreadPool(@JvmField val kind: Int)

package unnamed

/** Where debug lines go: the debug log (Logger3) is one. */
interface LogSink {
    fun debug(tag: String, message: String?)

    /** A line at [level] under [tag] (the push store's form), with the error when there is one. */
    fun log(level: LogLevel, message: String, tag: String?, throwable: Throwable?) =
        debug(tag ?: level.name, if (throwable == null) message else "$message: $throwable")

    /** An info line under [tag] (the push SDK's form). */
    fun info(message: String, tag: String?) = log(LogLevel.INFO, message, tag, null)
}

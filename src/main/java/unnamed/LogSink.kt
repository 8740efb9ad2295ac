package unnamed

/** Where debug lines go: the debug log (Logger3) is one. */
interface LogSink {
    fun debug(tag: String, message: String?)
}

package unnamed

object ArgumentErrors {
    /** Throws IllegalArgumentException with [message] followed by [value]. */
    @JvmStatic
    fun withValue(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
}

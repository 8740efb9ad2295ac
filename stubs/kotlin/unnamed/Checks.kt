// Stand-in for kotlin-stdlib's error(), check(), require() and the JVM exception helpers, as the decompiled code names them.
package unnamed

import android.util.Log

object Checks {
    @JvmStatic @JvmOverloads
    fun illegalState(message: Any? = "Check failed."): Nothing = error(message.toString())

    @JvmStatic
    fun fail(message: Any?): Nothing = error(message.toString())

    @JvmStatic
    fun failState(message: Any?): Nothing = error(message.toString())

    @JvmStatic
    fun report(message: Any?): Nothing = error(message.toString())

    /**
     * A null message is allowed here and gives an IllegalStateException whose text is "null".
     * Kotlin's own error takes a non-null value, so it cannot be called with null at all.
     */
    @JvmStatic
    fun error(message: Any?): Nothing = kotlin.error(message.toString())

    @JvmStatic
    fun stateFailure(message: Any?): Nothing = error(message.toString())

    @JvmStatic
    fun throwIllegalState(message: Any?): Nothing = error(message.toString())

    @JvmStatic
    fun invalidState(message: Any?): Nothing = error(message.toString())

    @JvmStatic @JvmOverloads
    fun raiseState(message: Any? = "Check failed."): Nothing = error(message.toString())

    @JvmStatic
    fun raise(): Nothing = error("Check failed.")

    @JvmStatic
    fun raiseWithCause(message: String?, cause: Throwable?): Nothing = throw IllegalStateException(message, cause)

    @JvmStatic
    fun wrap(message: String?, cause: Throwable?): Nothing = throw IllegalStateException(message, cause)

    /** The state errors of a check that the callers report as a log line: they fail the same way. */
    @JvmStatic
    fun log(message: Any?): Nothing = error(message.toString())

    @JvmStatic
    fun logError(message: String?) {
        Log.e("Checks", message ?: "null")
    }

    /** Logs [message] with [error] under [tag]. */
    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun unsupported(message: Any?): Nothing = error(message.toString())

    @JvmStatic @JvmOverloads
    fun throwUnsupported(message: String? = null): Nothing = throw UnsupportedOperationException(message)

    @JvmStatic @JvmOverloads
    fun illegalArgument(message: Any? = "Failed requirement."): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun throwIllegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun argumentError(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun failArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun argumentFailure(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun invalidArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun requireFailed(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic @JvmOverloads
    fun noSuchElement(message: String? = null): Nothing = throw NoSuchElementException(message)

    @JvmStatic @JvmOverloads
    fun nullPointer(message: String? = null): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun ioError(message: String?): Nothing = throw java.io.IOException(message)

    @JvmStatic
    fun concurrentModification(): Nothing = throw ConcurrentModificationException()

    /** Appends size to the "Index:..., Size:" message and throws it as an index error. */
    @JvmStatic
    fun failIndex(size: Int, message: StringBuilder): Nothing = throw IndexOutOfBoundsException(message.append(size).toString())

    /** Rethrows an unchecked throwable as it is and wraps a checked one. */
    @JvmStatic
    fun propagate(error: Throwable): Nothing = throw (error as? RuntimeException ?: error as? Error ?: RuntimeException(error))

    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noBranch(): Nothing = throw NoWhenBranchMatchedException()

    /** Throws cause again as it is. */
    @JvmStatic
    fun rethrow(cause: Throwable): Nothing = throw cause

    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** A call that returned where its type says that it never returns. */
    @JvmStatic
    fun nothingValue(): Nothing = throw ResultChecks.nothingValueError()

    @JvmStatic
    fun unreachable(): Nothing = error("Unreachable")

    @JvmStatic
    fun <T> checkNotNull(value: T?): T = checkNotNull(value) { "Required value was null." }

    @JvmStatic
    fun <T> notNull(value: T?, message: Any?): T = requireNotNull(value) { message.toString() }

    @JvmStatic
    fun notEmpty(value: String?): String {
        require(!value.isNullOrEmpty()) { "Empty" }
        return value!!
    }

    @JvmStatic
    fun require(condition: Boolean) = kotlin.require(condition)

    @JvmStatic
    fun checkState(condition: Boolean) = kotlin.check(condition)

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return index
    }

    @JvmStatic
    fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int): Int {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return index
    }
}

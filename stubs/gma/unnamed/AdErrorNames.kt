// Stand-in for the ads SDK's internal failures as its native ad builder sorts them: errors it rethrows as they are, and errors it wraps into its own.
package unnamed

/** A failure that the SDK's tracing passes on unchanged. */
open class RethrownError(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/** A failure that the SDK wraps into its own ad error before passing it on. */
open class WrappedAdError(message: String?, cause: Throwable? = null) : Exception(message, cause)

package unnamed

// Stand-in for kotlinx.coroutines' internal completion-handler and select types that CancelHandler names.

/** A job's completion handler: onCancelled gets the cause the job ended with (null when it completed normally). */
abstract class CompletionNode {
    abstract fun onCancelled(th: Throwable?)

    abstract fun isRetryable(): Boolean
}

/** A select waiting for one of its clauses: deliver(clause, result) tries to pick that clause with that result, and tells whether it was picked. */
interface ResumeHandler {
    fun deliver(clause: Any?, result: Any?): Boolean
}

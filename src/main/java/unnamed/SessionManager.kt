package unnamed

// SessionSuspendContinuation's owner, which no other source file holds: the holder of a
// suspend function `update` that returns a Result; its body is in no file.

/** The owner of the suspend function [update]. */
interface SessionManager {
    /** Runs the update, or continues it from the continuation's label: its result, or COROUTINE_SUSPENDED. */
    fun update(argument: Any?, continuation: Continuation2): Any?
}

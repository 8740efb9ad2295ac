package unnamed

// SuspendingCallContinuation's owner, which no other source file holds (the build's AppScope,
// one of the six classes that name stands for, is the system flags' reader and has no such function):
// the holder of a suspend function `awaitCall` that keeps a text between suspensions; its body is in
// no file.

/** The owner of the suspend function [awaitCall]. */
interface CallAwaiter {
    /** Awaits the call, or continues from the continuation's label: its result, or COROUTINE_SUSPENDED. */
    fun awaitCall(text: String?, continuation: Continuation2): Any?
}

package unnamed

// SuspendContinuation2's owner, which no other source file holds: the holder of a suspend
// function `receive` (its body is in no file), and the pending value it keeps between suspensions
// (nothing reads one).

/** The owner of the suspend function [receive]. */
interface ChannelSource {
    /** Receives, or continues from the continuation's label: the value, or COROUTINE_SUSPENDED. */
    fun receive(argument: Any?, continuation: Continuation2): Any?
}

/** What receive keeps while it waits. */
interface PendingValue

package unnamed

// PollingContinuation's owner, which no other source file holds: the holder of an endless
// suspend function `poll` (its body is in no file), and the request, response and timer it keeps
// between suspensions (nothing reads them). The continuation re-enters it through the static form.

/** The owner of the suspend function [poll]. */
interface Poller {
    /** Polls, or continues from the continuation's label; it does not return: COROUTINE_SUSPENDED. */
    fun poll(argument: Any?, continuation: Continuation2): Any?

    companion object {
        /** The static form the continuation calls: [owner]'s own [poll]. */
        @JvmStatic
        fun poll(owner: Poller, argument: Any?, continuation: Continuation2): Any? = owner.poll(argument, continuation)
    }
}

/** The request a poll keeps. */
interface PollRequest

/** The response a poll keeps. */
interface PollResponse

/** The timer a poll keeps. */
interface PollTimer

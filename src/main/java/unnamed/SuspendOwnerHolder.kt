package unnamed

// ResultContinuation2's owner, which no other source file holds: the holder of a suspend
// function `resume` (its body, which keeps a state, a key and a cache between suspensions, is in no
// file). The continuation re-enters it through the static form.

/** The owner of the suspend function [resume]. */
interface SuspendOwnerHolder {
    /** Runs the function, or continues it from the continuation's label: its result, or COROUTINE_SUSPENDED. */
    fun resume(argument: Any?, continuation: Continuation2): Any?

    companion object {
        /** The static form the continuation calls: [owner]'s own [resume]. */
        @JvmStatic
        fun resume(owner: SuspendOwnerHolder, argument: Any?, continuation: Continuation2): Any? =
            owner.resume(argument, continuation)
    }
}

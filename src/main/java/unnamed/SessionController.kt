package unnamed

// SuspendStateMachine's owner, which no other source file holds: the holder of a suspend
// function `openSession` (it keeps a SessionState between suspensions; its body is in no file). The
// continuation re-enters it through the static form.

/** The owner of the suspend function [openSession]. */
interface SessionController {
    /** Opens the session, or continues from the continuation's label: its result, or COROUTINE_SUSPENDED. */
    fun openSession(continuation: Continuation2): Any?

    companion object {
        /** The static form the continuation calls: [owner]'s own [openSession]. */
        @JvmStatic
        fun openSession(owner: SessionController, continuation: Continuation2): Any? = owner.openSession(continuation)
    }
}

package unnamed

// FlowContinuation's owner, which no other source file holds: the holder of a suspend
// function `process` (its body is in no file), and the flow stage it keeps between suspensions
// (nothing reads one).

/** The owner of the suspend function [process]. */
interface FlowProcessor {
    /** Processes, or continues from the continuation's label: its result, or COROUTINE_SUSPENDED. */
    fun process(first: Any?, second: Any?, flag: Boolean, fourth: Any?, fifth: Any?, continuation: Continuation2): Any?
}

/** The stage process keeps while it waits. */
interface FlowStage

package unnamed

// ResultContinuation4's owner, which no other source file holds (not the ad SDK's
// com.vungle.ads.internal.AnalyticsClient): the holder of a suspend function `load` that returns a
// Result; its body is in no file.

/** The owner of the suspend function [load]. */
interface AnalyticsClient {
    /** Runs the load, or continues it from the continuation's label: its result, or COROUTINE_SUSPENDED. */
    fun load(continuation: Continuation2): Any?
}

// Stand-in for androidx concurrent-futures' resolver and WorkManager's async-work pieces (renamed), as CallbackAdapter.attachCompleter uses them: the resolver that is handed the completer, the work to run, and the runnable that marks the work cancelled.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Starts the work that will complete [completer]; the returned value tags the future. */
fun interface CompleterResolver {
    fun attachCompleter(completer: CompleterImpl): Any?
}

/** A piece of work whose result completes a future. */
fun interface WorkAction {
    fun invoke(): Any?
}

/** Kind 0: marks [flag] set (the future was cancelled, so the work must not run). */
class FlagRunnable(@JvmField val flag: AtomicBoolean, @JvmField val kind: Int) : Runnable {
    override fun run() {
        flag.set(true)
    }
}

package unnamed

/** Work posted to a handler, picked by kind; kind 4 runs a Runnable on the handler's thread, kind 22 publishes the VideoPlayer's progress. */
class ProgressRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as Runnable).run()
            22 -> (target as VideoPlayer).updateProgress()
            else -> throw IllegalArgumentException("No work of kind $kind")
        }
    }
}

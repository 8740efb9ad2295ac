// Stand-in for androidx concurrent-futures' CallbackToFutureAdapter.Completer with its SafeFuture, as SuspendDispatchLambda2 kind 6 completes one from a coroutine: the first set or failure completes the future and drops the completer's references.
package unnamed

/** The future handed out for a completer; [delegate] is what is completed. */
class SafeFuture(@JvmField val delegate: SettableResult)

class FutureCompleter(
    @JvmField var tag: Any?,
    @JvmField var future: SafeFuture?,
) {
    @JvmField var cancellationFuture: SettableResult? = SettableResult()
    @JvmField var attemptedSetting: Boolean = false

    fun set(value: Any?): Boolean {
        attemptedSetting = true
        val current = future
        val done = current != null && current.delegate.set(value)
        if (done) release()
        return done
    }

    fun setException(error: Throwable): Boolean {
        attemptedSetting = true
        val current = future
        val done = current != null && current.delegate.setException(error)
        if (done) release()
        return done
    }

    private fun release() {
        tag = null
        future = null
        cancellationFuture = null
    }
}

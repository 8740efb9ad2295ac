// Stand-in for androidx concurrent-futures' Completer (renamed): completes the future it was handed out for.
package unnamed

class CompleterImpl(@JvmField val future: SettableResult) {
    fun setValue(value: Any?): Boolean = future.set(value)

    fun setError(error: Throwable): Boolean = future.setException(error)
}

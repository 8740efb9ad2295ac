package unnamed

/** One task that is applied to a host's state. */
interface Task {
    fun apply(state: Any?)
}

/**
 * Holds tasks and the state they are applied to (TaskRunnable3 runs them); [ready] is set once all
 * have run, and [refresh] brings the host up to date.
 */
abstract class TaskHost(@JvmField val tasks: Array<Task>, @JvmField val state: Any?) {
    @JvmField var ready: Boolean = false

    abstract fun refresh()
}

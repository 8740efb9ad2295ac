package unnamed

/** Holds a state object (LockedTimestamp's holder, whose state is a TimestampState). */
class StateContainer(@JvmField val state: Any?)

/** A state that keeps a timestamp and is told when it changes. */
abstract class TimestampState {
    @JvmField var timestamp: Long = 0L

    abstract fun onTimestampChanged(timestamp: Long)
}

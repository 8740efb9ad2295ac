package unnamed

// The small interfaces and names that CompositeCallbacks implements or names and nothing else declares.

/** Something with an optional description. */
interface Describable {
    fun getDescription(): String?
}

/** Something that makes a fresh copy of itself and can be reset. */
interface Duplicable {
    fun createCopy(): Duplicable

    fun reset()
}

/** Hears named events with their time. */
interface TimedEventSink {
    fun onEvent(timestamp: Long, name: String)
}

/** A source whose item ranges a listener hears of. */
interface RangeSource

/** The empty state: one shared instance. */
class EmptyState private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyState()
    }
}

/** The content a host composes: a node factory. */
typealias ComposableContent = ComposeCallback

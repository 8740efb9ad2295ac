package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A mutable value that its readers collect as a flow (a state flow with its value's type). */
typealias MutableValueFlow<T> = MutableStateFlow<T>

object ValueFlows {
    /** A new value flow holding [initial]; it is an [AtomicStateFlow], so untyped callers may cast it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> mutable(initial: T): MutableValueFlow<T> = AtomicStateFlow(initial) as MutableValueFlow<T>
}

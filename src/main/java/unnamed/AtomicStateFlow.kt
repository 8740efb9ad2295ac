package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model's state as the screens collect it. Writers change it by compare-and-set copy loops:
 * read [value], build a copy, retry [compareAndSet] until no other update came in between.
 * Untyped, so that callers cast it and then cast the value to their state class.
 */
class AtomicStateFlow(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)

/** The same state flow as named by other callers. */
typealias StateFlowCell = AtomicStateFlow

typealias AtomicStateRef = AtomicStateFlow

typealias MutableStateCell = AtomicStateFlow

typealias MutableStateRef = AtomicStateFlow

typealias StateCell = AtomicStateFlow

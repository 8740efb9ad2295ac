package mvi

import kotlinx.coroutines.flow.MutableSharedFlow

/** One-off events for a screen, held until collected up to [capacity] of them. */
class EventChannel<T>(capacity: Int) {
    val events: MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = capacity)
}

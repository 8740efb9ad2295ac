package main

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A bus of one-off events between view models (e.g. the tabs' scroll direction for the main
 * screen): [send] drops nothing while fewer than [capacity] events wait for the collectors of
 * [events].
 */
class GiftsScrollListener @JvmOverloads constructor(capacity: Int = 64) {
    @JvmField
    val events: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = capacity)

    fun send(event: Any) {
        events.tryEmit(event)
    }
}

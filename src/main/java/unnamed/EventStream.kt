package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A view model's or component's one-off events as a flow: collecting it collects [source] (each
 * event reaches one collector once). Screens and parent view models follow it.
 */
class EventStream(@JvmField val source: Flow<Any?>) : Flow<Any?> by source

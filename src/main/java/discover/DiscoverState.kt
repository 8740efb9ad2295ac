package discover

import results.DiscoverResult

/** The discover screen's state; [items] stays null until the first load. */
data class DiscoverState(
    val isLoading: Boolean,
    val isError: Boolean,
    val items: DiscoverResult?,
)

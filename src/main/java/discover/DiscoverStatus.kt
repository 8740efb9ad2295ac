package discover

import results.DiscoverResult

/** The discover screen's status changes, each a reducer of its state. */
sealed class DiscoverStatus : (DiscoverState) -> DiscoverState {

    /** Neither loading nor failed; the items stay. */
    object Idle : DiscoverStatus() {
        override fun invoke(state: DiscoverState) = state.copy(isLoading = false, isError = false)
    }

    /** Loading; an earlier error is cleared, the items stay. */
    object Loading : DiscoverStatus() {
        override fun invoke(state: DiscoverState) = state.copy(isLoading = true, isError = false)
    }

    /** The load failed; the items stay. */
    object Failed : DiscoverStatus() {
        override fun invoke(state: DiscoverState) = state.copy(isLoading = false, isError = true)
    }

    /** The load gave [items]. */
    class Loaded(private val items: DiscoverResult) : DiscoverStatus() {
        override fun invoke(state: DiscoverState) = DiscoverState(isLoading = false, isError = false, items = items)
    }
}

package subscription

/** The subscription screen's steps, each applied to the state as a reducer. */
sealed class SubscriptionStatus : (SubscriptionState) -> SubscriptionState {
    /** The screen loads: an earlier error is cleared. */
    object Loading : SubscriptionStatus() {
        override fun invoke(state: SubscriptionState): SubscriptionState = state.copy(isLoading = true, error = null)
    }
}

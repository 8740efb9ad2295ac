package unnamed

/**
 * isLoading and isError are independent, so both can be true at once.
 */
data class SubscriptionState(
    val isLoading: Boolean,
    val isError: Boolean,
    val fullAccessSubsComponent: FullAccessSubsViewModel?,
    val subscriptionPromoState: SubscriptionPromoState?,
    val topScoreMovies: List<Any>?,
    val upcomingMovies: List<Any>?,
)

/*
 * Screen state for subscriptions, with a static copy that merges new values into an old state
 * under a bit mask.
 */
package unnamed

data class SubscriptionState(
    val isLoading: Boolean,
    val isError: Boolean,
    val fullAccessSubsComponent: FullAccessSubsViewModel?,
    val subscriptionPromoState: SubscriptionPromoState?,
    val topScoreMovies: List<Any>?,
    val upcomingMovies: List<Any>?,
) {
    /**
     * Bits 1, 2, 4, 8, 16 and 32 map to the fields in declaration order. For example, mask 3 keeps
     * isLoading and isError from state and takes the other four arguments, while mask 0 takes
     * every argument.
     */
    companion object {
        /** copy() as the merged blocks call it: a set bit of [mask] keeps that field of [state]. */
        @JvmStatic
        fun copy(
            state: SubscriptionState,
            isLoading: Boolean,
            isError: Boolean,
            fullAccessSubsComponent: FullAccessSubsViewModel?,
            subscriptionPromoState: SubscriptionPromoState?,
            topScoreMovies: List<Any>?,
            upcomingMovies: List<Any>?,
            mask: Int,
        ) = SubscriptionState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.isError else isError,
            if (mask and 4 != 0) state.fullAccessSubsComponent else fullAccessSubsComponent,
            if (mask and 8 != 0) state.subscriptionPromoState else subscriptionPromoState,
            if (mask and 16 != 0) state.topScoreMovies else topScoreMovies,
            if (mask and 32 != 0) state.upcomingMovies else upcomingMovies,
        )
    }
}

package unnamed

/**
 * The subscription route's state: whether the user is a guest, loading, the error, and what the
 * subscription check found (a subscription that the backend counts, an active subscription
 * purchase in the store app, a subscription that has expired).
 */
data class SubscriptionFlags(
    val isGuest: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val hasSubscription: Boolean,
    val hasStorePurchase: Boolean,
    val isExpired: Boolean,
) {
    companion object {
        /**
         * copy() as the view model calls it: the values are for the fields after [isGuest], which
         * is always kept; a set bit of [mask] (bit 1 for isLoading ... bit 5 for isExpired) keeps
         * that field.
         */
        @JvmStatic
        fun copyWith(
            state: SubscriptionFlags,
            isLoading: Boolean,
            isError: Boolean,
            hasSubscription: Boolean,
            hasStorePurchase: Boolean,
            isExpired: Boolean,
            mask: Int,
        ): SubscriptionFlags = state.copy(
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            isError = if (mask and 4 != 0) state.isError else isError,
            hasSubscription = if (mask and 8 != 0) state.hasSubscription else hasSubscription,
            hasStorePurchase = if (mask and 16 != 0) state.hasStorePurchase else hasStorePurchase,
            isExpired = if (mask and 32 != 0) state.isExpired else isExpired,
        )
    }
}

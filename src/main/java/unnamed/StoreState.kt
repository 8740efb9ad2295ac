/*
 * Holds a store screen's state: loading, error, balance, coin packages, subscription component and
 * a close flag. The companion rebuilds it with chosen fields replaced.
 */
package unnamed

data class StoreState(
    val loading: LoadingState?,
    val error: StoreError?,
    val balance: Int?,
    val coinsPackages: CoinsPackages?,
    val fullAccessSubsComponent: FullAccessSubsComponent?,
    val closeScreen: Boolean
) {
    /**
     * Example: mask 5 sets bits 1 and 4, so state's loading and balance are kept while error,
     * coinsPackages and fullAccessSubsComponent come from the arguments.
     */
    companion object {
        /** copy() as the merged blocks call it: a set bit of [mask] keeps that field of [state]; closeScreen is kept. */
        @JvmStatic
        fun copy(
            state: StoreState,
            loading: LoadingState?,
            error: StoreError?,
            balance: Int?,
            coinsPackages: CoinsPackages?,
            fullAccessSubsComponent: FullAccessSubsComponent?,
            mask: Int
        ): StoreState = StoreState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.error else error,
            if (mask and 4 != 0) state.balance else balance,
            if (mask and 8 != 0) state.coinsPackages else coinsPackages,
            if (mask and 16 != 0) state.fullAccessSubsComponent else fullAccessSubsComponent,
            state.closeScreen
        )
    }
}

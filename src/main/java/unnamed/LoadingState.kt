package unnamed

/**
 * What the coin store is busy with, shown over its content. Applied as a reducer, it puts itself
 * into the store's state and clears an earlier error.
 */
enum class LoadingState : (StoreState) -> StoreState {
    LOADING,
    VALIDATE_PURCHASE;

    override fun invoke(state: StoreState): StoreState = state.copy(loading = this, error = null)
}

package unnamed

/**
 * What the coin store is busy with, shown over its content: LOADING the store, or BLOCKING while a
 * purchase runs in the store app (the screen takes no taps). Applied as a reducer, it puts itself
 * into the store's state and clears an earlier error.
 */
enum class LoadingState : (StoreState) -> StoreState {
    LOADING,
    BLOCKING;

    override fun invoke(state: StoreState): StoreState = state.copy(loading = this, error = null)
}

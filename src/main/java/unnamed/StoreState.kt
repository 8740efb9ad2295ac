package unnamed

/**
 * Every field except closeScreen may be null, so each must be checked on its own.
 */
data class StoreState(
    val loading: LoadingState?,
    val error: StoreError?,
    val balance: Int?,
    val coinsPackages: CoinsPackages?,
    val fullAccessSubsComponent: FullAccessSubsComponent?,
    val closeScreen: Boolean
)

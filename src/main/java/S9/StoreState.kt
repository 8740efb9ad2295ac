package S9

import unnamed.CoinsPackages
import unnamed.LoadingState
import unnamed.StoreError

typealias StoreState = unnamed.StoreState

/** The coin store's state before the full-access offer is known. */
fun StoreState(
    loading: LoadingState?,
    error: StoreError?,
    balance: Int?,
    coinsPackages: CoinsPackages?,
    closeScreen: Boolean,
): StoreState = unnamed.StoreState(loading, error, balance, coinsPackages, null, closeScreen)

package S9

import com.briroto.video.ui.feature.store.StoreViewModel
import kotlinx.coroutines.CancellationException
import unnamed.CoinsPackages
import unnamed.StoreError

/**
 * Loads the coin packages and the user's balance from the backend into the store's state; a
 * failure shows the store's error instead.
 */
suspend fun StoreViewModel.observePurchases() {
    try {
        val packages = oneTimePurchaseRepository.getPackages()
        val balance = oneTimePurchaseRepository.getBalance()
        setState { copy(loading = null, error = null, balance = balance, coinsPackages = CoinsPackages(packages)) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        setState { copy(loading = null, error = StoreError.INITIALIZATION) }
    }
}

/** Tells the marketing backend and the analytics that the store was opened. */
suspend fun StoreViewModel.observeMarketing() {
    analyticsRepository.logScreen(STORE_SCREEN)
    try {
        marketingRepository.trackEvent(STORE_OPENED)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A lost marketing event doesn't stop the store.
    }
}

private const val STORE_SCREEN = "store"
private const val STORE_OPENED = "store_opened"

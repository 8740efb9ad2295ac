package E3

import unnamed.CoinsPackage
import unnamed.DemandApi
import unnamed.StorePackagesRequest
import unnamed.StoreTransactionRequest

/**
 * One-time purchases of coins: the packages on sale and the user's balance come from the backend,
 * and every store purchase counts only once the backend has verified it.
 */
class PurchaseRepository(private val api: DemandApi) {

    suspend fun getPackages(): List<CoinsPackage> = api.getStorePackages(StorePackagesRequest(STORE))

    suspend fun getBalance(): Int = api.getProfile().coins

    /** Throws when the backend refuses the purchase. */
    suspend fun verifyPurchase(sku: String, purchaseToken: String, orderId: String?) {
        api.verifyStoreTransactionAndroid(StoreTransactionRequest(sku, purchaseToken, orderId))
    }

    private companion object {
        const val STORE = "google_play"
    }
}

package unnamed

/**
 * Verifies store purchases with the backend (demand-store-transaction-android-verify): a purchase
 * counts only when the backend accepts its token.
 */
class RequestBuilder(private val api: DemandApi) {

    suspend fun verifyPurchase(productId: String, token: String): Result<Unit> = runCatching {
        api.verifyStoreTransactionAndroid(StoreTransactionRequest(productId, token))
    }
}

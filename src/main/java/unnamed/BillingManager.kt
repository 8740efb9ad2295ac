/*
 * Wraps a billing client: the constructor builds a connection that reports purchase updates to
 * onPurchasesUpdated, and each suspend method first obtains a connected client through
 * getConnection and returns failures as a Result rather than throwing. Callback-style client calls
 * become coroutine results through a CompletableDeferred that the callback completes, or through
 * suspendCancellableCoroutine for URI launches. Purchase queries feed hasActivePurchase,
 * processPendingProducts, processPurchases and restorePurchases, which differ only in how they
 * filter the returned records before sending each one to validatePurchase and the verifier.
 * purchaseProduct stores the caller's listener in pendingListeners under the product id before it
 * launches the flow.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine

class BillingManager(application: android.app.Application, val activityProvider: ActivityHolder, val billingConfig: BillingSettings, val purchaseVerifier: RequestBuilder, val tokenCache: TokenCache, val loggerHolder: LoggerHolder) {
    /**
     * Purchase listeners keyed by product id, kept in insertion order; within this class they are
     * only written, by purchaseProduct, which never replaces an entry that is already there.
     */
    val pendingListeners = linkedMapOf<String, Any>()
    /**
     * Assigned once in init; getConnection calls connect on it each time, so every operation goes
     * through this wrapper.
     */
    val billingClient: BillingClientWrapper

    init {
        val listener = { list: Any -> onPurchasesUpdated(list) }
        val build = BillingClientBuilder(application).apply {
            this.listener = listener
            this.enablePending = true
            options = ListUtils2(11)
        }

        // With listener and options both assigned just above, this chain ends in the last branch,
        // which passes the options, application and listener to a legacy or a standard connection
        // chosen by isLegacy.
        val connection = if (build.listener == null) {
            if (!build.enablePending) {
                CoroutineLogger.fail("Please provide a valid listener for purchases updates.")
            }
            if (build.isLegacy()) {
                LegacyConnection(application, build)
            } else {
                BillingClientConnection(application, build)
            }
        } else if (build.options == null) {
            // fail returns Nothing, as its use after the elvis on the options line below shows, so
            // a failed check here stops construction.
            CoroutineLogger.fail("Pending purchases for one-time products must be supported.")
        } else {
            val listener = build.listener
            val options = build.options
            if (listener != null) {
                if (build.isLegacy()) {
                    LegacyConnection(options, application, listener, build)
                } else {
                    BillingClientConnection(options, application, listener, build)
                }
            } else {
                if (build.isLegacy()) {
                    LegacyConnection(options, application, build)
                } else {
                    BillingClientConnection(options, application, build)
                }
            }
        }

        billingClient = BillingClientWrapper(loggerHolder, connection)

    }


    /**
     * A cached token answers at once; otherwise the method connects, queries a TokenResponse and
     * keeps only its token field.
     */
    suspend fun getCachedToken(): Result<String?> {
        tokenCache.token?.let { return Result.success(it) } // use cached

        val token = getConnection().fold(
            onSuccess = { connection -> Result.success(connection.queryToken()) },
            onFailure = { Result.failure<TokenResponse?>(it) }
        ).map { it?.token }

        // Only a successful non-null token is cached, so a null token or a failed call leaves the
        // cache empty and the next call queries again.
        token.getOrNull()?.let { tokenCache.token = it } // save to cache

        return token
    }

    suspend fun getConnection(): Result<BillingClientConnection> = billingClient.connect()

    /**
     * An empty list from queryProductDetails would make first throw, and runCatching turns that
     * into a failure, as it does for getOrThrow.
     */
    suspend fun queryProductDetail(productId: String, productType: String): Result<ProductDetailsInfo> = runCatching {
        queryProductDetails(listOf(productId), productType).getOrThrow().first()
    }

    suspend fun queryProductDetails(ids: List<String>, type: String): Result<List<ProductDetailsInfo>> {
        loggerHolder.logger.log("BillingManager", "getProductsDetails. Type: $type. Ids: $ids")

        // Connecting comes before argument validation, so bad ids or types are reported only after
        // a connection succeeds.
        val connection = getConnection().getOrElse { return Result.failure(it) }

        val products = ids.map { productId ->
            val productParams = ProductParams().apply {
                this.productId = productId
                this.productType = type
            }
            // Any request of type "first_party" fails here, because ProductParams never receives a
            // serialized doc id.
            if ("first_party" == type) {
                CoroutineLogger.fail("Serialized doc id must be provided for first party products.")
            }
            if (productParams.productId == null) {
                CoroutineLogger.fail("Product id must be provided.")
            }
            if (productParams.productType == null) {
                CoroutineLogger.fail("Product type must be provided.")
            }
            ProductQuery(productParams)
        }

        val builder = QueryRequestBuilder()
        if (products.isEmpty()) {
            CoroutineLogger.fail("Product list cannot be empty.")
        }

        // "play_pass_subs" is left out of the set, so products of that type can be mixed with one
        // other type; two other distinct types, such as "subs" and "inapp", fail the check below.
        val productTypes = HashSet<String?>()
        for (product in products) {
            if (product.type != "play_pass_subs") {
                productTypes.add(product.type)
            }
        }

        if (productTypes.size > 1) {
            CoroutineLogger.fail("All products should be of the same product type.")
        }

        builder.products = products.toList()
        val params = QueryRequest()
        params.products = builder.products ?: CoroutineLogger.fail("Product list must be set to a non empty list.")

        val deferred = CompletableDeferred<ProductDetailsResult>()
        val callback = ProductDetailsCallback()
        callback.deferred = deferred
        connection.queryDetails(params, callback)
        val result = deferred.await()

        // A successful response with a null list fails with the response message, and one with an
        // empty list fails for non-empty ids; only a non-empty list succeeds.
        val details: Result<List<ProductDetailsInfo>> = if (isSuccess(result.billingResult)) {
            val list = result.productDetailsList
            when {
                list == null -> Result.failure(RuntimeException(result.billingResult.message))
                list.isNotEmpty() -> Result.success(list)
                ids.isEmpty() -> Result.success(emptyList())
                else -> Result.failure(RuntimeException("Empty products list from BillingClient."))
            }
        } else {
            Result.failure(RuntimeException(result.billingResult.message))
        }

        loggerHolder.logger.log("BillingManager", "getProductsDetails. Type: $type. Ids: $ids. Result: $details")

        return details
    }

    suspend fun queryPendingPurchases(type: String?): Result<List<PurchaseRecord>> {
        loggerHolder.logger.log("BillingManager", "getPendingPurchases. Type: $type")

        // The connection is obtained before the null check on type, so a null type fails only once
        // connecting has succeeded.
        val connection = getConnection().getOrElse { return Result.failure(it) }

        if (type == null) {
            CoroutineLogger.fail("Product type must be set")
        }

        val deferred = CompletableDeferred<PurchasesQueryResult>()
        val callback = PurchasesCallback(12, false)
        callback.deferred = deferred
        // answer at once with an unavailable result when the query could not be scheduled
        if (BillingClientConnection.runAsync(QueryPurchasesTask(connection, callback, type), 30000L, BillingRunnable(11, connection, callback), connection.handler(), connection.executor()) == null) {
            val billingResult = connection.unavailableResult()
            connection.logFailure(25, 9, billingResult)
            callback.onResult(billingResult, EmptyImmutableList.EMPTY)
        }
        // This await only returns after the callback completes the deferred, whether from the
        // scheduled task, the timeout runnable, or the fallback above.
        val result = deferred.await()

        val purchases: Result<List<PurchaseRecord>> = if (isSuccess(result.billingResult)) {
            Result.success(result.value)
        } else {
            Result.failure(RuntimeException(result.billingResult.message))
        }

        loggerHolder.logger.log("BillingManager", "getPendingPurchases. Type: $type. Result - $purchases")

        return purchases
    }

    suspend fun hasActivePurchase(type: String): Result<Boolean> {
        loggerHolder.logger.log("BillingManager", "hasActivePurchase. Type: $type")

        // A failed query stays a failure; on success a purchase counts as active when
        // purchaseState is not 4 (1 when the field is absent) and suspended is false, so a record
        // with purchaseState 1 and no suspended field makes the result true.
        val active = queryPendingPurchases(type).map { purchases ->
            if (purchases.isEmpty()) {
                false
            } else {
                purchases.any { purchase ->
                    purchase.json.optInt("purchaseState", 1) != 4 && !purchase.json.optBoolean("suspended")
                }
            }
        }

        loggerHolder.logger.log("BillingManager", "hasActivePurchase. Type: $type. Result: $active")

        return active
    }

    /**
     * map wraps only the connection success; the result is true when the feature query reports
     * response code 0, and any other code gives false.
     */
    suspend fun isFeatureSupported(): Result<Boolean> = getConnection().map { connection ->
        val deferred = CompletableDeferred<FeatureResult>()
        val callback = FeatureCallback()
        callback.deferred = deferred
        if (BillingClientConnection.runAsync(FeatureTask(connection, false, callback, 1), 30000L, BillingRunnable(12, connection, callback), connection.handler(), connection.executor()) == null) {
            // When the task cannot be scheduled, notifyFailure is handed the callback and an
            // unavailable result, which lets the await below finish.
            connection.notifyFailure(callback, 1, connection.unavailableResult(), 25, null)
        }
        deferred.await().billingResult.responseCode == 0
    }

    suspend fun launchUri(uri: Uri?): Result<Any?> {
        // The request is built with fixed version, type and code values of 1 and is then copied
        // field by field into params, the object that reaches LaunchUriTask.
        val request = Uri2()
        request.requestVersion = 1
        request.uri = uri
        request.requestType = 1
        request.requestCode = 1
        if (uri == null) {
            CoroutineLogger.fail("URI must be set.")
        }
        // The smart cast from Uri? works because fail returns Nothing.
        if (uri.scheme == null) {
            CoroutineLogger.fail("URI must have a scheme.")
        }
        val params = Uri2()
        params.uri = request.uri
        params.requestCode = request.requestCode
        params.requestType = request.requestType
        params.requestVersion = request.requestVersion

        val connection = getConnection().getOrElse { return Result.failure(it) }

        return suspendCancellableCoroutine { continuation ->
            val activity = checkNotNull(activityProvider.activity)
            val callback = UriLaunchCallback(continuation)
            try {
                val task = LaunchUriTask(connection, callback, params, activity)
                val onTimeout = BillingRunnable(15, connection, callback)
                val handler = connection.handler()
                val future = try {
                    connection.executor().submit(task)
                } catch (e: Exception) {
                    BillingLog.warn("BillingClient", "Async task throws exception!", e)
                    // The exception is rethrown so the outer catch reports it through notifyError
                    // with code 106 and the unavailable result.
                    throw e
                }
                // If the submitted task has not finished after 28500 ms, the posted runnable acts
                // on the future and then onTimeout.
                handler.postDelayed(BillingRunnable(16, future, onTimeout), 28500L)
            } catch (e: Exception) {
                connection.notifyError(callback, connection.unavailableResult(), 106, e)
            }
        }
    }

    suspend fun processPendingProducts(type: String): List<SubscriptionRecord> {
        loggerHolder.logger.log("BillingManager", "processPendingProducts. Type: $type")

        // A failed query is treated as an empty list, so this method returns an empty list rather
        // than an error.
        val pending = queryPendingPurchases(type).getOrNull() ?: emptyList()
        // Processing runs only when at least one purchase is neither in state 4 nor acknowledged;
        // the same filter then picks which records processPurchases validates.
        if (!hasUnacknowledgedPurchases(pending)) return emptyList()

        val result = processPurchases(pending)
        loggerHolder.logger.log("BillingManager", "processPendingProducts. Type: $type. Results: $result")
        return result
    }

    suspend fun processPurchases(purchases: List<PurchaseRecord>): List<SubscriptionRecord> {
        loggerHolder.logger.log("BillingManager", "processPurchases. Purchases: $purchases")

        // "acknowledged" defaults to true, so a record missing that field is skipped; a record
        // with purchaseState 1 and acknowledged false is kept.
        val result = purchases.filter { purchase ->
            purchase.json.optInt("purchaseState", 1) != 4 && !purchase.json.optBoolean("acknowledged", true)
        }.map { purchase -> SubscriptionRecord(purchase, validatePurchase(purchase).exceptionOrNull()) }

        loggerHolder.logger.log("BillingManager", "processPurchases. Purchases: $purchases. Results: $result")

        return result
    }


    suspend fun purchaseProduct(activity: android.app.Activity, details: ProductDetailsInfo, offerToken: String?, listener: PurchaseListener) {
        loggerHolder.logger.log("BillingManager", "purchaseProduct. Id: ${details.id}")

        val builder = ProductParamsBuilder(9, false)
        builder.productDetails = details

        // The offer token from the product's offer details is set first, and a non-null offerToken
        // argument then overrides it; an empty argument fails.
        details.offerDetails()?.offerToken?.let {
            builder.offerToken = it
        }

        offerToken?.let {
            if (TextUtils.isEmpty(it)) {
                CoroutineLogger.fail("offerToken can not be empty")
            }
            builder.offerToken = it
        }

        if (builder.productDetails == null) {
            Requirements.fail("ProductDetails is required for constructing ProductDetailsParams.")
        }

        // The list always holds exactly one entry, built from this product's details.
        val products = ArrayList(listOf(PurchaseProductParams(builder)))
        if (products.isEmpty()) {
            CoroutineLogger.fail("Details of the products must be provided.")
        }

        for (product in products) {
            if (product == null) {
                CoroutineLogger.fail("ProductDetailsParams cannot be null.")
            }
        }

        val params = PurchaseFlowParams()
        // True only when the product JSON has a non-empty packageName.
        params.hasPackageName = products[0].details.json.optString("packageName").isNotEmpty()

        if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
            if (!TextUtils.isEmpty(null)) {
                CoroutineLogger.fail("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
        }

        params.updateParams = SubscriptionUpdate(11)
        params.extraParams = ArrayList()
        params.productList = products.toList()

        // A connection failure is dropped: no flow is launched, no listener is stored, and the
        // caller is not told.
        val connection = getConnection().getOrNull()

        if (connection != null) {
            // A listener already stored for this product id stays in place and the new one is not
            // stored.
            if (!pendingListeners.containsKey(details.id)) {
                pendingListeners[details.id] = listener
            }

            // The launch result is only logged here; purchase outcomes come back through the
            // listener passed to the client in init.
            val result = connection.launchBillingFlow(activity, params)

            loggerHolder.logger.log("BillingManager", "launchBillingFlow. ResponseCode - ${result.responseCode}")
        }

    }

    suspend fun restorePurchases(type: String): Result<List<SubscriptionRecord>> {
        loggerHolder.logger.log("BillingManager", "restorePurchases. ProductType: $type")

        // Unlike processPurchases, this keeps acknowledged purchases and purchases in state 4, and
        // drops only those flagged suspended.
        val result = queryPendingPurchases(type).map { purchases ->
            val pending = purchases.filterNot { it.json.optBoolean("suspended") }
            pending.map { purchase -> SubscriptionRecord(purchase, validatePurchase(purchase).exceptionOrNull()) }
        }

        loggerHolder.logger.log("BillingManager", "restorePurchases. Results: $result")

        return result
    }

    suspend fun validatePurchase(purchase: PurchaseRecord): Result<PurchaseRecord> {
        loggerHolder.logger.log("BillingManager", "validatePurchase. Purchases: $purchase")
        val productId = purchaseProductId(purchase)
        val json = purchase.json
        // The "token" field is used when present, otherwise "purchaseToken".
        val token = json.optString("token", json.optString("purchaseToken"))
        // A successful verification returns the same purchase unchanged; a verifier failure passes
        // through as the failure.
        val result = purchaseVerifier.verifyPurchase(productId, token).map { purchase }
        loggerHolder.logger.log("BillingManager", "validatePurchase. Purchases: $purchase. Result: $result")
        return result
    }

    companion object {

        // true when any purchase is not pending (state 4) and not yet acknowledged
        @JvmStatic
        fun hasUnacknowledgedPurchases(list: List<PurchaseRecord>): Boolean {
            if (list.isEmpty().not()) {
                for (purchase in list) {
                    val json = purchase.json
                    // An empty list, or one in which every record is acknowledged or in state 4,
                    // returns false; a record without an acknowledged field counts as
                    // acknowledged.
                    if (json.optInt("purchaseState", 1) != 4 && json.optBoolean("acknowledged", true).not()) {
                        return true
                    }
                }
            }

            return false
        }

    }

}

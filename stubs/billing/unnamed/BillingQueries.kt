// Stand-in for Play Billing (renamed): the product and purchase queries' parameters, results and callbacks.
package unnamed

import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

/** Builder of one product to query. */
class ProductParams {
    var productId: String? = null
    var productType: String? = null
}

/** One product to query, by id and type. */
class ProductQuery(params: ProductParams) {
    val productId: String = params.productId ?: ""
    val type: String = params.productType ?: ""
}

class QueryRequestBuilder {
    var products: List<ProductQuery>? = null
}

class QueryRequest {
    lateinit var products: List<ProductQuery>
}

/** The offer of a product, by the token a purchase flow names it with. */
class ProductOfferDetails(val offerToken: String)

typealias BillingResult = com.android.billingclient.api.BillingResult

typealias ProductDetails = ProductDetailsInfo

/** A product's details as the billing service describes it. */
class ProductDetailsInfo(val json: JSONObject) {
    val id: String get() = json.optString("productId")
    val type: String get() = json.optString("type")

    fun offerDetails(): ProductOfferDetails? {
        val offers = json.optJSONArray("subscriptionOfferDetails")
        if (offers != null && offers.length() > 0) {
            return ProductOfferDetails(offers.getJSONObject(0).optString("offerIdToken"))
        }
        val oneTime = json.optJSONObject("oneTimePurchaseOfferDetails") ?: return null
        return ProductOfferDetails(oneTime.optString("offerIdToken"))
    }

    override fun toString(): String = "ProductDetails{jsonString='$json'}"
}

class ProductDetailsCallback {
    var deferred: CompletableDeferred<ProductDetailsResult>? = null

    fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetailsInfo>?) {
        deferred?.complete(ProductDetailsResult(result, details))
    }
}

/** A purchase as the billing service reports it, read from its JSON. */
class PurchaseRecord(val json: JSONObject) {
    val token: String get() = json.optString("token", json.optString("purchaseToken"))

    override fun toString(): String = "Purchase. Json: $json"
}

class PurchasesQueryResult(val billingResult: BillingResult, val value: List<PurchaseRecord>)

class PurchasesCallback(val kind: Int, val flag: Boolean) {
    var deferred: CompletableDeferred<PurchasesQueryResult>? = null

    fun onResult(result: BillingResult, purchases: List<PurchaseRecord>) {
        deferred?.complete(PurchasesQueryResult(result, purchases))
    }
}

object EmptyImmutableList {
    @JvmField
    val EMPTY: List<PurchaseRecord> = emptyList()
}

class FeatureResult(val billingResult: BillingResult)

class FeatureCallback {
    var deferred: CompletableDeferred<FeatureResult>? = null

    fun onResult(result: BillingResult) {
        deferred?.complete(FeatureResult(result))
    }
}

/** The token that the billing service hands for this user, if any. */
class TokenResponse(val token: String?)

/** A billing call's outcome under the merged code's name. */
typealias BillingOutcome = BillingResult

/** A query's outcome and the items it found. */
data class QueryResult(val outcome: BillingOutcome, val items: List<Any>)

/** A result that arrives once: the first [offer] sets it. */
class PendingResult {
    private val deferred = kotlinx.coroutines.CompletableDeferred<Any?>()

    fun offer(value: Any?): Boolean = deferred.complete(value)

    suspend fun await(): Any? = deferred.await()

    /** await for a caller that passes its own continuation: the value, or COROUTINE_SUSPENDED. */
    @JvmName("awaitWith")
    fun await(continuation: kotlin.coroutines.Continuation<*>): Any? = CoroutineBuilders.callSuspending(continuation) { deferred.await() }
}

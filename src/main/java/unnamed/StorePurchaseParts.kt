package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellationException

/**
 * The purchases listener's answer (BillingManager's client listener), handed to the flows that
 * purchaseProduct registered by product id: each purchase made goes to its product's listener
 * (onResult); a flow that ended without a purchase, was cancelled or failed reaches every listener
 * still waiting (onComplete, onCancel, onError). A listener is told once and then dropped.
 */
fun BillingManager.onPurchasesUpdated(update: Any) {
    update as PurchasesUpdate
    val result = update.billingResult
    val purchases = update.purchases.orEmpty()
    loggerHolder.logger.log("BillingManager", "onPurchasesUpdated. Result: $result. Purchases: $purchases")
    if (result.responseCode == BillingResult.OK && purchases.isNotEmpty()) {
        for (purchase in purchases) {
            (pendingListeners.remove(purchaseProductId(purchase)) as PurchaseListener?)?.onResult(purchase)
        }
        return
    }
    val waiting = pendingListeners.values.toList()
    pendingListeners.clear()
    for (listener in waiting) {
        listener as PurchaseListener
        when (result.responseCode) {
            BillingResult.OK -> listener.onComplete()
            BillingResult.USER_CANCELED -> listener.onCancel()
            else -> listener.onError(RuntimeException(result.message))
        }
    }
}

/**
 * Opens the store app's purchase sheet for the one-time product [productId]; how it ends reaches
 * [listener]. Product details that can't be had end the flow at once with onError.
 */
suspend fun BillingRepository.launchPurchase(activity: Activity, productId: String, listener: PurchaseListener) {
    val details = try {
        client.queryProductDetail(productId, INAPP).getOrThrow()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        listener.onError(e)
        return
    }
    client.purchaseProduct(activity, details, null, listener)
}

private const val INAPP = "inapp"

/** A store purchase as the marketing report takes it: its price, product and token. */
data class PurchaseInfo(val value: Double, val productId: String, val purchaseToken: String, val currency: String)

/** Coins bought in the store (bonus included). */
class CoinsPurchasedEvent(@JvmField val coins: Int) : AnalyticsEvent() {
    override val name: String
        get() = "coins_purchase_success"

    override val params: Map<String, Any?>
        get() = mapOf("coins" to coins)
}

/** Who reports a store purchase to the marketing backend (the first purchase on this device). */
typealias PurchaseReporter = purchase.TrackFirstPurchaseEventUseCase

/** A subscription offer's details as the purchase flow's listener reads them: its price. */
class SubscriptionDetailsUi(val price: OfferPrice) {
    companion object {
        /**
         * The store app's price of [details]: its first subscription offer's first pricing phase,
         * or its one-time offer (0 in no currency when the details carry none).
         */
        fun of(details: ProductDetailsInfo): SubscriptionDetailsUi {
            val json = details.json
            val phase = json.optJSONArray("subscriptionOfferDetails")?.optJSONObject(0)
                ?.optJSONObject("pricingPhases")?.optJSONArray("pricingPhaseList")?.optJSONObject(0)
            val priced = phase ?: json.optJSONObject("oneTimePurchaseOfferDetails")
            val micros = priced?.optLong("priceAmountMicros") ?: 0L
            return SubscriptionDetailsUi(OfferPrice(micros / 1E06, priced?.optString("priceCurrencyCode").orEmpty()))
        }
    }
}

/** A price: its [amount] in [currency]. */
class OfferPrice(@JvmField val amount: Double, @JvmField val currency: String)

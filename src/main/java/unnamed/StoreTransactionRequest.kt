package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A store purchase to verify. */
@Serializable
data class StoreTransactionRequest(
    val sku: String,
    @SerialName("purchase_token") val purchaseToken: String,
    @SerialName("order_id") val orderId: String? = null,
)

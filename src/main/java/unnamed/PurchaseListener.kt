package unnamed

/** How a billing flow that a screen started ends. */
interface PurchaseListener {
    fun onComplete()
    fun onError(throwable: Throwable)
    fun onCancel()
    fun onResult(purchase: PurchaseRecord)
}

/** The product id of [purchase]: "productId", or the first of "productIds". */
fun purchaseProductId(purchase: PurchaseRecord): String {
    val json = purchase.json
    if (json.has("productId")) return json.optString("productId")
    return json.optJSONArray("productIds")?.optString(0).orEmpty()
}

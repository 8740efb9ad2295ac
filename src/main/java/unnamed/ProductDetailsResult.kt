/*
 * Pairs a billing result with its optional list of product details.
 */
package unnamed

data class ProductDetailsResult(
    val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?
)

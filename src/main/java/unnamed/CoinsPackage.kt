/*
 * A serializable coin offer made of a SKU, a coin amount and a bonus.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CoinsPackage(
    @JvmField val sku: String,
    @JvmField val amount: Int,
    @JvmField val bonus: CoinBonus
) {
    companion object
}

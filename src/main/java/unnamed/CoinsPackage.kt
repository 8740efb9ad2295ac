package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CoinsPackage(
    val sku: String,
    val amount: Int,
    val bonus: CoinBonus
) {
    /**
     * The empty companion lets extensions be declared on CoinsPackage.Companion.
     */
    companion object
}

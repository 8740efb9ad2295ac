package unnamed

import kotlinx.serialization.Serializable

/** Extra coins that a store package adds. */
@Serializable
data class CoinBonus(@JvmField val amount: Int)

package unnamed

import kotlinx.serialization.Serializable

/** Coins that one ad pays, ads left today and the coin balance. */
@Serializable
data class AdGiftConfig(val coinsPerAd: Int, val adsLeft: Int, val balance: Int)

package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Payment offers for the user; null when none is open. */
@Serializable
data class UserPaymentConfig(@SerialName("yearly_offer") @JvmField val yearlyOffer: YearlyOffer? = null)

package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Payment offers for the user; null when none is open. */
@Serializable(with = UserPaymentConfigSerializer::class)
data class UserPaymentConfig(@SerialName("yearly_offer") @JvmField val yearlyOffer: YearlyOffer? = null) {

    /** As UserPaymentConfigSerializer reads it: yearly_offer is optional, so [seen] is not checked. */
    constructor(@Suppress("UNUSED_PARAMETER") seen: Int, yearlyOffer: YearlyOffer?) : this(yearlyOffer)
}

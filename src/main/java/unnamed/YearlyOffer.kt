package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A discounted yearly subscription offered to the user. */
@Serializable
data class YearlyOffer(val sku: String, @SerialName("discount_percent") val discountPercent: Int)

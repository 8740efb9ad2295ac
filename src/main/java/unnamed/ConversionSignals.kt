/*
 * Serializable record of a user's segment, payer status, optional conversion score and past
 * engagement; only wasEngagedCustomer is non-null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class ConversionSignals(
    public val segment: UserSegment?,
    public val payerStatus: PayerStatus?,
    public val conversionScore: Int?,
    public val wasEngagedCustomer: Boolean
) {
    override fun toString(): String {
        return "Aee(segment=$segment, payerStatus=$payerStatus, conversionScore=$conversionScore, wasEngagedCustomer=$wasEngagedCustomer)"
    }
}

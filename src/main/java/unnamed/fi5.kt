/*
 * Pairs an offer with its state as one value object.
 */
package unnamed

data class OfferDetails(
    val offer: Offer,
    val state: OfferState
)

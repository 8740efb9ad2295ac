package unnamed

/** A subscription product that a paywall offers. */
data class OfferCandidate(@JvmField val productId: String)

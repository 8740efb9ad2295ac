package unnamed

/**
 * The subscription promo of a screen: it shows while the promo is switched on and the user has
 * no subscription.
 */
data class SubscriptionPromoState(val isPromoEnabled: Boolean, val isSubscribed: Boolean) {
    fun shouldDisplay(): Boolean = isPromoEnabled && !isSubscribed
}

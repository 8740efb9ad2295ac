package unnamed

/** Owner of the navigation to the year offer (navigateToOffer; the graph's reference does the navigation). */
object OfferScreen

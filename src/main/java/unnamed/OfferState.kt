package unnamed

/**
 * The state of one discover offer, paired with it in [OfferDetails] (unnamed/fi5.kt). The view
 * model that keeps it (OffersViewModel, built in the out unnamed/DiscoverViewModel.kt) is not in
 * the build; nothing reads its members yet.
 */
class OfferState

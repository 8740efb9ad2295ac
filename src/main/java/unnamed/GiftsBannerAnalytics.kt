package unnamed

// What the gifts banner ad's analytics callbacks (BannerEventTask: load, impression, click, fail)
// read: the banner's owner, the gifts feature that holds it, and that feature's services, whose
// analytics is the gifts' tracker (the events go to its logger under the "gifts" screen).

/** A banner ad's owner: the feature ([holder]) that shows it. */
class AdBannerOwner(@JvmField val holder: GiftsFeature)

/** The gifts feature, with the services it was made with. */
class GiftsFeature(@JvmField val services: GiftsServices)

/** The gifts feature's services: [analytics], the gifts' tracker. */
class GiftsServices(@JvmField val analytics: AnalyticsTracker)

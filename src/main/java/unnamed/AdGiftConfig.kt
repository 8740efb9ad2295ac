package unnamed

/** The gifts screen's ad offer as the backend sends it: [WatchNextAd]. */
typealias AdGiftConfig = WatchNextAd

package unnamed

/** The gifts screen's ad offer as the backend sends it: the first commit's [WatchNextAd]. */
typealias AdGiftConfig = WatchNextAd

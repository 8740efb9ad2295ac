package unnamed

/** The app's log as the deep-link parser and the consent reset name it: the graph's [Logger3]. */
typealias AppLogger = Logger3

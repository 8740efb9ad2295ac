package unnamed

/** Where a played video comes from, for the player's analytics: the screen, movie and episode. */
interface MediaSource {
    val screen: String
    val movieId: String
    val episodeId: String
}

package unnamed

/** The screen that plays a video; its key is the first part of the player's media ids. */
enum class ScreenSource(@JvmField val key: String) {
    PLAYER("player"),
    PLAYER_RECOMMENDATIONS("recommendations"),
    SHORTS("shorts"),
    MOVIE_DETAILS("movie"),
}

/** A video in the shared player: the screen that plays it and that screen's own id for it. */
data class VideoId(val source: ScreenSource, val localId: String) {
    /** The player's media id, "screen_local". */
    val id: String
        get() = source.key + "_" + localId
}

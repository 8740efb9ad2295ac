package unnamed

/**
 * Every property is val, so a change means building a new instance with copy().
 */
data class EpisodeState(
    val movieId: MovieId,
    val episode: ItemId,
    val useTimeFromAccess: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val contentComponent: ContentComponent?
)

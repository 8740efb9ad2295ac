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
) {
    companion object {
        /** The constructor as Java callers reach it: the movie by its id's text. */
        @JvmStatic
        fun create(movieId: String, episode: ItemId, useTimeFromAccess: Boolean, isLoading: Boolean, isError: Boolean, contentComponent: ContentComponent?): EpisodeState =
            EpisodeState(MovieId(movieId), episode, useTimeFromAccess, isLoading, isError, contentComponent)

        /**
         * copy() as the callers call it: a set bit of [mask] keeps that field of [state]. A clear
         * bit 2 resets useTimeFromAccess (the episode has taken its start time from the access).
         */
        @JvmStatic
        fun copy(state: EpisodeState, isLoading: Boolean, isError: Boolean, contentComponent: ContentComponent?, mask: Int): EpisodeState =
            state.copy(
                useTimeFromAccess = if (mask and 4 != 0) state.useTimeFromAccess else false,
                isLoading = if (mask and 8 != 0) state.isLoading else isLoading,
                isError = if (mask and 16 != 0) state.isError else isError,
                contentComponent = if (mask and 32 != 0) state.contentComponent else contentComponent,
            )
    }
}

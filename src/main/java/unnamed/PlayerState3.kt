/*
 * Holds the player screen state as an immutable value and derives from it what the UI needs.
 * getCurrentEpisodeIndex looks up the current episode by id in episodes, and toUiState looks it up
 * in episodesComponents. toUiState also flattens the movie title and promo flag into a
 * PlayerUiState. copyOf rebuilds a state field by field under a bit mask, and toString prints ids
 * through MovieId.
 */
package unnamed

data class PlayerState3(
    val movieId: String,
    val openEpisodesListOnInit: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val showControllers: Boolean,
    val movieWithUserContext: LibraryItem?,
    val episodes: List<*>?,
    val episodesComponents: List<*>?,
    val currentEpisode: ItemId?,
    val openEpisodesBottomSheet: EpisodesBottomSheetRequest?,
    val closeScreen: Boolean,
    val openNextMovie: String?,
    val subscriptionPromoState: SubscriptionPromoState?
) {
    /**
     * Walks episodes, each cast to LockableItem, and returns the position of the first one whose
     * item id equals currentEpisode's id. For ids [a, b, c] with current b the result is 1.
     * Returns null when episodes or currentEpisode is null or nothing matches.
     */
    fun getCurrentEpisodeIndex(): Int? {
        val currentEpisodes = episodes ?: return null
        var index = -1
        val iterator = currentEpisodes.iterator()
        var currentIndex = 0
        while (true) {
            if (!iterator.hasNext()) break
            val episode = iterator.next() as LockableItem
            val episodeId = episode.item.id
            val currentEpisodeId = currentEpisode?.id
            if (currentEpisodeId != null && episodeId == currentEpisodeId) {
                index = currentIndex
                break
            }
            currentIndex++
        }
        return if (index > -1) index else null
    }

    fun toUiState(): PlayerUiState {
        // Immutable copy of the components for the UI; stays null when episodesComponents is null.
        val isVerticalCapableList =
            episodesComponents?.let { CollectionConversions.toImmutableList(it) }
        var index = 0

        val components = episodesComponents
        val currentEpisodeId: ItemId? = currentEpisode

        // With no components or no current episode, the selected index stays 0. Otherwise the
        // first EpisodeViewModel whose episode id matches gives the row, so ids [x, y, z] with
        // current z select 2. No match also leaves 0, unlike getCurrentEpisodeIndex, which returns
        // null.
        if (components != null && currentEpisodeId != null) {
            var indexToSet = 0
            currentEpisodeId.let { episodeId ->
                components.iterator().let { iterator ->
                    var row = 0;
                    // Elements must be EpisodeViewModel. Setting row to -1 after a match
                    // serves as the signal to leave the loop.
                    while (true) {
                        if (!iterator.hasNext()) break
                        (iterator.next() as EpisodeViewModel).args.episode.id.let { mediaId ->
                            if (mediaId == episodeId.id) {
                                indexToSet = row
                                row = -1
                            }
                        }
                        if (row == -1) break
                        row += 1
                    }
                }
            }

            index = if (indexToSet >= 0) indexToSet else 0
        }

        // False when there is no promo state; otherwise whatever shouldDisplay reports.
        val subscriptionPromoShouldBeDisplayed =
            subscriptionPromoState?.shouldDisplay() == true

        // The title is null when either the library item or its movie is null, and the episode
        // number is null without a current episode.
        return PlayerUiState(
            isLoading,
            isError,
            showControllers,
            movieWithUserContext?.movie?.title,
            currentEpisode?.number,
            isVerticalCapableList,
            index,
            openEpisodesBottomSheet,
            closeScreen,
            openNextMovie,
            subscriptionPromoShouldBeDisplayed,
        );
    }

    companion object {
        /**
         * copy() as the callers call it: a set bit of [mask] keeps that field of [state] (bit i
         * is the i-th field); movieId, openEpisodesListOnInit and closeScreen are always kept.
         */
        @JvmStatic
        fun copyOf(
            state: PlayerState3,
            isLoading: Boolean,
            isError: Boolean,
            showControllers: Boolean,
            movieWithUserContext: LibraryItem?,
            episodes: List<*>?,
            episodesComponents: List<*>?,
            currentEpisode: ItemId?,
            openEpisodesBottomSheet: EpisodesBottomSheetRequest?,
            openNextMovie: String?,
            subscriptionPromoState: SubscriptionPromoState?,
            mask: Int,
        ): PlayerState3 = state.copy(
            isLoading = if (mask and 4 != 0) state.isLoading else isLoading,
            isError = if (mask and 8 != 0) state.isError else isError,
            showControllers = if (mask and 16 != 0) state.showControllers else showControllers,
            movieWithUserContext = if (mask and 32 != 0) state.movieWithUserContext else movieWithUserContext,
            episodes = if (mask and 64 != 0) state.episodes else episodes,
            episodesComponents = if (mask and 128 != 0) state.episodesComponents else episodesComponents,
            currentEpisode = if (mask and 256 != 0) state.currentEpisode else currentEpisode,
            openEpisodesBottomSheet = if (mask and 512 != 0) state.openEpisodesBottomSheet else openEpisodesBottomSheet,
            openNextMovie = if (mask and 2048 != 0) state.openNextMovie else openNextMovie,
            subscriptionPromoState = if (mask and 4096 != 0) state.subscriptionPromoState else subscriptionPromoState,
        )
    }

    /**
     * Prints under the name PlayerState and wraps movieId and a non-null openNextMovie in MovieId;
     * a null openNextMovie prints as null.
     */
    override fun toString(): String =
        "PlayerState(movieId=${MovieId(movieId)}, openEpisodesListOnInit=$openEpisodesListOnInit" +
            ", isLoading=$isLoading, isError=$isError, showControllers=$showControllers" +
            ", movieWithUserContext=$movieWithUserContext, episodes=$episodes" +
            ", episodesComponents=$episodesComponents, currentEpisode=$currentEpisode" +
            ", openEpisodesBottomSheet=$openEpisodesBottomSheet, closeScreen=$closeScreen" +
            ", openNextMovie=${openNextMovie?.let { MovieId(it) }}" +
            ", subscriptionPromoState=$subscriptionPromoState)"
}

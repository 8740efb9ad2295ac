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
     * Position of the first episode whose item id equals currentEpisode's id. For ids [a, b, c]
     * with current b it returns 1. Returns null when episodes or currentEpisode is null or nothing
     * matches. Elements must be LockableItem.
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
        val isVerticalCapableList =
            episodesComponents?.let { CollectionConversions.toImmutableList(it) }
        var index = 0

        val components = episodesComponents
        val currentEpisodeId: ItemId? = currentEpisode

        // If either components or currentEpisode is null, the selected index stays 0.
        if (components != null && currentEpisodeId != null) {
            var indexToSet = 0
            currentEpisodeId.let { episodeId ->
                components.iterator().let { iterator ->
                    var row = 0;
                    // Elements must be EpisodeAccessViewModel. Setting row to -1 after a match
                    // serves as the signal to leave the loop.
                    while (true) {
                        if (!iterator.hasNext()) break
                        (iterator.next() as EpisodeAccessViewModel).episode.item.id.let { mediaId ->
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

            // With no match, indexToSet stays 0, so the first component is selected.
            index = if (indexToSet >= 0) indexToSet else 0
        }

        // A null promo state counts as not displayed.
        val subscriptionPromoShouldBeDisplayed =
            subscriptionPromoState?.shouldDisplay() == true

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

    /**
     * Prints as "PlayerState" with ids wrapped in MovieId. A null openNextMovie prints as null.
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

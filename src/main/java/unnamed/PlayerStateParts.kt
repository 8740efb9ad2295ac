package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The request to open the bottom sheet of the movie's episodes. */
typealias EpisodesBottomSheetRequest = episodeslist.EpisodesListSheet

/**
 * What the player screen draws over the episodes' pages: loading and error, the controls, the movie's title and the
 * current episode's number, the episodes' components with the selected one, the episodes sheet to open, whether to
 * close the screen or open the next movie, and whether the subscription promo shows.
 */
data class PlayerUiState(
    val isLoading: Boolean,
    val isError: Boolean,
    val showControllers: Boolean,
    val title: String?,
    val episodeNumber: Int?,
    val episodesComponents: ImmutableList<Any?>?,
    val selectedIndex: Int,
    val openEpisodesBottomSheet: EpisodesBottomSheetRequest?,
    val closeScreen: Boolean,
    val openNextMovie: String?,
    val subscriptionPromoShouldBeDisplayed: Boolean,
)

object CollectionConversions {
    @JvmStatic
    fun <T> toImmutableList(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()
}

/*
 * An immutable snapshot of one discover tab: its loading, error and paging flags, nullable block
 * and movie lists, and an optional promo state.
 */
package unnamed

internal data class DiscoverTabState(
    val tabId: String,
    val isLoading: Boolean,
    val isError: Boolean,
    val isLoadingMore: Boolean,
    val blocks: List<BlockItem>?,
    val pagingMovies: List<BlockItem.MovieItem>?,
    val pagingMoviesTitle: String?,
    val bottomPaginationBlockId: String?,
    val isNotificationsEnabled: Boolean,
    val isBigScreen: Boolean,
    val subscriptionPromoState: SubscriptionPromoState?,
)

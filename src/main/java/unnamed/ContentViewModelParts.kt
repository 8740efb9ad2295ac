package unnamed

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** What a discover tab's view model is made in: the updates it follows and how its section's items are built. */
class ViewModelContext(
    @JvmField val updates: MutableStateFlow<Any?>,
    @JvmField val sectionKey: String,
    @JvmField val itemFactory: ItemModelFactory,
    @JvmField val onMediaIds: (Collection<*>) -> Unit,
)

/** Where a discover tab's content comes from: its section, its next pages and the reminders on upcoming movies. */
interface DiscoverTabRepository : SectionRepository {
    suspend fun loadMore(blockId: String): Result<ContentPage>

    suspend fun setReminder(movieId: String): Result<Unit>
}

/** One more page of a tab: its movies and the block of the page after it (null: no more pages). */
class ContentPage(@JvmField val movies: List<ListItem>, @JvmField val title: String?, @JvmField val nextBlockId: String?)

/** An upcoming movie's card: whether a reminder is set, and its release date. */
data class UpcomingCard(val movieId: String, val releaseDate: Instant?, val isReminded: Boolean)

/** Opens the screens a discover tab leads to. */
interface TabNavigator

/** The remote settings that a discover tab reads. */
interface TabConfig

/** The discover tab's analytics events. */
interface TabAnalytics

/** A discover tab's log. */
interface TabLogger

/** Reports a discover tab's failures. */
interface TabReporter

/** The user's notification settings. */
fun interface NotificationSettings {
    fun readNotificationsEnabled(): Result<Boolean>
}

/** What a tab is opened with: the actions to run once it is made (open a movie, scroll to a block...). */
class TabInitialArgs(@JvmField val actions: List<Any?>)

/** Runs one initial action on its tab; kind 29 hands it to the action itself when it is a function. */
class InitialArgsHandler(private val flag: Byte, private val kind: Int) : (ContentViewModel, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(model: ContentViewModel, action: Any?) {
        (action as? (ContentViewModel) -> Unit)?.invoke(model)
    }
}

/** Runs [handler] on each of [args]' actions, in order. */
fun ContentViewModel.applyInitialArgs(args: TabInitialArgs, handler: InitialArgsHandler) {
    for (action in args.actions) {
        handler(this, action)
    }
}

/** A discover tab's request: kind 0 loads the page after block [arg]; kind 1 sets a reminder on movie [arg]. */
class SubmitJob(
    private val model: ContentViewModel,
    private val arg: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> loadMore()
            else -> setReminder()
        }
    }

    private suspend fun loadMore() {
        model.isSubmitting = true
        val page = model.repository.loadMore(arg)
        model.isSubmitting = false
        val loaded = page.getOrNull()
        model.stateHolder.flow.update {
            val state = it as ContentState
            if (loaded == null) {
                state.copy(isLoadingMore = false)
            } else {
                state.copy(
                    isLoadingMore = false,
                    pagingMovies = (state.pagingMovies ?: emptyList()) + loaded.movies,
                    pagingMoviesTitle = loaded.title ?: state.pagingMoviesTitle,
                    bottomPaginationBlockId = loaded.nextBlockId,
                )
            }
        }
    }

    private suspend fun setReminder() {
        // A failed request takes the mark back off the movie.
        if (model.repository.setReminder(arg).isFailure) {
            model.stateHolder.flow.update {
                val state = it as ContentState
                state.copy(blocks = state.blocks?.let { blocks -> ContentViewModel.updateMovieReminders(arg, blocks, false) })
            }
        }
    }
}

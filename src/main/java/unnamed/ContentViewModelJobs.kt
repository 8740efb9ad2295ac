package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * A view model's observation of a flow's values: kind 6 reloads a discover tab on each update of
 * its context. Kind 8 (EpisodeAccessViewModel's prime-time ticket observation) has no known source.
 */
class ObserveJob(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            6 -> (owner as ContentViewModel).refresh()
            else -> throw UnsupportedOperationException("No observation of kind $kind")
        }
    }
}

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

package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/** Which plans a full-access paywall component offers. */
enum class SyncMode : PaywallSource {
    DEFAULT,
    YEAR_WEEK_3DAY_TRIAL,
}

/** Makes a page's full-access paywall component, with the page's callbacks (the graph gives it). */
interface SubsComponentFactory : DispatcherProvider {
    fun create(
        placement: String,
        mode: SyncMode,
        onLoading: (Boolean) -> Unit,
        onPurchase: () -> Unit,
        onClose: () -> Unit,
        onRestore: () -> Unit,
    ): FullAccessSubsViewModel
}

/**
 * One of the subscription page's loads, started side by side (SuspendTaskLambda kind 22):
 * kind 0 the top-score movies, 1 the upcoming movies, 2 the user's payment config.
 */
class SubscriptionLoadTask(
    private val viewModel: SubscriptionPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = when (kind) {
        0 -> viewModel.session.listRecent(TOP_SCORE_LIMIT)
        1 -> viewModel.session.listNames()
        else -> viewModel.navigator.fetch()
    }

    private companion object {
        const val TOP_SCORE_LIMIT = 10
    }
}

/**
 * The page's paywall component reports whether it is loading: once it is not, the page waits for
 * its three loads and shows them, or its error when any failed.
 */
class AwaitResultsFunction(
    private val viewModel: SubscriptionPageViewModel,
    private val topScore: Deferred<Any?>,
    private val upcoming: Deferred<Any?>,
    private val config: Deferred<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(loading: Boolean) {
        if (loading) return
        viewModel.viewModelScope.launch {
            val movies = topScore.await() as Result<List<Any>>
            val names = upcoming.await() as Result<List<Any>>
            val failed = movies.isFailure || names.isFailure || (config.await() as Result<*>).isFailure
            viewModel.setState {
                copy(isLoading = false, isError = failed, topScoreMovies = movies.getOrNull(), upcomingMovies = names.getOrNull())
            }
        }
    }
}

/** The page's paywall component's events: kind 0 purchased and 1 closed (the page returns), 2 restored (loads again). */
class SubscriptionEventHandler(
    private val viewModel: SubscriptionPageViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 2) viewModel.refresh() else viewModel.available(viewModel.returnState)
    }
}

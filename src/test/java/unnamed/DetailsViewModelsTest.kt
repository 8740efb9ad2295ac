/*
 * Exercises SearchViewModel, MovieDetailsViewModel and ActorViewModel against the TestBackend rule
 * through the app's API client. Failures come from swapping a backend catalogue for empty or
 * unreadable entries and restoring it later, which is how the retry paths are reached. Analytics
 * events go to an in-memory list, so tests can read the last event of a given name. Waits go
 * through awaitState, which takes a state reader and a condition.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.JsonObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.TestBackend
import profile.awaitState

/** The search and movie screens' view models on the app's API client, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class DetailsViewModelsTest {

    @get:Rule
    val backend = TestBackend()
    /**
     * Read through the rule on each access, so every call uses the rule's current client.
     */
    private val api: DemandApi get() = backend.api
    /**
     * Every event the logger sends is appended as a name and a property map. The assertions read
     * the latest match.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val logger = AnalyticsLogger(listOf(AnalyticsSink { name, properties -> events.add(name to properties) }))


    @Test
    fun searchShowsSuggestionsThenFindsMoviesByTitle() {
        val viewModel = SearchViewModel(PageRepository(api), SearchAnalytics(logger), FlexibleWrapper(0))

        // Suggestions load on creation, and the wait ends once loading is off.
        val loaded = awaitState({ viewModel.state }) { !it.isLoading }
        assertFalse(loaded.isError)
        assertEquals(4, loaded.page!!.movies.size)
        assertEquals(setOf("t1", "t2", "t3"), loaded.page!!.tags.map { it.id }.toSet())

        // Too short a query is kept but searches nothing, and stops the search still running; a longer one finds
        // the movie after the debounce.
        viewModel.onAction(QueryChanged("harbor"))
        viewModel.onAction(QueryChanged("ha"))
        // Advances the looper in 100 ms steps, two seconds in all, enough for any debounce to
        // pass. A null result then shows that the short query searched nothing.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals("ha", viewModel.state.query)
        assertNull(viewModel.state.results)
        viewModel.onAction(QueryChanged("harbor"))
        val found = awaitState({ viewModel.state }) { it.results != null }
        assertEquals(listOf(MovieId("m1")), found.results!!.map { it.id })
        assertNull(found.message)

        viewModel.onAction(MovieClicked("m1"))
        assertEquals("m1", events.last { it.first == "click_movie" }.second["movie_id"])
        assertEquals("search", events.last().second["screen_name"])
    }

    /** The movie details screen's view model for movie [id], on [pages]. */
    private fun movieDetails(id: String, pages: PageRepository = PageRepository(api)): MovieDetailsViewModel {
        // Each details view model gets its own main-thread scope, shared by its player and its
        // playback-preferences repository.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val player = VideoPlayer(RuntimeEnvironment.getApplication(), scope, LoggerHolder(), ListenerHolder())
        return MovieDetailsViewModel(
            scope, SavedStateHandle(mapOf("id" to id)), player, pages, MovieDetailsSource(pages),
            PlaybackPreferencesRepository(JsonConverter(), pages, FlexibleWrapper(0), scope),
            EventTracker(), PageAnalytics(logger), DialogHelper(null),
        )
    }

    @Test
    fun movieDetailsLoadTheMovieItsEpisodesAndTheViewersLibraryState() {
        val pages = PageRepository(api)
        val viewModel = movieDetails("m2", pages)
        assertEquals(ScreenSource.MOVIE_DETAILS, viewModel.state.playerSettings.source)

        // The play action starts the load. The wait accepts a movie or an error, so a failure also
        // ends it.
        viewModel.onAction(MovieAction.MoviePlayAction(PlaybackRequest(null)))
        val loaded = awaitState({ viewModel.state }) { it.movie != null || it.isError == true }
        assertEquals(false, loaded.isError)
        assertEquals(MovieId("m2"), loaded.movie!!.details.movie.id)
        assertTrue(loaded.movie!!.episodes!!.isNotEmpty())
        assertFalse(loaded.movie!!.playerTracker.isInLibrary)
        assertEquals("movie", events.last { it.first == AnalyticsLogger.PAGE_OPEN }.second["screen_name"])

        // Adding to the library shows at once, is tracked, and reaches the backend.
        viewModel.onAction(MovieAction.LibraryToggleAction)
        assertTrue(viewModel.state.movie!!.playerTracker.isInLibrary)
        assertEquals("m2", events.last { it.first == "add_to_library" }.second["movie_id"])
        // Polls the backend through the repository, blocking on each read, until the favourite is
        // stored.
        val stored = awaitState({ kotlinx.coroutines.runBlocking { pages.getDetail("m2").getOrThrow().status } }) { it.isFavorite }
        assertTrue(stored.isFavorite)
    }

    @Test
    fun searchSuggestionsThatFailShowTheErrorUntilRetryAndAFailedSearchKeepsItsMessage() {
        // The backend's trending tags cannot be read: the suggestions fail.
        val tags = backend.swapCatalog("tags", listOf(JsonObject(emptyMap())))
        val viewModel = SearchViewModel(PageRepository(api), SearchAnalytics(logger), FlexibleWrapper(0))
        val failed = awaitState({ viewModel.state }) { !it.isLoading }
        assertTrue(failed.isError)
        assertNull(failed.page)

        // With the tags back, Retry loads them and the error is gone.
        backend.swapCatalog("tags", tags)
        // Retry reloads the suggestions, and the wait ends when loading is off again.
        viewModel.onAction(SearchActions.Retry)
        val loaded = awaitState({ viewModel.state }) { !it.isLoading }
        assertFalse(loaded.isError)
        assertEquals(4, loaded.page!!.movies.size)

        // A search the backend cannot answer keeps its message; the next one that succeeds clears it.
        val movies = backend.swapCatalog("movies", listOf(JsonObject(emptyMap())))
        viewModel.onAction(QueryChanged("harbor"))
        val refused = awaitState({ viewModel.state }) { it.message != null }
        assertNull(refused.results)
        backend.swapCatalog("movies", movies)
        viewModel.onAction(QueryChanged("harbor lights"))
        val found = awaitState({ viewModel.state }) { it.results != null }
        assertEquals(listOf(MovieId("m1")), found.results!!.map { it.id })
        assertNull(found.message)
    }

    @Test
    fun movieDetailsThatFailToLoadShowTheErrorAndPlayingAgainLoadsThem() {
        @Suppress("UNCHECKED_CAST")
        val movies = backend.swapCatalog("movies", emptyList<JsonObject>()) as List<JsonObject>
        // With no movies in the catalogue, loading m2 ends in an error with no movie.
        val viewModel = movieDetails("m2")
        viewModel.onAction(MovieAction.MoviePlayAction(PlaybackRequest(null)))
        val failed = awaitState({ viewModel.state }) { it.isError == true }
        assertNull(failed.movie)

        backend.swapCatalog("movies", movies)
        viewModel.onAction(MovieAction.MoviePlayAction(PlaybackRequest(null)))
        // Checked at once after the action: a new play clears the earlier error before the load
        // completes.
        assertEquals(false, viewModel.state.isError)
        val loaded = awaitState({ viewModel.state }) { it.movie != null || it.isError == true }
        assertEquals(false, loaded.isError)
        assertEquals(MovieId("m2"), loaded.movie!!.details.movie.id)
    }

    @Test
    fun anActorThatFailsToLoadShowsTheErrorAndRetryLoadsThem() {
        val actors = backend.swapCatalog("actors", emptyList<JsonObject>())
        // ActorViewModel loads on creation, so the failure is read without any action. Its state
        // lives in store.state.value.
        val viewModel = ActorViewModel(SavedStateHandle(mapOf("id" to "a1")), DemandApiClient(api), AnalyticsTracker(logger))
        val failed = awaitState({ viewModel.store.state.value }) { !it.isLoading }
        assertTrue(failed.isError)
        assertNull(failed.actor)

        backend.swapCatalog("actors", actors)
        viewModel.onAction(ActorScreenAction.Retry)
        val loaded = awaitState({ viewModel.store.state.value }) { !it.isLoading }
        assertFalse(loaded.isError)
        assertEquals("Lena Ortiz", loaded.actor!!.name)
    }
}

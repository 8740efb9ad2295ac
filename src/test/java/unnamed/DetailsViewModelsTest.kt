package unnamed

import androidx.lifecycle.SavedStateHandle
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend
import profile.awaitState

/** The search and movie screens' view models on the app's API client, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class DetailsViewModelsTest {

    @get:Rule
    val backend = TestBackend()
    private val api: DemandApi get() = backend.api
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val logger = AnalyticsLogger(listOf(AnalyticsSink { name, properties -> events.add(name to properties) }))


    @Test
    fun searchShowsSuggestionsThenFindsMoviesByTitle() {
        val viewModel = SearchViewModel(PageRepository(api), SearchAnalytics(logger), FlexibleWrapper(0))

        val loaded = awaitState({ viewModel.state }) { !it.isLoading }
        assertFalse(loaded.isError)
        assertEquals(4, loaded.page!!.movies.size)
        assertEquals(setOf("t1", "t2", "t3"), loaded.page!!.tags.map { it.id }.toSet())

        // Too short a query is kept but searches nothing; a longer one finds the movie after the debounce.
        viewModel.onAction(QueryChanged("ha"))
        assertEquals("ha", viewModel.state.query)
        viewModel.onAction(QueryChanged("harbor"))
        val found = awaitState({ viewModel.state }) { it.results != null }
        assertEquals(listOf(MovieId("m1")), found.results!!.map { it.id })
        assertNull(found.message)

        viewModel.onAction(MovieClicked("m1"))
        assertEquals("m1", events.last { it.first == "click_movie" }.second["movie_id"])
        assertEquals("search", events.last().second["screen_name"])
    }

    @Test
    fun movieDetailsLoadTheMovieItsEpisodesAndTheViewersLibraryState() {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val pages = PageRepository(api)
        val player = VideoPlayer(RuntimeEnvironment.getApplication(), scope, LoggerHolder(), ListenerHolder())
        val viewModel = MovieDetailsViewModel(
            scope, SavedStateHandle(mapOf("id" to "m2")), player, pages, MovieDetailsSource(pages),
            PlaybackPreferencesRepository(JsonConverter(), pages, FlexibleWrapper(0), scope),
            EventTracker(), PageAnalytics(logger), DialogHelper(null),
        )
        assertEquals(ScreenSource.MOVIE_DETAILS, viewModel.state.playerSettings.source)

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
        val stored = awaitState({ kotlinx.coroutines.runBlocking { pages.getDetail("m2").getOrThrow().status } }) { it.isFavorite }
        assertTrue(stored.isFavorite)
    }
}

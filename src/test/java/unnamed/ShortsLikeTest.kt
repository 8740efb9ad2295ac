package unnamed

import I7.TrailerComponentFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend
import profile.awaitState
import server.BackendServer
import server.Catalog

/**
 * A short's page as the shorts tab makes it (the feed's TrailerComponentFactory) and drives it (its
 * event handler, ReceiverDispatcher kind 26), against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class ShortsLikeTest {
    @get:Rule
    val backend = TestBackend()

    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    private fun openPage(): ShortPage {
        val logger = AnalyticsLogger(listOf(AnalyticsSink { name, properties -> synchronized(events) { events.add(name to properties) } }))
        val player = VideoPlayer(RuntimeEnvironment.getApplication(), MainScope(), LoggerHolder(), ListenerHolder())
        return TrailerComponentFactory(PageRepository(backend.api), player, logger)
            .create(ShortVideo("s1", "m2", "m2/short.mp4", 30), { _, _ -> }, {}, { _, _ -> })
    }

    private fun handler(page: ShortPage) =
        ReceiverDispatcher(1, page, ShortsViewModel::class.java, "onEvent", "onEvent(Lunnamed/ShortsEvent;)V", 0, 26)

    private fun likedAtBackend(): Boolean = runBlocking { backend.api.getMovie(MovieRequest("m2")).status.isLiked }

    private fun likeClicks() = synchronized(events) { events.filter { it.first == "click_like" } }

    @Test
    fun aLikeFlipsTheMarkAtOnceAndAnUnlikeTakesItBackWithoutAClick() {
        val page = openPage()
        val onEvent = handler(page)
        val loaded = awaitState({ page.state }) { !it.isLoading }
        assertFalse(loaded.flags.isLiked)

        // The like shows at once, is tracked with the movie, and the backend then holds it.
        onEvent(ShortsEvents.Like)
        assertTrue(page.state.flags.isLiked)
        assertEquals("m2", likeClicks().single().second["movie_id"])
        // The page's call to the backend ends (its answer, liked, is the mark), and the backend holds the like.
        awaitState({ page.ioScope.coroutineContext.job.children.count() }) { it == 0 }
        assertTrue(page.state.flags.isLiked)
        assertTrue(likedAtBackend())

        // A second tap takes the like back at once and at the backend, and is not tracked as a like.
        onEvent(ShortsEvents.Like)
        assertFalse(page.state.flags.isLiked)
        awaitState({ page.ioScope.coroutineContext.job.children.count() }) { it == 0 }
        assertFalse(page.state.flags.isLiked)
        assertFalse(likedAtBackend())
        assertEquals(1, likeClicks().size)
    }

    @Test
    fun aShortWhoseMovieFailsToLoadShowsTheErrorAndRetryLoadsIt() {
        val catalog = (TestBackend::class.java.getDeclaredField("server").apply { isAccessible = true }.get(backend) as BackendServer).state.catalog
        val movies = Catalog::class.java.getDeclaredField("movies").apply { isAccessible = true }
        val all = catalog.movies
        // The backend does not know the short's movie for a while.
        movies.set(catalog, all.filter { (it["id"] as? JsonPrimitive)?.content != "m2" })
        val page = openPage()
        val failed = awaitState({ page.state }) { !it.isLoading }
        assertTrue(failed.isError)

        movies.set(catalog, all)
        handler(page)(ShortsEvents.Retry)
        val loaded = awaitState({ page.state }) { !it.isLoading }
        assertFalse(loaded.isError)
        assertEquals("Midnight Ledger", loaded.movie.title)
    }
}

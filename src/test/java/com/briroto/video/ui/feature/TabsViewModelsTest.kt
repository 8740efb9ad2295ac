/*
 * Builds each tab's view model directly on the API client from TestBackend's rule and checks the
 * state it reaches, using awaitState to wait for a condition on that state. Analytics go through
 * one AuthTracker whose only sink appends each event's name and properties to events, so the tests
 * read page opens and clicks from that list. No UI is driven: actions reach the view models
 * through onAction or through a shared scroll bus, and the results are asserted on state fields.
 */
package com.briroto.video.ui.feature

import profile.TestBackend
import profile.awaitState
import I7.TrailerComponentFactory
import V9.VideoPlayer
import W8.TrailersRepository
import android.content.Context
import androidx.work.y_2
import conversions.toDiscoverResult
import com.briroto.video.ui.feature.discover.DiscoverViewModel
import com.briroto.video.ui.feature.favoritemovies.FavoriteMoviesViewModel
import com.briroto.video.ui.feature.main.MainViewModel
import com.briroto.video.ui.feature.shorts.ShortsViewModel
import favorites.FavoriteScreenAction
import favorites.MovieClicked
import items.DiscoverBlockItem
import items.DiscoverPlaceholder
import items.DiscoverUpcomingItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import main.GiftsScrollListener
import main.MainScrollEvent
import main.MainScrollStatus
import marketing.ActivityLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.AuthTracker
import unnamed.AnalyticsLogger
import unnamed.AnalyticsSink
import unnamed.DemandApi
import unnamed.MovieId
import unnamed.PageRepository
import usecase.JoinUseCase
import usecase.StoredFlags

/**
 * The main screen's tab view models (main, discover, shorts, my list) on the app's API client,
 * against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
class TabsViewModelsTest {

    @get:Rule
    val backend = TestBackend()
    private val api: DemandApi get() = backend.api
    /**
     * Filled in call order by the sink below; JUnit makes a new test instance for each test, so
     * the list starts empty every time.
     */
    private val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    private val tracking = AuthTracker(AnalyticsLogger(listOf(AnalyticsSink { name, properties -> events.add(name to properties) })))


    @Test
    fun myListOpensTheFavoritesTheBackendHolds() {
        // refreshItem is called for m3 before the view model exists, and the list loaded below is
        // then expected to be exactly [m3]; getOrThrow fails the test if the call failed.
        runBlocking { PageRepository(api).refreshItem("m3").getOrThrow() }
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        val viewModel = FavoriteMoviesViewModel(JoinUseCase(StoredFlags(preferences), api), tracking)

        viewModel.onAction(FavoriteScreenAction.OnOpen)
        val state = awaitState({ viewModel.state }) { it.movies != null }
        assertFalse(state.isLoading)
        assertFalse(state.isError)
        assertEquals(listOf(MovieId("m3")), state.movies!!.map { it.id })
        // single fails unless the open was tracked exactly once, and that event must carry
        // screen_name my_list.
        assertEquals("my_list", events.single { it.first == AnalyticsLogger.PAGE_OPEN }.second["screen_name"])

        // A refresh loads again without counting a visit; a tap is tracked with its movie.
        viewModel.onAction(FavoriteScreenAction.OnRefresh)
        awaitState({ viewModel.state }) { !it.isLoading }
        viewModel.onAction(MovieClicked("m3"))
        // There is still one page open after both the refresh and the click.
        assertEquals(1, events.count { it.first == AnalyticsLogger.PAGE_OPEN })
        assertEquals("m3", events.last { it.first == "click_movie" }.second["movie_id"])
    }

    @Test
    fun discoverShowsTheFirstTabsBlocksWithTheUpcomingSnippetSecond() {
        val viewModel = DiscoverViewModel(y_2(api), ActivityLauncher(api), tracking, GiftsScrollListener())

        // No action is sent: the view model loads on its own, and the wait ends once items is set.
        val state = awaitState({ viewModel.state }) { it.items != null }
        assertFalse(state.isError)
        val items = state.items!!.items
        // Three items are expected: the Top rated block, a placeholder holding the single upcoming
        // movie u1, then the Trending block.
        assertEquals(3, items.size)
        assertEquals("Top rated", (items[0] as DiscoverBlockItem).title)
        val snippet = (items[1] as DiscoverPlaceholder).content.items
        assertEquals("u1", (snippet.single() as DiscoverUpcomingItem).movie.id.value)
        assertEquals("Trending", (items[2] as DiscoverBlockItem).title)
        assertTrue((items[0] as DiscoverBlockItem).movies.isNotEmpty())

        // A new snippet takes the old one's place; no new items drop it.
        val replaced = viewModel.mergeItems(items, listOf(items[0])).items
        // With [items[0]] as the new snippet, the placeholder at index 1 is rebuilt from it while
        // both blocks keep their places; with an empty list the result is just the two blocks,
        // [items[0], items[2]].
        assertEquals(listOf(items[0], DiscoverPlaceholder(listOf(items[0]).toDiscoverResult()), items[2]), replaced)
        assertEquals(listOf(items[0], items[2]), viewModel.mergeItems(items, emptyList()).items)
    }

    @Test
    fun mainScreenHidesItsBarsWhileATabScrollsDown() {
        val bus = GiftsScrollListener()
        // The bus is shared, so events sent to it below reach this view model, which starts in
        // Initial.
        val viewModel = MainViewModel(bus, y_2(api), tracking)
        assertEquals(MainScrollStatus.Initial, viewModel.state.status)

        bus.send(MainScrollEvent.SCROLLED_DOWN)
        // SCROLLED_DOWN leads to Collapsed with the tab bar hidden; SCROLLED_UP leads to Expanded
        // with the bar shown and is kept as lastEvent.
        val down = awaitState({ viewModel.state }) { it.status == MainScrollStatus.Collapsed }
        assertFalse(down.isTabBarVisible)

        bus.send(MainScrollEvent.SCROLLED_UP)
        val up = awaitState({ viewModel.state }) { it.status == MainScrollStatus.Expanded }
        assertTrue(up.isTabBarVisible)
        assertEquals(MainScrollEvent.SCROLLED_UP, up.lastEvent)
    }

    @Test
    fun shortsLoadFromTheBackend() {
        // A stub player whose cache flow starts empty.
        val player = object : VideoPlayer {
            override val playerCache = MutableStateFlow(emptySet<String>())
        }
        val viewModel = ShortsViewModel(
            player,
            TrailerComponentFactory(
                PageRepository(api),
                unnamed.VideoPlayer(RuntimeEnvironment.getApplication(), kotlinx.coroutines.MainScope(), unnamed.LoggerHolder(), unnamed.ListenerHolder()),
                AnalyticsLogger(emptyList()),
            ),
            TrailersRepository(api),
            tracking,
        )

        val state = awaitState({ viewModel.state }) { it.shorts != null }
        // The backend's shorts arrive in the order s1, s2, and the first one becomes current.
        assertEquals(listOf("s1", "s2"), state.shorts!!.map { it.id })
        assertEquals("s1", state.current!!.id)
        assertFalse(state.isError)
    }
}

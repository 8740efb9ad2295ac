/*
 * Builds a PlayerViewModel by hand over the TestBackend rule's DemandApi and checks it against
 * movie m1 and an unknown id. The view model and its episode graph share one PlayerRepository and
 * one AuthTracker. Work launched on Dispatchers.Main runs only while awaitUntil idles
 * Robolectric's main looper. So each test waits for loading to end before it reads currentState,
 * and waits again after every action whose result comes from the backend.
 */
package com.briroto.video.player.ui

import profile.TestBackend
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.android.play.core.review.ReviewManagerFactory
import details.GetFullMovieDetailsUseCase
import episodecomponent.EpisodeComponentFactory
import episodecomponent.EpisodeGraph
import episodecomponent.EpisodeSettings
import episodecomponent.MovieEndComponentFactory
import episodedata.EpisodeStatus
import episodes.GetCurrentEpisodeUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playback.LockedContent
import playback.VideoContent
import playerdata.PlayerRepository
import review.AppReviewManager
import tracking.AuthTracker
import unnamed.ActivityHolder
import unnamed.AnalyticsLogger
import unnamed.DemandApi
import unnamed.EpisodeAdInitRequest
import unnamed.PageRepository

/** The player against the replacement backend: movie m1 has two free episodes and a locked third. */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {

    @get:Rule
    val backend = TestBackend()
    private val api: DemandApi get() = backend.api

    private fun playerFor(movieId: String): PlayerViewModel {
        val repository = PlayerRepository(api)
        val tracker = AuthTracker(AnalyticsLogger())
        // The graph's providers return the tracker built above, and the graph takes the same
        // repository, so the episode components and the player work over one instance of each.
        val graph = EpisodeGraph(repository, Provider { tracker }, Provider { EpisodeSettings(1, false) })
        return PlayerViewModel(
            SavedStateHandle(mapOf("movie_id" to movieId)),
            GetFullMovieDetailsUseCase(api),
            GetCurrentEpisodeUseCase(PageRepository(api)),
            repository,
            PageRepository(api),
            tracker,
            ActivityHolder(),
            AppReviewManager(ReviewManagerFactory.create(RuntimeEnvironment.getApplication())),
            EpisodeComponentFactory(EpisodeComponentFactory.Factory(graph)),
            MovieEndComponentFactory(),
            CoroutineScope(Dispatchers.Main),
        )
    }

    /** Runs the main looper until [done] holds; the backend answers on OkHttp's threads. */
    private fun awaitUntil(done: () -> Boolean) {
        // A wall-clock limit of 10 s: check throws "timed out", so a state that never comes fails
        // the test instead of looping forever.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // idle() runs what is queued on the main looper now; the 10 ms sleep gives OkHttp's
            // threads time to deliver before the next round.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun loadsACatalogMovieAndOpensOnItsFirstEpisode() {
        val player = playerFor("m1")
        awaitUntil { !player.currentState.isLoading }

        val state = player.currentState
        assertFalse(state.isError)
        assertEquals("Harbor Lights", state.movieDetails!!.movie.title)
        // There is one component per episode, in the backend's order, and the last one, m1e3, is
        // the locked page.
        assertEquals(listOf("m1e1", "m1e2", "m1e3"), state.components!!.map { it.args.episode.id })
        assertEquals("m1e1", state.currentEpisode!!.id)
        assertEquals(VideoContent("m1/e1.mp4", null), state.components!!.first().contentState().content)

        // There is no wait here: showEpisodesList sets episodesList at once, marked with the
        // current episode.
        player.showEpisodesList()
        assertEquals("m1e1", player.currentState.episodesList!!.currentEpisodeId)
    }

    @Test
    fun lockedEpisodePlaysOnlyOnceTheBackendGrantsAccess() {
        val player = playerFor("m1")
        awaitUntil { !player.currentState.isLoading }
        val locked = player.currentState.components!!.last()
        assertEquals(LockedContent(30), locked.contentState().content)

        // The backend refuses access, and 20 start coins do not buy a 30-coin episode.
        locked.open()
        // Waiting for loading to end after each call means the coin attempt starts only once the
        // refused open has finished.
        awaitUntil { !locked.contentState().isLoading }
        locked.unlockWithCoins()
        awaitUntil { !locked.contentState().isLoading }
        assertEquals(LockedContent(30), locked.contentState().content)
        // The open made m1e3 the current episode, and neither refusal moves the player off it.
        assertEquals("m1e3", player.currentState.currentEpisode!!.id)

        // A watched ad unlocks it on the backend; opening it again plays it.
        runBlocking {
            // initEpisodeAd's JSON answer carries the "ad_token" string that
            // reportEpisodeAdWatched takes back.
            val adId = api.initEpisodeAd(EpisodeAdInitRequest("m1e3")).getValue("ad_token").jsonPrimitive.content
            api.reportEpisodeAdWatched(mapOf("ad_token" to adId))
        }
        locked.open()
        awaitUntil { locked.contentState().content is VideoContent }
        // The page's content and the player's episode list update separately, so the unlocked
        // status is awaited on its own.
        awaitUntil { player.currentState.episodes!!.last().access.status == EpisodeStatus.UNLOCKED }
        assertEquals(VideoContent("m1/e3.mp4", null), locked.contentState().content)
        // The unlock changes the content of the existing page, so the list still has three
        // components.
        assertTrue(player.currentState.components!!.size == 3)
    }

    @Test
    fun aMovieTheBackendCannotLoadEndsInTheErrorAndTellsTheScreen() {
        val player = playerFor("m404")
        val scope = MainScope()
        var errors = 0
        // errorEvents is collected on a main-thread scope, so the counter moves only while the
        // looper is idled; the scope is cancelled at the end.
        player.errorEvents.onEach { errors++ }.launchIn(scope)
        awaitUntil { !player.currentState.isLoading }

        // No movie, no pages: the error and its message are set, and the screen hears of it once.
        val state = player.currentState
        assertTrue(state.isError)
        assertNotNull(state.message)
        assertNull(state.movieDetails)
        assertNull(state.components)
        // The event is awaited rather than asserted, because the collector may not have run yet
        // when the state flips; exactly one is expected.
        awaitUntil { errors == 1 }
        // The episodes list cannot open without a movie.
        player.showEpisodesList()
        assertNull(player.currentState.episodesList)
        scope.cancel()
    }
}

/*
 * Loads a movie's episodes from the test backend and renders single EpisodeItem cards. It asserts
 * on each printed tree that a free episode shows the play icon, its number and its length, while a
 * locked episode shows the lock icon and its length.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend

/** The episode cards of a movie as the backend lists them: locked or playable, number and length. */
@RunWith(RobolectricTestRunner::class)
class EpisodeCardTest {
    @get:Rule
    val backend = TestBackend()

    private fun card(item: LockableItem): String {
        val host = ComposeHost(RuntimeEnvironment.getApplication())
        host.setContent { EpisodeItem(item, {}) }
        // The tree is also printed, so each card is visible in the test log.
        return host.print().also { println(it) }
    }

    @Test
    fun aPaidEpisodeShowsTheLockAndAFreeOneThePlayIcon() {
        // getOrThrow fails the test if the backend lookup fails.
        val episodes = runBlocking { PageRepository(backend.api).listEpisodes("m1") }.getOrThrow()

        val free = card(episodes.first { it.episode.id == "m1e1" })
        assertTrue(free, free.contains("Filled.PlayArrow"))
        assertTrue(free, free.contains("Episode 1"))
        assertTrue(free, free.contains("01:35"))

        val paid = episodes.first { it.episode.id == "m1e3" }
        // Checks the data first, so the lock assertions below test the card and not the fixture.
        assertTrue(paid.lockState.status.isLocked())
        val locked = card(paid)
        assertTrue(locked, locked.contains("Filled.Lock"))
        assertTrue(locked, locked.contains("01:28"))
    }
}

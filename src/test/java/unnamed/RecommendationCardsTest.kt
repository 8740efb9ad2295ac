/*
 * Loads the items that the test backend returns for tag m1, composes PlayerList with them in a
 * ComposeHost and checks the printed node tree. Every item's title must appear as its own Text
 * node, along with the Play and My list labels. Tapping Play must then pass the first item to the
 * play callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.TestBackend

/** The recommendation cards of a movie, from the backend: one card each, with play and my-list buttons. */
@RunWith(RobolectricTestRunner::class)
class RecommendationCardsTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun eachRecommendedMovieGetsACardWhosePlayButtonOpensIt() {
        val items = runBlocking { PageRepository(backend.api).listByTag("m1") }.getOrThrow()
        assertTrue(items.isNotEmpty())
        val player = VideoPlayer(RuntimeEnvironment.getApplication(), CoroutineScope(SupervisorJob() + Dispatchers.Main), LoggerHolder(), ListenerHolder())
        val played = ArrayList<Any>()
        val pages = ArrayList<Any>()

        val host = ComposeHost(RuntimeEnvironment.getApplication())
        host.setContent { PlayerList(player, items, 0, { pages.add(it) }, { played.add(it) }, {}) }
        val tree = host.print()
        println(tree)

        for (item in items) {
            assertTrue(tree, tree.contains("Text \"${item.details.title}\""))
        }
        assertTrue(tree, tree.contains("Text \"Play\""))
        assertTrue(tree, tree.contains("My list"))

        // The page callback has already run once with index 0 before any tap, so composing the
        // list on its own reports the first page.
        assertEquals(listOf<Any>(0), pages)
        assertTrue(host.tap("Play"))
        assertEquals(listOf<Any>(items.first()), played)
    }
}

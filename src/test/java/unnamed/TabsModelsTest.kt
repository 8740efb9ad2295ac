/*
 * Checks two pieces of the main screen. The first is TabSelectionHandler, which picks the tab from
 * the routes of a destination and its parent graphs, and keeps the current tab when none match.
 * The second is Award's JSON form: fields are decoded by name in any order, encoded as id, title,
 * subtitle, and every field is required.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen's tab choice by route, and the award as the API sends it. */
class TabsModelsTest {

    /**
     * Adding the destination to its parent graph gives it the parent chain that the handler walks
     * to find a tab route.
     */
    private fun destination(route: String, parent: NavGraph? = null) = NavDestination("composable").also {
        it.route = route
        parent?.addDestination(it)
    }

    @Test
    fun theFirstTabRouteInTheHierarchyPicksTheTab() {
        val tab = mutableStateOf<Any?>(null)
        val handler = TabSelectionHandler(tab)
        val main = NavGraph("navigation").also { it.route = "main" }

        // The first argument is null in every call here; only the destination decides the tab.
        handler.handleTabSelection(null, destination("my_list", main))
        assertSame(MainTab.MyList, tab.value)
        handler.handleTabSelection(null, destination("shorts", main))
        assertSame(ShortsTab, tab.value)

        // A "discover" graph above a "profile" screen wins, as discover is looked for first.
        val discover = NavGraph("navigation").also { it.route = "discover" }
        // Nesting discover inside main puts both tab routes in profile's hierarchy.
        main.addDestination(discover)
        handler.handleTabSelection(null, destination("profile", discover))
        assertSame(MainTab.Discover, tab.value)

        // No tab route leaves the tab as it was.
        handler.handleTabSelection(null, destination("search", NavGraph("navigation")))
        // A destination whose only parent is a routeless graph matches no tab, so the value stays
        // Discover.
        assertSame(MainTab.Discover, tab.value)
    }

    @Test
    fun awardIsReadAndWrittenWithItsIdAndAllFieldsRequired() {
        // The input lists subtitle first, which shows that fields are matched by name, not by
        // position.
        val award = Json.decodeFromString(Award.serializer(), """{"subtitle":"Best drama","id":"aw1","title":"Golden Reel"}""")
        assertEquals(Award("aw1", "Golden Reel", "Best drama"), award)
        // Encoding writes the fields in declaration order: id, title, subtitle.
        assertEquals("""{"id":"aw1","title":"Golden Reel","subtitle":"Best drama"}""", Json.encodeToString(Award.serializer(), award))

        // Without subtitle, decoding throws SerializationException, so subtitle has no default
        // value.
        val missing = runCatching { Json.decodeFromString(Award.serializer(), """{"id":"aw1","title":"Golden Reel"}""") }
        assertTrue(missing.exceptionOrNull() is SerializationException)
    }
}

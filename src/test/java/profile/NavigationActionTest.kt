/*
 * Drives NavigationAction against a real navigation controller whose graph has one empty
 * composable per route, then reads the back stack as a list of routes. Each action is built from
 * the controller and an int and run with invoke. The tests pin down which route each used int
 * opens and whether earlier entries are popped.
 */
package profile

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.NavigationAction
import unnamed.SettingsViewModel

/** The graph's navigation actions on the app's navigation controller. */
@RunWith(RobolectricTestRunner::class)
class NavigationActionTest {
    private fun controller(): SettingsViewModel {
        val controller = SettingsViewModel(RuntimeEnvironment.getApplication())
        // "start" is the graph's start destination, so a fresh controller's back stack holds only
        // it.
        val builder = NavGraphBuilder(controller.navigatorProvider, "start", null)
        for (route in listOf("start", "onboarding", "main", "push_request", "settings", "store")) {
            // Destinations need no content, because only their routes matter for the back-stack
            // checks.
            builder.composable(route, emptyList(), {})
        }
        controller.graph = builder.build()
        return controller
    }

    /**
     * Maps each back-stack entry to its route string so that whole stacks compare in one
     * assertion.
     */
    private fun SettingsViewModel.routes() = currentBackStack.value.map { it.destination.route }

    @Test
    fun startLeavesForOnboardingThenMainWithoutTheWayBack() {
        val controller = controller()
        assertEquals(listOf("start"), controller.routes())

        NavigationAction(controller, 4).invoke()
        // Start was popped, so the stack is main alone rather than start then main.
        assertEquals(listOf("main"), controller.routes())

        NavigationAction(controller, 17).invoke()
        NavigationAction(controller, 14).invoke()
        assertEquals(listOf("main", "settings", "store"), controller.routes())
        // This action pops one entry, going back from store to settings.
        NavigationAction(controller, 15).invoke()
        assertEquals(listOf("main", "settings"), controller.routes())
    }

    @Test
    fun onboardingEndsOnMainThenAsksForPush() {
        val controller = controller()
        NavigationAction(controller, 3).invoke()
        assertEquals(listOf("start", "onboarding"), controller.routes())

        NavigationAction(controller, 9).invoke()
        // Main replaced onboarding while start was kept, and push_request was pushed on top.
        assertEquals(listOf("start", "main", "push_request"), controller.routes())
    }
}

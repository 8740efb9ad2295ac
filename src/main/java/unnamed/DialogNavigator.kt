/*
 * Navigator registered under the name "dialog" that keeps dialog entries on the navigator state.
 * navigate pushes each entry in order, and popBackStack pops through the state and then marks
 * later entries as finished transitioning.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.Navigator.Name

@Name("dialog")
class DialogNavigator : Navigator<NavDestination>() {
    override fun createDestination(): NavDestination {
        return NavDestination2(this, DialogSettings(), DialogComposables.content)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        options: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        for (entry in entries) {
            state.push(entry)
        }
    }

    /** The dialog entries, oldest first. */
    val backStack: List<NavBackStackEntry>
        get() = state.backStack.value

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        // The index is taken after the pop; if popUpTo is no longer listed it is -1, and every
        // remaining entry gets marked.
        val index = state.backStack.value.indexOf(popUpTo)
        state.backStack.value.forEachIndexed { i, entry ->
            if (i > index) {
                state.markTransitionComplete(entry)
            }
        }
    }
}

// Stand-in for the navigation pieces SwitchedFunction1's navigator body uses: a navigator that
// resolves each entry's destination among the ones it knows and makes a new entry for it, and an
// entry's arguments read as a copy.
package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** An entry's arguments; [snapshot] gives a copy (null when there are none). */
class ArgsHolder(private val arguments: Bundle?) {
    fun snapshot(): Bundle? = arguments?.let { Bundle(it) }
}

/** Makes the back stack entry for a destination and its arguments. */
class EntryFactory {
    fun navigate(destination: NavDestination, arguments: Bundle?): NavBackStackEntry = NavBackStackEntry(destination, arguments)
}

/** A navigator of [destinations]: a destination resolves to the one it knows with the same id. */
class Navigator2(private val destinations: List<NavDestination>) {
    private val factory = EntryFactory()

    fun findDestination(destination: NavDestination): NavDestination? = destinations.firstOrNull { it.id == destination.id }

    fun getController(): EntryFactory = factory
}

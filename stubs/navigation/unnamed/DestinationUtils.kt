// Stand-in for androidx.navigation's NavDestination.hierarchy as the merged code calls it (a static helper).
package unnamed

import androidx.navigation.NavDestination

object DestinationUtils {
    /** The destination, then each graph that holds it, outward. */
    @JvmStatic
    fun hierarchy(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}

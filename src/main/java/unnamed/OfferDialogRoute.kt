package unnamed

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** The graph's dialog routes. */
object NavHooks {
    /** The year offer, shown as a dialog over the screen that opened it. */
    const val YEAR_OFFER_ROUTE = "year_offer_route"
}

/**
 * The year offer dialog's properties, from the mask of those left at their defaults (bit 2: the
 * platform's default width; when given, the dialog takes the whole width).
 */
class ListSpec(defaults: Int) {
    @JvmField
    val properties = DialogProperties(usePlatformDefaultWidth = defaults and 4 != 0)
}

/**
 * Builds the year offer's dialog destination on [navigator]: its properties from [spec], and
 * [content] (a composable of the back stack entry) as what the dialog shows.
 */
class DialogNavigatorEntry(
    private val navigator: DialogNavigator,
    private val spec: ListSpec,
    private val content: Function3<Any?, Any?, Any?, Any?>,
) {
    fun build(): NavDestination {
        val destination = NavDestination2(navigator, spec.properties) { entry: NavBackStackEntry ->
            content.invoke(entry, currentComposer, 0)
        }
        destination.route = NavHooks.YEAR_OFFER_ROUTE
        return destination
    }
}

package unnamed

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/** A destination of the dialog navigator: its dialog's properties and the content shown in it. */
class NavDestination2(
    navigator: DialogNavigator,
    val dialogProperties: DialogProperties,
    val content: (NavBackStackEntry) -> Unit
) : NavDestination(navigator), FloatingWindow

/** The dialog destinations' default content, which shows nothing. */
object DialogComposables {
    @JvmField
    val content: (NavBackStackEntry) -> Unit = {}
}

typealias DialogSettings = DialogProperties

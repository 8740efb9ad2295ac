// Stand-in for androidx.navigation.compose: composable destinations and how a graph builder adds them.
package androidx.navigation.compose

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.RouteClasses
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Destinations whose screen is a composable function; the host shows the top entry's [Destination.content]. */
@Navigator.Name("composable")
class ComposeNavigator : Navigator<ComposeNavigator.Destination>() {
    class Destination(navigator: ComposeNavigator, val content: Function<*>) : NavDestination(navigator)

    override fun createDestination(): Destination = Destination(this, {})

    /** True while the last change of the back stack was a pop (the transitions read it). */
    @JvmField val popping: androidx.compose.runtime.MutableState<Boolean> = androidx.compose.runtime.mutableStateOf(false)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        popping.value = false
        super.navigate(entries, navOptions, navigatorExtras)
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        popping.value = true
        super.popBackStack(popUpTo, savedState)
    }
}

/** Adds a composable destination for [route]. */
fun NavGraphBuilder.composable(route: String, arguments: List<NamedNavArgument>, content: Function<*>) {
    val navigator = provider.findNavigator("composable") as ComposeNavigator?
        ?: ComposeNavigator().also { provider.addNavigator(it) }
    val destination = ComposeNavigator.Destination(navigator, content)
    destination.route = route
    for (argument in arguments) argument.argument?.let { destination.addArgument(argument.name, it) }
    addDestination(destination)
}

/** Adds a composable destination keyed by a route class, its properties as typed arguments. */
fun NavGraphBuilder.composable(route: KClass<*>, typeMap: Map<KType, NavType<*>>, deepLinks: List<*>, content: Function<*>) {
    composable(RouteClasses.pattern(route), RouteClasses.arguments(route), content)
}

// Stand-in for androidx.navigation.compose (host): a controller remembered by the composition, and the host that shows the top entry's composable with that entry as its view-model owner and its saved state, and pops it on back.
package androidx.navigation.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import unnamed.AndroidLocals
import unnamed.ComposableSlot
import unnamed.MemoryRegistry
import unnamed.RememberObserver
import unnamed.SaveableLocals
import unnamed.currentComposer

fun rememberNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
    val context = AndroidLocals.context.current
    return remember {
        NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            for (navigator in navigators) navigatorProvider.addNavigator(navigator)
        }
    }
}

/**
 * Builds the graph once, opens its start destination, and shows the entry on top of the back stack.
 * What an entry's screen keeps by rememberSaveable is saved when another entry covers it and given
 * back when it shows again, until it leaves the back stack.
 */
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit
) {
    val graph = remember(navController, startDestination, route) {
        NavGraphBuilder(navController.navigatorProvider, startDestination, route).apply(builder).build()
    }
    navController.graph = graph
    val entries = navController.currentBackStack.collectAsState().value
    val screens = entries.filter { it.destination is ComposeNavigator.Destination }
    // Back pops the top screen while there is one under it; a screen's own back handler comes after, so it goes first.
    BackHandler(screens.size > 1) { navController.popBackStack() }
    val savedStates = remember(navController) { HashMap<String, Map<String, List<Any?>>>() }
    savedStates.keys.retainAll(entries.map { it.id }.toSet())
    val entry = screens.lastOrNull() ?: return
    key(entry.id) {
        val saved = remember { EntrySavedState(savedStates, entry.id) }
        CompositionLocalProvider(LocalViewModelStoreOwner provides entry, SaveableLocals.registry provides saved.registry) {
            show(entry)
        }
    }
}

/** An entry's saveable state while it shows: saved into [savedStates] when it leaves the screen. */
private class EntrySavedState(private val savedStates: HashMap<String, Map<String, List<Any?>>>, private val id: String) : RememberObserver {
    val registry = MemoryRegistry(savedStates.remove(id))
    override fun onRemembered() {}
    override fun onForgotten() { savedStates[id] = registry.saveAll() }
}

/**
 * NavHost as Java-form code calls it: (navController, startDestination, modifier, contentAlignment, route, enterTransition,
 * exitTransition, sizeTransform, builder, composer, changed, defaults); bit 3 of defaults: no modifier, bit 5: no route.
 * Nothing is animated, so the alignment and transitions are not used.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun NavHost(
    navController: NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Any?, route: String?,
    enterTransition: Any?, exitTransition: Any?, sizeTransform: Any?, builder: Function1<*, *>, composer: unnamed.Composer,
    changed: Int, defaults: Int,
) = NavHost(navController, startDestination, if (defaults and 4 != 0) Modifier else modifier ?: Modifier, if (defaults and 16 != 0) null else route) {
    (builder as Function1<Any?, Any?>).invoke(this)
}

/** Runs the destination's content: a composable of (scope, entry), or its compiled form that also takes the composer. */
@Suppress("UNCHECKED_CAST")
private fun show(entry: NavBackStackEntry) {
    val scope: AnimatedVisibilityScope = AnimatedVisibilityScope.Instance
    when (val content = (entry.destination as ComposeNavigator.Destination).content) {
        // The compiled slot is of several arities, which `is` and `as` read as its first (2): it is called in its fullest form.
        is ComposableSlot -> content.invoke(scope, entry, currentComposer, 0)
        is Function4<*, *, *, *, *> -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scope, entry, currentComposer, 0)
        is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(scope, entry)
        is Function1<*, *> -> (content as Function1<Any?, Any?>).invoke(entry)
        is Function0<*> -> content.invoke()
    }
}

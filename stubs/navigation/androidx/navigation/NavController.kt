// Stand-in for androidx.navigation.NavController: keeps the back stack, navigates by route with arguments, pops, and tells listeners of the current destination.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CopyOnWriteArrayList

open class NavController(val context: Context) {
    fun interface OnDestinationChangedListener {
        fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?)
    }

    val navigatorProvider = NavigatorProvider()
    /** Whether the deep link of the starting intent was handled (written to the saved state when true). */
    @JvmField var deepLinkHandled = false
    /** The back stack and the saved back stacks, as the controller's saver reads them. */
    @JvmField val navState = unnamed.NavControllerState(navigatorProvider)
    private val backQueue: ArrayDeque<NavBackStackEntry> get() = navState.backQueue
    private val backStackFlow = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    private val listeners = CopyOnWriteArrayList<OnDestinationChangedListener>()
    private var navGraph: NavGraph? = null

    init {
        navigatorProvider.addNavigator(NavGraphNavigator())
    }

    /**
     * Unlike the real controller, which also puts the graph's own entry on the back stack below
     * its start destination, this stub never pushes a graph entry, so the list holds only the
     * destinations that were opened.
     */
    val currentBackStack: StateFlow<List<NavBackStackEntry>> get() = backStackFlow

    val currentBackStackEntry: NavBackStackEntry? get() = backQueue.lastOrNull()

    val previousBackStackEntry: NavBackStackEntry? get() = backQueue.getOrNull(backQueue.size - 2)

    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination

    /** Setting another graph clears the back stack and opens its start destination; setting the same one again does nothing. */
    var graph: NavGraph
        get() = checkNotNull(navGraph) { "You must call setGraph() before calling getGraph()" }
        set(value) {
            if (value === navGraph) return
            while (backQueue.isNotEmpty()) popEntry(backQueue.last())
            navGraph = value
            for (navigator in navigatorProvider.all.values) attach(navigator)
            val start = value.startDestination
            if (start != null) {
                val args = start.route?.let { start.matchRoute(it) } ?: Bundle()
                open(start, args, null)
            }
        }

    fun addNavigator(navigator: Navigator<out NavDestination>) {
        navigatorProvider.addNavigator(navigator)
        attach(navigator)
    }

    private fun attach(navigator: Navigator<out NavDestination>) {
        if (!navigator.isAttached) navigator.onAttach(ControllerState(navigator))
    }

    fun navigate(route: String, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) {
        val (destination, args) = graph.resolve(route)
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found in the navigation graph $navGraph")
        open(destination, args, navOptions, navigatorExtras)
    }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit) {
        navigate(route, navOptions(builder))
    }

    /** Navigates to the destination of a route class, [route] giving its arguments. */
    fun <T : Any> navigate(route: T, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) {
        navigate(RouteClasses.routeOf(route), navOptions, navigatorExtras)
    }

    private fun open(destination: NavDestination, args: Bundle, options: NavOptions?, extras: Navigator.Extras? = null) {
        options?.popUpToRoute?.let { popBackStack(it, options.isPopUpToInclusive, options.shouldPopUpToSaveState) }
        if (options != null && options.popUpToId != -1) popBackStack(options.popUpToId, options.isPopUpToInclusive, options.shouldPopUpToSaveState)
        val top = currentBackStackEntry
        // With single top on the same route, this stub returns and the top entry keeps its old
        // arguments, while the real controller hands the new arguments to the top entry.
        if (options?.shouldLaunchSingleTop == true && top != null && top.destination.route == destination.route) {
            return
        }
        val navigator = navigatorProvider.findNavigator(destination.navigatorName)
        val entry = NavBackStackEntry(destination, args)
        if (navigator == null) {
            pushEntry(entry)
        } else {
            attach(navigator)
            navigator.navigate(listOf(entry), options, extras)
        }
    }

    fun popBackStack(): Boolean {
        val top = currentBackStackEntry ?: return false
        popThrough(top, false)
        return true
    }

    fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean {
        val index = backQueue.indexOfLast { it.destination.route == route || it.destination.hierarchy.any { d -> d.route == route } }
        if (index < 0) {
            Log.i("NavController", "Ignoring popBackStack to route $route as it was not found on the current back stack")
            return false
        }
        val target = if (inclusive) backQueue[index] else backQueue.getOrNull(index + 1) ?: return false
        popThrough(target, saveState)
        return true
    }

    /** Pops the entries above the last one whose destination (or a graph holding it) has [destinationId]. */
    fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean = false): Boolean {
        val index = backQueue.indexOfLast { it.destination.hierarchy.any { d -> d.id == destinationId } }
        if (index < 0) {
            Log.i("NavController", "Ignoring popBackStack to destination $destinationId as it was not found on the current back stack")
            return false
        }
        val target = if (inclusive) backQueue[index] else backQueue.getOrNull(index + 1) ?: return false
        popThrough(target, saveState)
        return true
    }

    fun navigateUp(): Boolean = if (backQueue.size > 1) popBackStack() else false

    fun getBackStackEntry(route: String): NavBackStackEntry =
        backQueue.lastOrNull { it.destination.route == route }
            ?: throw IllegalArgumentException("No destination with route $route is on the NavController's back stack.")

    fun addOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners.add(listener)
        currentBackStackEntry?.let { listener.onDestinationChanged(this, it.destination, it.arguments) }
    }

    fun removeOnDestinationChangedListener(listener: OnDestinationChangedListener) {
        listeners.remove(listener)
    }

    /** Pops [entry] and every entry above it, each through its own navigator. */
    private fun popThrough(entry: NavBackStackEntry, saveState: Boolean) {
        while (backQueue.contains(entry)) {
            val top = backQueue.last()
            val navigator = navigatorProvider.findNavigator(top.destination.navigatorName)
            if (navigator == null || !navigator.isAttached) popEntry(top) else navigator.popBackStack(top, saveState)
            if (backQueue.lastOrNull() == top) popEntry(top)
        }
    }

    private fun pushEntry(entry: NavBackStackEntry) {
        // The entry below is always set to CREATED, while the real controller leaves it STARTED
        // when the new entry is a FloatingWindow.
        backQueue.lastOrNull()?.maxLifecycle = Lifecycle.State.CREATED
        backQueue.add(entry)
        entry.maxLifecycle = Lifecycle.State.RESUMED
        changed()
    }

    private fun popEntry(entry: NavBackStackEntry) {
        if (!backQueue.remove(entry)) return
        // An entry is destroyed and its view models cleared even when popped with saveState true,
        // while the real controller keeps that state for a later restore.
        entry.maxLifecycle = Lifecycle.State.DESTROYED
        backQueue.lastOrNull()?.maxLifecycle = Lifecycle.State.RESUMED
        changed()
    }

    private fun changed() {
        backStackFlow.value = ArrayList(backQueue)
        val top = currentBackStackEntry ?: return
        for (listener in listeners) listener.onDestinationChanged(this, top.destination, top.arguments)
    }

    private inner class ControllerState(val navigator: Navigator<out NavDestination>) : NavigatorState() {
        override fun push(backStackEntry: NavBackStackEntry) {
            super.push(backStackEntry)
            pushEntry(backStackEntry)
        }

        override fun pop(popUpTo: NavBackStackEntry, saveState: Boolean) {
            val popped = backStack.value.dropWhile { it != popUpTo }
            super.pop(popUpTo, saveState)
            for (entry in popped.asReversed()) popEntry(entry)
        }
    }
}

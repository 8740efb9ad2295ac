// Stand-in for androidx.navigation (navigators): each kind of destination has a navigator that pushes and pops its entries.
package androidx.navigation

import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class Navigator<D : NavDestination> {
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.CLASS)
    annotation class Name(val value: String)

    interface Extras

    private var navigatorState: NavigatorState? = null

    val state: NavigatorState
        get() = checkNotNull(navigatorState) { "You cannot access the Navigator's state until the Navigator is attached" }

    val isAttached: Boolean get() = navigatorState != null

    /** The name under [Name], or the class name when it has none. */
    val name: String
        get() = javaClass.getAnnotation(Name::class.java)?.value ?: javaClass.simpleName

    abstract fun createDestination(): D

    open fun onAttach(state: NavigatorState) {
        navigatorState = state
    }

    open fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        for (entry in entries) state.push(entry)
    }

    open fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }
}

/** The entries that one navigator holds. */
open class NavigatorState {
    private val backStackFlow = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    private val transitionsFlow = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())

    val backStack: ReadonlyStateFlow<List<NavBackStackEntry>> = ReadonlyStateFlow(backStackFlow)
    /**
     * Nothing here adds to this set, since there is no pushWithTransition or popWithTransition, so
     * it stays empty.
     */
    val transitionsInProgress: StateFlow<Set<NavBackStackEntry>> get() = transitionsFlow

    open fun createBackStackEntry(destination: NavDestination, arguments: Bundle?): NavBackStackEntry =
        NavBackStackEntry(destination, arguments)

    open fun push(backStackEntry: NavBackStackEntry) {
        backStackFlow.value = backStackFlow.value + backStackEntry
    }

    open fun pop(popUpTo: NavBackStackEntry, saveState: Boolean) {
        val current = backStackFlow.value
        val index = current.indexOf(popUpTo)
        if (index >= 0) backStackFlow.value = current.subList(0, index)
    }

    open fun markTransitionComplete(entry: NavBackStackEntry) {
        transitionsFlow.value = transitionsFlow.value - entry
    }
}

class NavigatorProvider {
    @JvmField val navigators = LinkedHashMap<String, Navigator<out NavDestination>>()

    /**
     * This silently replaces a navigator of the same name, whereas the library throws if the
     * navigator being replaced, or the new one, is already attached.
     */
    fun addNavigator(navigator: Navigator<out NavDestination>): Navigator<out NavDestination>? =
        navigators.put(navigator.name, navigator)

    @Suppress("UNCHECKED_CAST")
    fun <T : Navigator<*>> getNavigator(name: String): T =
        (navigators[name] ?: throw IllegalStateException("Could not find Navigator with name \"$name\". You must call NavController.addNavigator() for each navigation type.")) as T

    fun <T : Navigator<*>> getNavigator(navigatorClass: Class<T>): T =
        getNavigator(navigatorClass.getAnnotation(Navigator.Name::class.java)?.value ?: navigatorClass.simpleName)

    fun findNavigator(name: String): Navigator<out NavDestination>? = navigators[name]

    val all: Map<String, Navigator<out NavDestination>> get() = navigators
}

/** A plain navigator for destinations that only need to stand on the back stack. */
@Navigator.Name("navigation")
class NavGraphNavigator : Navigator<NavGraph>() {
    override fun createDestination(): NavGraph = NavGraph(this)
}

/** A read-only view of a state flow; [delegate] is the flow it reads. */
class ReadonlyStateFlow<T>(@JvmField val delegate: StateFlow<T>) : StateFlow<T> by delegate

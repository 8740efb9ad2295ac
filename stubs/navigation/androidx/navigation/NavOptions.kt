// Stand-in for androidx.navigation.NavOptions: what to pop before navigating, and whether to reuse the top entry.
package androidx.navigation

class NavOptions(
    val popUpToRoute: String?,
    val isPopUpToInclusive: Boolean,
    val shouldLaunchSingleTop: Boolean,
    val shouldPopUpToSaveState: Boolean = false,
    val shouldRestoreState: Boolean = false
)

class PopUpToBuilder {
    var inclusive: Boolean = false
    var saveState: Boolean = false
}

class NavOptionsBuilder {
    var launchSingleTop: Boolean = false
    var restoreState: Boolean = false
    private var popUpToRoute: String? = null
    private var inclusive = false
    private var saveState = false

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        val builder = PopUpToBuilder().apply(popUpToBuilder)
        inclusive = builder.inclusive
        saveState = builder.saveState
    }

    fun build(): NavOptions = NavOptions(popUpToRoute, inclusive, launchSingleTop, saveState, restoreState)
}

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = NavOptionsBuilder().apply(optionsBuilder).build()

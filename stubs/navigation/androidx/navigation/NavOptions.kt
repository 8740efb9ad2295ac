// Stand-in for androidx.navigation.NavOptions: what to pop before navigating (by route or by destination id), and whether to reuse the top entry.
package androidx.navigation

class NavOptions(
    val popUpToRoute: String?,
    val isPopUpToInclusive: Boolean,
    val shouldLaunchSingleTop: Boolean,
    val shouldPopUpToSaveState: Boolean = false,
    val shouldRestoreState: Boolean = false,
    val popUpToId: Int = -1
)

class PopUpToBuilder {
    var inclusive: Boolean = false
    var saveState: Boolean = false
}

class NavOptionsBuilder {
    /** The options as fields: compiled Java callers, with popUpTo's block inlined, set them directly. */
    @JvmField var singleTop: Boolean = false
    @JvmField var restoreState: Boolean = false
    @JvmField var inclusive: Boolean = false
    @JvmField var saveState: Boolean = false
    private var popUpToRoute: String? = null
    private var popUpToId: Int = -1

    var launchSingleTop: Boolean
        get() = singleTop
        set(value) { singleTop = value }

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        popUpToId = -1
        val builder = PopUpToBuilder().apply(popUpToBuilder)
        inclusive = builder.inclusive
        saveState = builder.saveState
    }

    /** Pops up to the destination with [id] (the start destination's, as a rule); inclusive and saveState start false. */
    fun popUpTo(id: Int) = popUpTo(id) {}

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit) {
        popUpToId = id
        popUpToRoute = null
        val builder = PopUpToBuilder().apply(popUpToBuilder)
        inclusive = builder.inclusive
        saveState = builder.saveState
    }

    fun build(): NavOptions = NavOptions(popUpToRoute, inclusive, singleTop, saveState, restoreState, popUpToId)
}

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions = NavOptionsBuilder().apply(optionsBuilder).build()

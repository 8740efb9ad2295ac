package unnamed

/** How a navigation command moves: onto the back stack, in place of the top screen, or as the only screen. */
enum class NavigationType {
    NAVIGATE,
    REPLACE,
    RESET,
}

/** A request to open a route, sent to the screen that navigates. */
data class NavigationCommand(val route: String, val type: NavigationType)

/** Carries out navigation commands. */
interface NavigationCommandHandler {
    fun handle(command: NavigationCommand)
}

/** What navigates between routes: onto the back stack, in place of the top, or as a new back stack. */
interface RouteNavigator {
    fun navigate(route: String)

    fun replace(route: String, options: Any?)

    fun reset(route: String, options: Any?)
}

package unnamed

/** The tabs of the main screen, each shown at its route. */
sealed class MainTab(val route: String) {
    object Discover : MainTab("discover")
    object MyList : MainTab("my_list")
    object Gifts : MainTab("gifts")
    object Profile : MainTab("profile")
}

/** The shorts tab of the main screen. */
object ShortsTab : MainTab("shorts")

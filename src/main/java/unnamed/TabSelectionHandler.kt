/*
 * Picks the selected tab by looking for known route names in the current destination's hierarchy
 * and writing the matching tab into tabState.
 */
package unnamed

class TabSelectionHandler(private val tabState: ObservableValue<Any?>) {

    // The first route found in the destination hierarchy, in this order, picks the tab.
    fun handleTabSelection(listState: androidx.navigation.NavController?, entry: NavDestinationEntry) {
        for (destination in entry.hierarchy) {
            if (destination.route == "discover") {
                tabState.value = MainTab.Discover
                return
            }
        }
        for (destination in entry.hierarchy) {
            if (destination.route == "my_list") {
                tabState.value = MainTab.MyList
                return
            }
        }
        for (destination in entry.hierarchy) {
            if (destination.route == "shorts") {
                // ShortsTab is assigned directly, not as a member of MainTab.
                tabState.value = ShortsTab
                return
            }
        }
        for (destination in entry.hierarchy) {
            if (destination.route == "gifts") {
                tabState.value = MainTab.Gifts
                return
            }
        }
        // This is the last check; when no destination has any of the five routes, tabState keeps
        // its earlier value.
        for (destination in entry.hierarchy) {
            if (destination.route == "profile") {
                tabState.value = MainTab.Profile
                break
            }
        }
    }
}

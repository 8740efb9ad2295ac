package unnamed

import androidx.navigation.NavController

/** The app's navigation: the navigation controller of the activity's graph, as the screens name it. */
typealias AppNavigator = NavController

typealias NavigationManager = NavController

package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

// Other names that the code gives to AndroidX navigation types.
typealias BackStackEntry = NavBackStackEntry
typealias NavDestinationEntry = NavDestination
typealias HostContext = android.content.Context
typealias StoreProvider = androidx.navigation.NavViewModelStoreProvider

package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app-wide settings: the dispatcher that the app's scope and background work run on, and the feature flags. */
class AppConfig {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The app's feature flags, once they were loaded. */
    @JvmField
    var featureFlags: FeatureFlagSet? = null
}

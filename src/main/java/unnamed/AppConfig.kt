package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The app-wide coroutine settings: the dispatcher that the app's scope and background work run on. */
class AppConfig {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}

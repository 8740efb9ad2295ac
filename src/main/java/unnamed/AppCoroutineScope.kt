package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The app's own coroutine scope (binding 5): lives as long as the app; a Job is added when the
 * context has none. Without a context it takes the app's: a supervisor job on AppConfig's dispatcher.
 */
class AppCoroutineScope @JvmOverloads constructor(
    context: CoroutineContext = DispatcherProvider.getDispatcher() + AppConfig().dispatcher
) : CoroutineScope, DispatcherProvider {
    override val coroutineContext: CoroutineContext = if (context[Job] == null) context + Job() else context
}

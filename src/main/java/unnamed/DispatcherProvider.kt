package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

/**
 * What hands out the app's coroutine context: the app scope (AppCoroutineScope) is one. Its job
 * part is a supervisor, so one failed task does not cancel the others.
 */
interface DispatcherProvider {
    companion object {
        @JvmStatic
        fun getDispatcher(): CoroutineContext = SupervisorJob()
    }
}

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

/** The job part of the app scope's context: a supervisor, so one failed task does not cancel the others. */
object DispatcherProvider {
    @JvmStatic
    fun getDispatcher(): CoroutineContext = SupervisorJob()
}

// Stand-in for lifecycle-runtime's repeatOnLifecycle body as the merged code builds it (flowWithLifecycle's scope block):
// runs block each time the lifecycle reaches STARTED and cancels it when it falls below (the served repeatOnLifecycle).
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LifecycleRepeatBlock(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val block: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        CoroutineBuilders.callSuspending(continuation) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block as suspend CoroutineScope.() -> Unit)
        }
}

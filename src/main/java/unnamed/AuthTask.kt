package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The email screen's flow task as its event handler launches it: kind 0 signs in, any other kind
 * signs up (AuthFlowCoroutine's branches).
 */
class AuthTask(
    private val owner: AuthFlowController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AuthFlowCoroutine(owner, kind).invoke()
    }
}

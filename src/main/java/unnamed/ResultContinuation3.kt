/*
 * A continuation with an empty context that records how a call ended. On resumeWith it clears
 * continuation and stores the result. The delegate and builder fields are only held here.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker

class ResultContinuation3(
    marker: DefaultConstructorMarker?,
) : ResultHolderBase(marker), kotlin.coroutines.Continuation<Any?> {

    var delegate: FunctionDelegate? = null

    var builder: Unit? = null

    var continuation: CoroutineContinuation? = null

    var result: Any? = null

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        continuation = null
        // The whole Result wrapper is stored, not its value, so a reader must unwrap success or
        // failure itself.
        this.result = result
    }
}

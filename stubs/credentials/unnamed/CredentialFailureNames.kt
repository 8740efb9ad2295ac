// Stand-in for androidx.credentials play-services' failure handling (renamed): which Play services status codes count as an interrupted request, and the step that hands an error to the request's callback.
package unnamed

/** The status codes after which a request may be tried again: 7 network error, 8 internal error. */
object CancellationHelperBase {
    @JvmField
    val interruptedCodes: Set<Int> = setOf(7, 8)
}

/** Tells [controller]'s callback of [error] (kind 2: a begin-sign-in failure), as the callback's error type. */
class ErrorDispatch(@JvmField val controller: SignInController, @JvmField val error: CredentialError, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val type = when (error) {
            is CredentialFailure -> error.kind
            else -> 0
        }
        (controller.getCallback() as SelectorCallbackImpl).onError(SelectorError(error.message, type))
    }
}

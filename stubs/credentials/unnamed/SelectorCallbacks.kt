// Stand-in for androidx.credentials' request callback and its error (renamed): how a sign-in request reports back.
package unnamed

/** A sign-in request's callback: its result or its error. */
interface SelectorCallbackImpl {
    fun onResult(result: Any?)

    fun onError(error: SelectorError)
}

/** A sign-in request's failure: a message and its kind (3: the selector UI could not be launched). */
class SelectorError(message: String?, @JvmField val type: Int) : Exception(message)

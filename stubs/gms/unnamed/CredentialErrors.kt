// Stand-in for the credential manager's get-credential exceptions, and the Play services provider's mapping of an error type (as its result bundle or its failure names it) to one of them.
package unnamed

/** A credential request that failed. */
open class CredentialError(message: String?) : Exception(message) {
    companion object {
        /** The error type of a failure that names none. */
        @JvmField
        val defaultCode: String = "GET_UNKNOWN"
    }
}

/** A failed request by [kind]: 1 interrupted (it may be tried again), 5 no credential to offer, any other unknown. */
class CredentialFailure(message: String?, @JvmField val kind: Int) : CredentialError(message)

/** The provider's error types as exceptions (CallbackAdapter.onFailure makes the same choice inline). */
object StringPairEvaluator {
    @JvmStatic
    fun evaluate(type: String?, message: String?): CredentialError = when (type) {
        "GET_CANCELED_TAG" -> CredentialCancellationException(message)
        "GET_INTERRUPTED" -> CredentialFailure(message, 1)
        "GET_NO_CREDENTIALS" -> CredentialFailure(message, 5)
        else -> CredentialFailure(message, 3)
    }
}

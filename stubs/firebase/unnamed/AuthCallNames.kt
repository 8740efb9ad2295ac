// Stand-in for Firebase Auth's internal API-call plumbing (renamed), as TaggedHolder names it: the
// state of one call (what kind of response it expects, its responses, its result or failure), the
// callbacks that hand a call its responses, the listener told each status, an error code turned into
// a status, and a provider's user info read from JSON. The stand-in's sign-in service makes no such
// calls itself; these let the merged callback code run.
package unnamed

import com.google.android.gms.common.api.Status

/** The first kind of response a call gets. */
open class ResponseA

/** The second response of a two-part answer. */
open class ResponseB

/** A message a call gets back. */
open class um9

/** A response that arrives as a message. */
open class ResponseC : um9()

/** A token a call gets back with its status. */
open class Token

/** A credential a call gets back. */
open class rw9

/** A call's outcome event: its status and payload. */
class ResultEvent(@JvmField val status: Any?, @JvmField val payload: Any?)

/** Told each status a call reaches. */
fun interface AuthStatusListener {
    fun onStatus(status: Status)
}

/** Takes a call's response, or its failure. */
interface AuthResponseCallback {
    fun onResponse(response: Any?)

    fun onError(status: Status)
}

/** The app that a request is made for. */
class RequestContext

/**
 * One call's state: the response type it expects (1: ResponseA, 2: a pair or a token, 4: none),
 * its responses, its result or failure status, and whether either is set.
 */
class AuthCallState(@JvmField val responseType: Int) {
    @JvmField var resultSet: Boolean = false
    @JvmField var listener: AuthStatusListener? = null
    @JvmField var result: Any? = null
    @JvmField var responseA: ResponseA? = null
    @JvmField var responseB: ResponseB? = null
    @JvmField var responseC: ResponseC? = null
    @JvmField var secondFactor: Any? = null
    @JvmField var failure: Status? = null

    /** The call succeeded with the responses it holds. */
    fun complete() {
        resultSet = true
    }

    /** The call failed with [status]. */
    fun fail(status: Status) {
        failure = status
        resultSet = true
    }
}

/** The callbacks a call's transport answers through. */
interface ln9 {
    fun onFailureStatus(status: Status)

    fun onResponses(responseA: ResponseA?, responseB: ResponseB?)

    fun onResponseA(responseA: ResponseA?)

    fun onResponseC(responseC: ResponseC?)

    fun onStatusWithToken(status: Status, token: Token?)

    fun onSecondFactorRequired(holder: AuthResponseCallback?)

    fun onEmptyResponse()

    fun onResultEvent(event: ResultEvent)
}

/** A response callback of the message form: a message, or an error code. */
interface ConsentCallback {
    fun onMessage(message: um9?)

    fun onErrorCode(code: String?)
}

/** Error codes as statuses: the stand-in keeps the code as the message of an internal-error status (17499). */
object AuthStatuses {
    @JvmStatic
    fun toStatus(code: String?): Status = Status(17499, code, null, null)
}

/** A provider's user info: federated id (a), display name (b), photo url (c), provider id (d), e, phone (f), email (g). */
class rp9 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: String? = null
    @JvmField var f: String? = null
    @JvmField var g: String? = null
}

/** a: an empty string as null. */
object xg7 {
    @JvmStatic
    fun a(value: String?): String? = if (value.isNullOrEmpty()) null else value
}

/** Thrown when a token refresh failed and is to be retried later. */
class FailureException(message: String?) : Exception(message)

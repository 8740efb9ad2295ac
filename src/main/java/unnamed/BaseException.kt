package unnamed

/** The app's own exceptions: each carries the message to show. */
open class BaseException(message: String?) : Exception(message)

/** Sign-in failed for a reason the app can't tell apart (e.g. no network). */
class UnknownAuthError(message: String?) : BaseException(message)

/** Sign-in was refused because of too many attempts. */
class AuthRateLimited(message: String?) : BaseException(message)

/** Sign-in was refused (e.g. the account is disabled). */
class AuthFailure(message: String?) : BaseException(message)

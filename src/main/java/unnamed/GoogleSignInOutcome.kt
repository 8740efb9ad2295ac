package unnamed

/** How signing in with Google through the credential manager ended. */
sealed class GoogleSignInOutcome

/** Signed in: the Google ID token and the account it is for. */
class SignInSuccess(@JvmField val idToken: String, @JvmField val account: GoogleAccountInfo) : GoogleSignInOutcome()

/** The user closed the credential picker. */
object SignInCancelled : GoogleSignInOutcome()

/** No activity, no Google credential, or the request failed. */
object SignInFailed : GoogleSignInOutcome()

/** The Google account that signed in: its name, id (e-mail) and picture address. */
class GoogleAccountInfo(@JvmField val displayName: String?, @JvmField val id: String, @JvmField val pictureUri: String?)

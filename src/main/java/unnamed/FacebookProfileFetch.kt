package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONObject

/** The Facebook login helper as the profile fetch (SuspendAction kind 5) names it. */
typealias FacebookLoginHelper = facebooklogin.FacebookLoginManager

/** The view model that a Facebook sign-in reports to. */
typealias SignInViewModel = FacebookLoginViewModel

/** The "me" fields asked for: the user's email and name (either may be missing). */
class FacebookProfile(@JvmField val email: String?, @JvmField val displayName: String?)

/** What a social sign-in knows of the user besides the token. */
class SocialProfile(@JvmField val email: String?, @JvmField val name: String?)

/** A social sign-in: the provider's access token and the profile fetched with it (null when none came). */
class SocialSignIn(@JvmField val credential: String, @JvmField val profile: SocialProfile?)

/** Resumes the waiting fetch with the "me" request's profile, or null when the request gave none. */
class FacebookProfileCallback(@JvmField val helper: FacebookLoginHelper, @JvmField val slot: SuspendSlot) :
    GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(`object`: JSONObject?, response: GraphResponse?) {
        val profile = `object`?.let {
            FacebookProfile(it.optString("email").ifEmpty { null }, it.optString("name").ifEmpty { null })
        }
        slot.resumeWith(Result.success(profile))
    }
}

/**
 * Kind 26: signs in on [viewModel] with the social sign-in's Facebook token through its auth
 * repository, showing the progress and outcome on its state.
 */
class BackgroundTask(
    @JvmField val viewModel: SignInViewModel,
    @JvmField val signIn: SocialSignIn,
    completion: kotlin.coroutines.Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendBody() {
    override suspend fun run(scope: Any?): Any? {
        val listener = facebooklistener.FacebookLoginListener(viewModel)
        listener.onLoading()
        listener.onResult(viewModel.analyticsService.signInWith(FacebookCredential(signIn.credential)))
        return Unit
    }
}

/*
 * Starts a Facebook login as soon as the view model is built, but only when the activity is an
 * ActivityResultRegistryOwner. The manager's listener is set first. A current unexpired token goes
 * straight to handleAccessToken on the manager's scope; otherwise a callback is registered with
 * LoginManager and a read-permission login is launched.
 */
package unnamed

import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import facebookcallback.FacebookLoginCallback
import facebookcontract.FacebookLoginState
import facebooklistener.FacebookLoginListener
import facebooklogin.FacebookLoginManager
import kotlinx.coroutines.launch

class FacebookLoginViewModel(
    provider: ActivityHolder,
    callbackManager: FacebookLoginManager,
    val authRepository: SuspendableSource,
    val analyticsService: AuthRepository
) : BaseViewModel<FacebookLoginState>(FacebookLoginState(false, false)) {

    init {
        val activity = provider.activity
        if (activity is ActivityResultRegistryOwner) {
            val onFailure = FacebookLoginListener(this)
            val facebookCallbackManager = callbackManager.callbackManager
            callbackManager.listener = onFailure

            val token = AccessToken.getCurrentAccessToken()
            if (token != null && !token.isExpired) {
                val tokenValue = token.token
                callbackManager.scope.launch {
                    callbackManager.handleAccessToken(tokenValue)
                }
            } else {
                val manager = LoginManager.getInstance()
                // Registering before logInWithReadPermissions lets the callback receive the result
                // of the login that call starts.
                manager.registerCallback(facebookCallbackManager, FacebookLoginCallback(callbackManager))
                manager.logInWithReadPermissions(activity, facebookCallbackManager, callbackManager.permissions)
            }
        }
    }

}

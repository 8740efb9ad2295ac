package facebooklogin

import com.facebook.CallbackManager
import facebooklistener.FacebookLoginListener
import kotlinx.coroutines.CoroutineScope
import unnamed.AuthRepository
import unnamed.FacebookCredential

/**
 * Facebook sign-in: holds the SDK's callback manager and the permissions asked for, and signs in
 * with the access token that a login gives; [listener] hears the outcome.
 */
class FacebookLoginManager(
    private val authRepository: AuthRepository,
    val scope: CoroutineScope
) {
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    val permissions: List<String> = listOf("public_profile", "email")

    var listener: FacebookLoginListener? = null

    suspend fun handleAccessToken(token: String) {
        listener?.onLoading()
        val result = authRepository.signInWith(FacebookCredential(token))
        listener?.onResult(result)
    }
}

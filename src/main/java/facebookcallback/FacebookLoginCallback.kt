package facebookcallback

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import facebooklogin.FacebookLoginManager
import kotlinx.coroutines.launch

/** The Facebook login's outcome: a token signs in through [manager]; a cancel or an error ends the login. */
class FacebookLoginCallback(private val manager: FacebookLoginManager) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        val token = result.accessToken.token
        manager.scope.launch { manager.handleAccessToken(token) }
    }

    override fun onCancel() {
        manager.listener?.onResult(Result.failure(CancellationException("Facebook login cancelled")))
    }

    override fun onError(error: FacebookException) {
        manager.listener?.onResult(Result.failure(error))
    }

    private class CancellationException(message: String) : Exception(message)
}

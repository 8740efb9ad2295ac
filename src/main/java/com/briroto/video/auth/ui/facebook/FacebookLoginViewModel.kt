/*
 * Starts a Facebook login as soon as the view model is built, but only when the current activity
 * is a ComponentActivity; otherwise init does nothing. It first sets the manager's listener to one
 * built on this view model. If there is no current access token, or it has expired, it registers a
 * FacebookLoginCallback and opens the SDK login with the manager's callback manager and
 * permissions. Otherwise it hands the existing token string to the manager's handleAccessToken.
 */
package com.briroto.video.auth.ui.facebook

import facebooklogin.FacebookLoginManager
import usecase.JoinUseCase
import facebooklistener.FacebookLoginListener
import facebookcontract.FacebookLoginState
import facebookcallback.FacebookLoginCallback
import androidx.activity.ComponentActivity
import activityprovider.CurrentActivityProvider
import base.BaseViewModel
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import authdata.AuthRepository
import kotlinx.coroutines.launch

class FacebookLoginViewModel(
    currentActivityProvider: CurrentActivityProvider,
    facebookLoginManager: FacebookLoginManager,
    private val joinUseCase: JoinUseCase,
    private val authRepository: AuthRepository
) : BaseViewModel<FacebookLoginState>(FacebookLoginState(false, false)) {
    init {
        val activity = currentActivityProvider.activity
        if (activity != null && activity is ComponentActivity) {
            facebookLoginManager.listener = FacebookLoginListener(this)
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken == null || accessToken.isExpired) {
                // The callback is registered before logIn, so the callback manager has a receiver
                // when the result returns.
                LoginManager.getInstance().registerCallback(
                    facebookLoginManager.callbackManager,
                    FacebookLoginCallback(facebookLoginManager)
                )
                LoginManager.getInstance().logIn(
                    activity,
                    facebookLoginManager.callbackManager,
                    facebookLoginManager.permissions
                )
            } else {
                // Reuse the still-valid access token instead of starting a new login
                val token = accessToken.token
                // This runs in the manager's scope rather than viewModelScope, so clearing this
                // view model does not cancel it.
                facebookLoginManager.scope.launch {
                    facebookLoginManager.handleAccessToken(token)
                }
            }
        }
    }
}

/*
 * Starts Google sign-in once, at construction, by calling the manager's signIn in viewModelScope;
 * clearing the view model cancels that coroutine if it is still suspended.
 */
package com.briroto.video.auth.ui.google

import usecase.JoinUseCase
import googlecontract.GoogleLoginState
import googlelogin.GoogleLoginManager
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import authdata.AuthRepository
import kotlinx.coroutines.launch

class GoogleLoginViewModel(
    private val googleLoginManager: GoogleLoginManager,
    private val joinUseCase: JoinUseCase,
    internal val authRepository: AuthRepository
) : BaseViewModel<GoogleLoginState>(initialState = GoogleLoginState(false, false)) {
    init {
        viewModelScope.launch {
            googleLoginManager.signIn()
        }
    }
}

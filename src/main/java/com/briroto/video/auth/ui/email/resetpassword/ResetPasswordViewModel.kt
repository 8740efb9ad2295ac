/*
 * Holds reset-password screen state, starting from an empty string and three false flags, beside
 * an AuthRepository.
 */
package com.briroto.video.auth.ui.email.resetpassword

import resetpasswordcontract.ResetPasswordState
import base.BaseViewModel
import authdata.AuthRepository

class ResetPasswordViewModel(
    internal val authRepository: AuthRepository
) : BaseViewModel<ResetPasswordState>(initialState = ResetPasswordState("", false, false, false))

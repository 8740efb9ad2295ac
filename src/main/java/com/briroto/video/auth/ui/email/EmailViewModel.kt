package com.briroto.video.auth.ui.email

import usecase.JoinUseCase
import emailcontract.EmailState
import base.BaseViewModel
import authdata.AuthRepository

/**
 * Flags start false, strings empty and nullable fields null.
 */
class EmailViewModel(
    private val joinUseCase: JoinUseCase,
    private val authRepository: AuthRepository
) : BaseViewModel<EmailState>(EmailState(false, false, "", null, "", null, false))

package com.briroto.video.auth.ui.email

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AuthFlowCoroutine
import usecase.JoinUseCase
import emailcontract.EmailState
import base.BaseViewModel
import authdata.AuthRepository
import unnamed.AuthMode

/**
 * Flags start false, strings empty and nullable fields null.
 */
class EmailViewModel(
    private val joinUseCase: JoinUseCase,
    internal val authRepository: AuthRepository
) : BaseViewModel<EmailState>(EmailState(false, false, "", null, "", null, false)) {
    /** The state holder, as the email screen reads it. */
    val store get() = stateHolder

    /** Shows loading, then runs the sign-in or the sign-up flow, as the form's mode is. */
    fun submit() {
        setState { copy(isLoading = true) }
        viewModelScope.launch { AuthFlowCoroutine(this@EmailViewModel, if (state.isSignUp) 1 else 0).invoke() }
    }

    companion object {
        /**
         * Ends an email sign-in or sign-up (AuthFlowCoroutine): a signed-in user is synced with the
         * backend and marked signed in, and the screen gets [mode] as its effect; a failure shows
         * the error dialog.
         */
        @JvmStatic
        suspend fun applyResult(owner: EmailViewModel, result: Result<Unit>, mode: AuthMode) {
            val error = result.mapCatching { owner.authRepository.syncUser().getOrThrow() }.exceptionOrNull()
            owner.setState { copy(isLoading = false, showErrorDialog = error != null, signedIn = error == null) }
            if (error == null) owner.emitEffect(mode)
        }
    }
}

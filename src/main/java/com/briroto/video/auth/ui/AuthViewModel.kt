/*
 * Drives the auth entry screen. State starts from the AuthType stored under "auth_type", two fixed
 * policy URLs and cleared flags, and an init coroutine then fills in the pending user. onAction
 * logs analytics for button taps. For Continue and Confirm it emits an effect and, except for a
 * LOGIN Continue, launches a repository call in viewModelScope. joinJob keeps repeated Continue
 * taps from starting a second guest join.
 */
package com.briroto.video.auth.ui

import authtype.AuthType
import authcontract.AuthAction
import authcontract.AuthEffect
import authcontract.AuthIntent
import authcontract.AuthState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import buildconfig.BuildConfigProvider
import tracking.AuthTracker
import analytics.AnalyticsRepository
import authdata.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Construction throws unless "auth_type" is present: the graph declares it as an AuthType, so
 * the handle holds the enum itself; a missing key fails on !!.
 */
class AuthViewModel(
    savedStateHandle: SavedStateHandle,
    buildConfigProvider: BuildConfigProvider,
    internal val authRepository: AuthRepository,
    internal val tracking: AuthTracker
) : BaseViewModel<AuthState>(initialState = AuthState(
    savedStateHandle.get<AuthType>("auth_type")!!,
    "https://videoapp.example/privacy-policy",
    "https://videoapp.example/terms-of-use",
    false,
    false,
    false,
    null,
    false,
    false,
    null
)) {
    /**
     * Null until the first join; while the job is active, further Continue taps are ignored.
     */
    private var joinJob: Job? = null

    init {
        // This runs asynchronously, so pendingUser stays null until loadPendingUser returns, and a
        // Confirm tapped before then does nothing.
        viewModelScope.launch {
            val pendingUser = authRepository.loadPendingUser()
            setState { copy(pendingUser = pendingUser) }
        }
    }

    fun onAction(action: AuthIntent) {
        when(action) {
            AuthAction.JoinNow -> tracking.analytics.logEvent("join_now", null)
            AuthAction.EmailClick -> AnalyticsRepository.trackClick(tracking.analytics, "click_email", "join_now")
            AuthAction.FacebookClick -> AnalyticsRepository.trackClick(tracking.analytics, "click_facebook", "join_now")
            AuthAction.GoogleClick -> AnalyticsRepository.trackClick(tracking.analytics, "click_google", "join_now")

            AuthAction.Continue -> {
                when(state.authType) {
                    AuthType.JOIN, AuthType.START -> {
                        // Two quick taps give one StartJoinFlow effect and one joinAsGuest call.
                        // Once the job completes, another tap starts a new join.
                        if(state.isLoading || joinJob?.isActive == true) return

                        emitEffect(AuthEffect.StartJoinFlow)
                        joinJob = viewModelScope.launch {
                            authRepository.joinAsGuest()
                        }
                    }

                    // LOGIN makes no repository call here; only the effect is emitted.
                    AuthType.LOGIN -> emitEffect(AuthEffect.OpenEmailLogin)
                }
            }

            AuthAction.Confirm -> {
                val pendingUser = state.pendingUser ?: return

                // No guard against repeats here, so each Confirm launches its own login.
                emitEffect(AuthEffect.StartSocialLogin)
                viewModelScope.launch {
                    authRepository.login(pendingUser)
                }
            }

            AuthAction.Back -> emitEffect(AuthEffect.NavigateBack)
        }
    }


}

/*
 * Picks the launch route: it shows LOADING, then checks in order that a user is signed in, that
 * the token refresh succeeds and whether onboarding was already shown, setting one final step per
 * outcome.
 */
package com.briroto.video.ui.feature.start

import Ib.JoinUseCase
import K5.AppInfoProvider
import R9.StartState
import R9.StartStep
import androidx.lifecycle.viewModelScope
import b8.CurrentActivityProvider
import c8.BaseViewModel
import e7.AppLaunchUseCase
import g2.UpdateManager
import kotlinx.coroutines.launch
import u8.AuthRepository

class StartViewModel(
    private val appLaunchUseCase: AppLaunchUseCase,
    private val authRepository: AuthRepository,
    private val remoteConfigRepository: JoinUseCase,
    private val onboardingRepository: JoinUseCase,
    private val updateManager: UpdateManager,
    private val currentActivityProvider: CurrentActivityProvider,
    private val appInfoProvider: AppInfoProvider
) : BaseViewModel<StartState>(StartState(true, false, false, false, false, false)) {

    init {
        setState(StartStep.LOADING)
        viewModelScope.launch {
            checkOnboardingShown()
        }
    }

    /**
     * Each failed check returns early, so later checks run only after earlier ones pass; for
     * example, a signed-in user with a successful refresh and a false stored flag ends at
     * SHOW_ONBOARDING.
     */
    private suspend fun checkOnboardingShown() {
        val currentUser = authRepository.session.currentUser
        if (currentUser == null) {
            setState(StartStep.NOT_SIGNED_IN)
            return
        }

        val refreshResult = authRepository.refreshToken()
        if (refreshResult.isFailure) {
            setState(StartStep.REFRESH_FAILED)
            return
        }

        // The flag is read from the onboarding repository's preferences only after a successful
        // refresh.
        val isShownResult = onboardingRepository.preferences.getBoolean(KEY_ONBOARDING_SHOWN)
        if (isShownResult) {
            setState(StartStep.ONBOARDING_DONE)
        } else {
            setState(StartStep.SHOW_ONBOARDING)
        }
    }

    companion object {
        private const val KEY_ONBOARDING_SHOWN = "onboarding_shown"
    }
}

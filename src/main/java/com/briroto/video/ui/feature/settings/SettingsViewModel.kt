/*
 * Shows the LOADING step at once, then runs updateSettingsState with this view model in a
 * viewModelScope coroutine, so the loaded settings arrive after construction.
 */
package com.briroto.video.ui.feature.settings

import H9.AuthTracker
import Ib.JoinUseCase
import O9.SettingsState
import O9.SettingsStep
import O9.updateSettingsState
import androidx.lifecycle.viewModelScope
import c8.BaseViewModel
import kotlinx.coroutines.launch
import u8.AuthRepository

/**
 * With no current user the first state flag is true, the same as for an anonymous user.
 */
class SettingsViewModel(
    private val authRepository: AuthRepository,
    private val myProfileRepository: JoinUseCase,
    private val tracking: AuthTracker
) : BaseViewModel<SettingsState>(
    SettingsState(authRepository.session.currentUser?.isAnonymous ?: true, false, false, false, false, false)
) {

    init {
        setState(SettingsStep.LOADING)
        viewModelScope.launch { myProfileRepository.updateSettingsState(this@SettingsViewModel) }
    }
}

package O9

import base.BaseViewModel
import usecase.JoinUseCase

/**
 * The settings screen: whether the user is a guest (no account to sign out of), whether the
 * profile is loading or failed, whether it is linked to an account, and the two confirmations.
 */
data class SettingsState(
    val isAnonymous: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val isLinked: Boolean,
    val showLogoutConfirmation: Boolean,
    val showDeleteConfirmation: Boolean,
)

/** The steps of loading the settings screen's profile, each a change of the state. */
enum class SettingsStep : (SettingsState) -> SettingsState {
    LOADING {
        override fun invoke(state: SettingsState) = state.copy(isLoading = true, isError = false)
    },
    ERROR {
        override fun invoke(state: SettingsState) = state.copy(isLoading = false, isError = true)
    },
}

/** Loads the user's profile from the backend and shows whether it is linked to an account. */
suspend fun JoinUseCase.updateSettingsState(viewModel: BaseViewModel<SettingsState>) {
    val profile = getProfile().getOrNull()
    if (profile == null) {
        viewModel.setState(SettingsStep.ERROR)
    } else {
        viewModel.setState { copy(isLoading = false, isError = false, isLinked = profile.isLinked) }
    }
}

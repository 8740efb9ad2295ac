/*
 * Toggles debug flags. Each method reads one boolean from the holder's RemoteFlagState, inverts
 * it, enables or disables the matching named flag in the repository, then writes the inverted
 * value into the state flow. The repository call comes before the state update, and both casts
 * throw if the holder's state is another type.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class RemoteFlagSyncCoroutine(
    val viewModel: RemoteFlagHolder
) {

    suspend fun syncDebugFlag() {
        // For example, debugRemoteConfig false gives newFlag true, so the key is enabled and true
        // is copied into the state; this precomputed value is used even if the flow changed
        // meanwhile.
        val newFlag = !(viewModel.getState() as RemoteFlagState).debugRemoteConfig
        with(viewModel.flagRepository.repository) {
            if (newFlag) enable("debug_remote_config_23") else disable("debug_remote_config_23")
        }
        (viewModel.stateHolder.flow as MutableStateFlow<Any?>).update {
            (it as RemoteFlagState).copy(debugRemoteConfig = newFlag)
        }
    }

    suspend fun syncOnboardingFlag() {
        val newFlag = !(viewModel.getState() as RemoteFlagState).forceOnboarding
        with(viewModel.flagRepository.repository) {
            if (newFlag) enable("force_onboarding_34") else disable("force_onboarding_34")
        }
        (viewModel.stateHolder.flow as MutableStateFlow<Any?>).update {
            (it as RemoteFlagState).copy(forceOnboarding = newFlag)
        }
    }

    suspend fun syncMarketingFlag() {
        val newFlag = !(viewModel.getState() as RemoteFlagState).marketingUser
        with(viewModel.flagRepository.repository) {
            if (newFlag) enable("marketing_user_31") else disable("marketing_user_31")
        }
        (viewModel.stateHolder.flow as MutableStateFlow<Any?>).update {
            (it as RemoteFlagState).copy(marketingUser = newFlag)
        }
    }

    suspend fun syncTestAdsFlag() {
        val newFlag = !(viewModel.getState() as RemoteFlagState).useTestAdUnits
        with(viewModel.flagRepository.repository) {
            if (newFlag) enable("use_test_ad_units") else disable("use_test_ad_units")
        }
        (viewModel.stateHolder.flow as MutableStateFlow<Any?>).update {
            (it as RemoteFlagState).copy(useTestAdUnits = newFlag)
        }
    }

}

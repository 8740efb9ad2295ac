/*
 * Suspending step on an AuthViewModel whose kind picks one of three auth actions. Each action
 * changes the shared state flow atomically through update. Kind 0 records the chosen request, logs
 * its provider, and then continues or stops loading. Kind 1 skips joining, and any other kind
 * calls joinWithOtp.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SignupJoinLambda(
    private val owner: AuthViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val store = owner.state
                // The value taken from authRequests must be an AuthRequest or the cast throws. It
                // is stored in state before logging.
                val request = ComposeHelpers.A(owner.authRepository.authRequests) as AuthRequest

                (store.flow as MutableStateFlow<AuthState>).update {
                    it.copy(buttonGradientTypeEntity = request)
                }
                val analytics = owner.analytics
                val provider = request.provider
                // The name follows enum order: ordinal 0 gives apple and 3 gives password. Any
                // higher ordinal throws.
                val providerName = when (provider.ordinal) {
                    0 -> "apple"
                    1 -> "google"
                    2 -> "facebook"
                    3 -> "password"
                    else -> throw NoWhenBranchMatchedException()
                }
                val tracker = analytics.tracker
                Analytics.logEvent("auth_provider", AnalyticsParam(providerName), tracker, "join", "join_now")
                // Mode ordinal 0 continues the join. Ordinal 1 only clears
                // isLoadingAgreePasswordJoin.
                when (request.mode.ordinal) {
                    0 -> owner.continueJoin()
                    1 -> {
                        (store.flow as MutableStateFlow<AuthState>).update { it.copy(isLoadingAgreePasswordJoin = false) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val result = owner.authRepository.skipJoin()
                // On success only isLoadingSignupJoin is cleared. On failure isLoadingSkipJoin is
                // cleared and the sheet is shown.
                if (result.exceptionOrNull() == null) {
                    val store = owner.state
                    (store.flow as MutableStateFlow<AuthState>).update { it.copy(isLoadingSignupJoin = false) }
                } else {
                    val store = owner.state
                    (store.flow as MutableStateFlow<AuthState>).update { it.copy(isLoadingSkipJoin = false, isSheetVisible = true) }
                }
            }
            else -> {
                val store = owner.state
                val result = owner.authRepository.joinWithOtp()
                // On success both loading flags clear. On failure only skip loading clears and the
                // password view opens.
                if (result.exceptionOrNull() == null) {
                    (store.flow as MutableStateFlow<AuthState>).update { it.copy(isLoadingSkipJoin = false, isLoadingSignupJoin = false) }
                } else {
                    (store.flow as MutableStateFlow<AuthState>).update { it.copy(isLoadingSkipJoin = false, isPasswordView = true) }
                }
            }
        }
    }
}

package unnamed

import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.FirebasePerformance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/**
 * Decides where the start screen goes: no session user, failed user sync, or a successful sync
 * followed by an onboarding and start-flag check.
 */
class StartViewModel(
    private val accountRepository: DataRefresher,
    private val navigator: Ref.ObjectRef<*>,
    private val analytics: Preferences,
    private val subscriptionRepository: DataRefresher,
    private val sessionManager: AuthRepository,
    private val appPreferences: PlayerTracker,
    private val featureFlagRepository: DebugFlagStore,
    private val router: LinkFormatter,
    private val dispatcherProvider: ActivityHolder,
    private val startupConfig: InitParams,
    private val logger: FlexibleWrapper
) : BaseViewModel<StartUiState>(StartUiState(true, false, false, false, false, false)) {

    private val tag = "StartViewModel"

    init {
        // Startup begins as soon as the view model is constructed, so no caller has to trigger it.
        beginStartup()
    }

    private suspend fun resolveStartNavigation() {
        val trace = FirebasePerformance.getInstance().newTrace("StartViewModel.resolveStartNavigation")
        trace.start()

        val user = sessionManager.getSession().user
        // Without a session user, the user is not synced and subscriptions are not refreshed.
        if (user == null) {
            stateHolder.state.update { StartUiState.copyWith(it, false, false, 55) }
            trace.stop()
            return
        }

        val error = sessionManager.syncUser().exceptionOrNull()
        // A sync failure is logged and marked in state, and the trace records isSuccess 0.
        if (error != null) {
            logger.logEvent(tag, "resolveStartNavigation: $error")
            stateHolder.state.update { StartUiState.copyWith(it, false, true, 60) }
            trace.putMetric("isSuccess", 0L)
            trace.stop()
            return
        }

        // The subscription refresh runs only after the user sync has succeeded.
        subscriptionRepository.refresh()

        // The start flag is read only when onboarding was already shown; otherwise the default
        // path below is taken.
        if (appPreferences.preferences.getBoolean("onboarding_shown")) {
            val flag = runBlocking { featureFlagRepository.readStartFlag() }

            if (!flag) {
                stateHolder.state.update { StartUiState.copyWith(it, false, false, 30) }
                trace.putMetric("isSuccess", 1L)
                trace.stop()
                return
            }
        }

        stateHolder.state.update { StartUiState.copyWith(it, false, false, 46) }
        trace.putMetric("isSuccess", 1L)
        trace.stop()
    }

    private fun beginStartup() {
        // The mask selects which fields keep their current values
        stateHolder.state.update { StartUiState.copyWith(it, true, false, 60) }
        // Runs in viewModelScope, so resolution is cancelled when the view model is cleared.
        // CoroutineTask kind 4: the start's services, the version check, then resolveStartNavigation.
        CoroutineBuilders.launch(viewModelScope, null, null, CoroutineTask(this, null, 4), 3)
    }

    /** The start's services, made ready before the version check (CoroutineTask kind 4). */
    val startupTask: Preferences
        get() = analytics

    /** Holds the remote config repository. */
    val remoteConfig: Ref.ObjectRef<*>
        get() = navigator

    val activityHolder: ActivityHolder
        get() = dispatcherProvider

    /** The account, the app's start time and the event sender that the warmup report reads. */
    val warmupMetrics: ServiceBundle
        get() = accountRepository as ServiceBundle

    companion object {
        /** Goes on to where the start leads, for a caller that passes its continuation. */
        @JvmStatic
        fun continueStartup(viewModel: StartViewModel, continuation: kotlin.coroutines.Continuation<*>): Any? =
            CoroutineBuilders.callSuspending(continuation) { viewModel.resolveStartNavigation() }
    }

}

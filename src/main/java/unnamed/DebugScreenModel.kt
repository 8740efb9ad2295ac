package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import mvi.StateStore
import usecase.JoinUseCase

/** What the debug screen sends (LambdaDispatcher kind 15 handles them). */
interface DebugEvent

/** The debug screen's fixed actions. */
enum class DebugEvents : DebugEvent {
    CLOSE,
    COPY_USER_ID,
    RELOAD,
    CLEAR_DATA,
    SHOW_CONSENT_FORM,
    RESET_CONSENT,
    LOG_OUT,
    EXPORT_LOGS,
    RESET_APP,
    OPEN_DIALOG,
    DISMISS_DIALOG,
}

/** A debug switch turned on or off: [key] is its debug flag. */
class DebugOptionEvent(@JvmField val key: String, @JvmField val enabled: Boolean) : DebugEvent

/** The text typed into the unlock dialog. */
class CodeEntered(@JvmField val code: String) : DebugEvent

/**
 * The debug screen's state. [locked] stays true until the unlock dialog got the right code;
 * [options] are the debug switches by flag key.
 */
data class DebugState(
    val isLoading: Boolean = false,
    val isExporting: Boolean = false,
    val isClearing: Boolean = false,
    val locked: Boolean = true,
    val user: UserProfile? = null,
    val options: Map<String, Boolean> = emptyMap(),
    val dialogShown: Boolean = false,
) {
    companion object {
        /**
         * Copies [state], keeping each field whose bit in [mask] is set: bits 0-4 the first five
         * fields, bit 5 the options (no argument: a cleared bit empties them), bit 10 dialogShown.
         */
        @JvmStatic
        fun copyOf(
            state: DebugState,
            isLoading: Boolean,
            isExporting: Boolean,
            isClearing: Boolean,
            locked: Boolean,
            user: UserProfile?,
            dialogShown: Boolean,
            mask: Int,
        ): DebugState = DebugState(
            if ((mask and 0x1) != 0) state.isLoading else isLoading,
            if ((mask and 0x2) != 0) state.isExporting else isExporting,
            if ((mask and 0x4) != 0) state.isClearing else isClearing,
            if ((mask and 0x8) != 0) state.locked else locked,
            if ((mask and 0x10) != 0) state.user else user,
            if ((mask and 0x20) != 0) state.options else emptyMap(),
            if ((mask and 0x400) != 0) state.dialogShown else dialogShown,
        )
    }
}

/** The signed-in account as the debug screen shows it: [currentUser] is the profile last loaded. */
class DebugAccount(@JvmField val joinUseCase: JoinUseCase, @JvmField val authRepository: AuthRepository) {
    @JvmField
    val currentUser: StateStore<UserProfile?> = StateStore(null)

    suspend fun reload(): Result<UserProfile> =
        joinUseCase.getProfile().onSuccess { profile -> currentUser.mutableState.value = profile }

    fun signOut(): Result<Unit> = authRepository.signOut().onSuccess { currentUser.mutableState.value = null }
}

/** The IO dispatcher the consent form is loaded on. */
class IoDispatchers(@JvmField val io: CoroutineDispatcher)

/** Where the consent host logs: [config]'s logger. */
class ConsentLogging(@JvmField val config: LogSettings)

class LogSettings(@JvmField val logger: Any)

/** The consent manager with what the debug screen runs it on: its scope, dispatchers, activity and log. */
class ConsentHost(
    @JvmField val manager: ConsentManager,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatchers: IoDispatchers,
    @JvmField val activityHolder: ActivityHolder,
    @JvmField val logging: ConsentLogging,
) {
    /** Shows the consent form over the current activity, when there is one (ScopedTask kind 0). */
    suspend fun showConsentForm() {
        val activity = activityHolder.currentActivity ?: return
        manager.showConsentForm(activity)
    }
}

/** The activity in front, as the consent host reads it. */
val ActivityHolder.currentActivity: Activity?
    get() = activity

/**
 * The debug screen's view model (LambdaDispatcher kind 15). [unlockCode] is the stored unlock code
 * as its builder hands it in; kind 15 compares what is typed against it.
 */
class DebugViewModel(
    @JvmField val context: Context,
    @JvmField val consentManager: ConsentHost,
    @JvmField val accountRepository: DebugAccount,
    @JvmField val flags: DebugFlagStore,
    @JvmField val unlockCode: String,
) : mvi.BaseViewModel<DebugState, Nothing>(DebugState()) {

    init {
        viewModelScope.launch { reload() }
    }

    /** Loads the profile and the debug switches (ScopedTask kind 4). */
    suspend fun reload() {
        setState { DebugState.copyOf(this, true, false, false, false, null, false, 0x7FE) }
        val user = accountRepository.reload().getOrNull()
        val options = OPTION_KEYS.associateWith { flags.repository.isEnabled(it) }
        setState { copy(isLoading = false, user = user, options = options) }
    }

    /** Turns the debug switch [key] on or off (ViewModelTask kind 1). */
    suspend fun setOption(key: String, enabled: Boolean) {
        if (enabled) flags.repository.enable(key) else flags.repository.disable(key)
        setState { copy(options = options + (key to enabled)) }
    }

    companion object {
        /** The debug menu's switches. */
        @JvmField
        val OPTION_KEYS = listOf("debug_remote_config_23", DebugFlagStore.FORCE_ONBOARDING, "marketing_user_31", DebugFlagStore.USE_TEST_AD_UNITS)
    }
}

/**
 * The debug screen's actions by [kind]: 0 clears the app's cached data and forced split tests,
 * 1 signs out, 2 shares what the screen shows (user and switches) as text, 3 resets the app:
 * clears its data and signs out.
 */
class DebugTask(
    private val viewModel: DebugViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> clearData()
            1 -> viewModel.accountRepository.signOut()
            2 -> exportLogs()
            3 -> {
                clearData()
                viewModel.accountRepository.signOut()
                viewModel.reload()
            }
            else -> throw IllegalArgumentException("No debug task of kind $kind")
        }
    }

    private suspend fun clearData() {
        viewModel.setState { copy(isClearing = true) }
        viewModel.context.cacheDir.deleteRecursively()
        viewModel.flags.clearForced()
        viewModel.setState { copy(isClearing = false) }
    }

    private fun exportLogs() {
        val state = viewModel.currentState
        viewModel.setState { copy(isExporting = true) }
        val text = buildString {
            append("user: ").append(state.user?.id ?: "-").append('\n')
            for ((key, enabled) in state.options) {
                append(key).append(": ").append(enabled).append('\n')
            }
        }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        viewModel.context.startActivity(chooser)
        viewModel.setState { copy(isExporting = false) }
    }
}

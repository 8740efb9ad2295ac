package unnamed

import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.launch

/** What the user does on the email sign-in / sign-up screen. */
interface AuthEvent

/** The email screen's events that carry no value. */
enum class AuthEvents : AuthEvent {
    SIGNED_IN,
    DISMISS_ERROR,
    SUBMIT,
    SHOW_SIGN_IN,
    SHOW_SIGN_UP,
    FORGOT_PASSWORD,
    BACK,
    START_PRIMARY_FLOW,
    START_SECONDARY_FLOW,
}

/** The email field was edited. */
data class EmailChanged(val email: String) : AuthEvent

/** The password field was edited. */
data class PasswordChanged(val password: String) : AuthEvent

/**
 * The email screen's event handler, kind 21 of LambdaDispatcher under the name AdUtils.authScreen
 * builds it by (first: what runs once signed in or on leaving, second: the screen's view model).
 */
class s(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            21 -> {
                val onSignedIn = first as Function0<*>
                val viewModel = second as AuthViewModel
                when (val event = input as AuthEvent) {
                    AuthEvents.SIGNED_IN -> onSignedIn.invoke()
                    // The email is trimmed before being stored; the password is stored as typed.
                    is EmailChanged -> viewModel.setState { copy(email = event.email.trim(), emailError = null) }
                    is PasswordChanged -> viewModel.setState { copy(password = event.password, passwordError = null) }
                    AuthEvents.DISMISS_ERROR -> viewModel.setState { copy(showErrorDialog = false) }
                    AuthEvents.SHOW_SIGN_IN -> viewModel.setState { copy(isSignUp = false, emailError = null, passwordError = null) }
                    AuthEvents.SHOW_SIGN_UP -> viewModel.setState { copy(isSignUp = true, emailError = null, passwordError = null) }
                    AuthEvents.BACK -> {
                        // Back from sign-up returns to sign-in; from sign-in it leaves the screen.
                        if (viewModel.state.isSignUp) viewModel.setState { copy(isSignUp = false) } else onSignedIn.invoke()
                    }
                    AuthEvents.SUBMIT -> start(viewModel, if (viewModel.state.isSignUp) 1 else 0)
                    AuthEvents.START_PRIMARY_FLOW -> start(viewModel, 0)
                    AuthEvents.START_SECONDARY_FLOW -> start(viewModel, 1)
                    // The screen's host takes the user on to reset the password.
                    AuthEvents.FORGOT_PASSWORD -> viewModel.emitEffect(AuthEvents.FORGOT_PASSWORD)
                    else -> {}
                }
            }
            else -> throw IllegalArgumentException("No handler of kind $kind")
        }
        return Unit
    }

    /** Shows loading, then runs the sign-in (0) or sign-up (1) flow. */
    private fun start(viewModel: AuthViewModel, branch: Int) {
        viewModel.setState { copy(isLoading = true) }
        viewModel.viewModelScope.launch { AuthFlowCoroutine(viewModel, branch).invoke() }
    }
}

/**
 * The email screen's effects that take the user elsewhere: forgot password opens the
 * "reset_password" route (the controller's action 18).
 */
fun EmailScreenEffects(viewModel: AuthViewModel, navigator: SettingsViewModel, composer: Composer, changed: Int) {
    LaunchedEffect(viewModel) {
        viewModel.effects.events.collect { effect ->
            if (effect == AuthEvents.FORGOT_PASSWORD) NavigationAction(navigator, 18).invoke()
        }
    }
}

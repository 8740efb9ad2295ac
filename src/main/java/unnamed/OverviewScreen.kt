package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.briroto.video.auth.ui.email.resetpassword.ResetPasswordViewModel
import kotlinx.coroutines.launch

/**
 * The "reset_password" route's screen: the email the reset goes to, the button that sends it,
 * progress while it is sent, an error when sending failed and a note once it was sent. Back
 * returns to the previous auth screen.
 */
fun OverviewScreen(
    viewModel: ResetPasswordViewModel,
    onNavigateUp: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    BackHandler { onNavigateUp.invoke() }
    Column(Modifier3.fillMaxSize()) {
        Text(stringResource(R.string.forgot_password))
        OutlinedTextField(state.email, { email -> viewModel.setState { copy(email = email.trim(), isError = false, isSent = false) } },
            label = stringResource(R.string.email), singleLine = true)
        Button(onClick = { viewModel.sendReset() }, enabled = !state.isLoading && state.email.isNotEmpty()) { Text("Send") }
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) Text(stringResource(R.string.error_title))
        if (state.isSent) Text("Check your email")
    }
}

/** Sends the password-reset mail to the state's email; the state shows progress, then sent or an error. */
fun ResetPasswordViewModel.sendReset() {
    setState { copy(isLoading = true, isError = false, isSent = false) }
    viewModelScope.launch {
        val result = authRepository.sendPasswordReset(state.email)
        setState { copy(isLoading = false, isError = result.isFailure, isSent = result.isSuccess) }
    }
}

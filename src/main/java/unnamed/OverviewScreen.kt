package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.briroto.video.auth.ui.email.resetpassword.ResetPasswordViewModel

/**
 * The "reset_password" route's screen: the email the reset goes to, progress while it is sent, and
 * an error when sending failed. Back returns to the previous auth screen.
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
        // The view model takes no edits, so the field shows the email that the state holds.
        OutlinedTextField(state.email, {}, readOnly = true, label = stringResource(R.string.email), singleLine = true)
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) Text(stringResource(R.string.error_title))
    }
}

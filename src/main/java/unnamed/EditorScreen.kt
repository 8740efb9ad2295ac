package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.briroto.video.auth.ui.google.GoogleLoginViewModel
import kotlinx.coroutines.flow.first

/**
 * The "google" route's screen: the view model starts the Google sign-in as it is made; the screen
 * shows progress while it runs and an error when it failed. Back returns to the previous auth
 * screen.
 */
fun EditorScreen(
    viewModel: GoogleLoginViewModel,
    onNavigateUp: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    BackHandler { onNavigateUp.invoke() }
    // Once the sign-in has signed the user in, the screen goes back to the auth screen, which
    // starts the app again for the signed-in user.
    LaunchedEffect(viewModel) {
        viewModel.authRepository.authState.first { it == AuthStatus.AUTHORIZED }
        onNavigateUp.invoke()
    }
    Column(Modifier3.fillMaxSize()) {
        Text(stringResource(R.string.sign_in))
        if (state.isLoading) SpacerBox.box(0, 1, composer, null)
        if (state.isError) Text(stringResource(R.string.error_title))
    }
}

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource

/**
 * The "start" route's screen: shows progress while the view model works out where a user starts,
 * an error when the user's sync failed, and, once the state names the next step, takes it with the
 * matching navigation action (sign in, onboarding, or main). Both start view models keep a
 * [StartState], which is all this screen reads.
 */
fun StartScreen(
    viewModel: BaseViewModel<StartState>,
    onNavigateToAuth: Function0<*>,
    onNavigateToOnboarding: Function0<*>,
    onNavigateToMain: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val state = viewModel.stateHolder.state.collectAsState().value
    // The step is taken once each time the view model names another one; a missing user first.
    LaunchedEffect(state.navigateToAuth, state.navigateToOnboarding, state.navigateToMain) {
        when {
            state.navigateToAuth -> onNavigateToAuth.invoke()
            state.navigateToOnboarding -> onNavigateToOnboarding.invoke()
            state.navigateToMain -> onNavigateToMain.invoke()
        }
    }
    Box(Modifier3.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column {
            if (state.isLoading) SpacerBox.box(0, 1, composer, null)
            // R.string.error_title
            if (state.isError) Text(stringResource(2131886684))
        }
    }
}

package onboardingflow

import com.briroto.video.onboarding.OnboardingViewModel
import interestitems.OnboardingItem
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import unnamed.Track

/** The onboarding's steps, in order. */
sealed class OnboardingScreen {
    object Language : OnboardingScreen()
    object Surname : OnboardingScreen()
    object Gender : OnboardingScreen()
    object Interests : OnboardingScreen()
    data class UserInterests(val interests: ImmutableList<OnboardingItem>) : OnboardingScreen()
    object Completed : OnboardingScreen()
}

/** The onboarding's state: loading, an error, the interests offered, the step shown and the Next button. */
data class OnboardingState(
    val isLoading: Boolean,
    val isError: Boolean,
    val availableInterests: List<Track>?,
    val screen: OnboardingScreen,
    val isNextButtonShown: Boolean
)

/** Marks the onboarding as loading. */
object OnboardingLoading : (OnboardingState) -> OnboardingState {
    override fun invoke(state: OnboardingState): OnboardingState = state.copy(isLoading = true, isError = false)
}

/** Opens the onboarding: its screen is tracked, it starts on the first step, and the interests it offers are loaded. */
class LoadOnboardingEffect(
    private val viewModel: OnboardingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.tracking.analytics.trackScreen("onboarding", null)
        viewModel.showScreen(viewModel.currentState.screen)
        val interests = viewModel.onboardingRepository.getInterests()
        viewModel.setState { copy(availableInterests = interests.getOrNull(), isError = interests.isFailure) }
    }
}

/** After the language step: loading ends and the surname step follows. */
class SaveLanguageEffect(
    private val viewModel: OnboardingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState { copy(isLoading = false) }
        viewModel.showScreen(OnboardingScreen.Surname)
    }
}

/** Ends the onboarding: it is stored as shown ("onboarding_shown", which the start reads) and completed. */
class FinishOnboardingEffect(
    private val viewModel: OnboardingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onboardingRepository.preferences.putBoolean("onboarding_shown", true)
        viewModel.showScreen(OnboardingScreen.Completed)
    }
}

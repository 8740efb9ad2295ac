package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/** The onboarding's analytics: screen events through [tracker], the app's own event stream through [sender]. */
class OnboardingAnalytics(@JvmField val tracker: AnalyticsTracker, @JvmField val sender: EventTracker)

/** The onboarding's age step: the viewer picks an age range or skips. */
sealed interface AgeEvent

class AgeSkipped private constructor() : AgeEvent {
    companion object {
        @JvmField
        val INSTANCE = AgeSkipped()
    }
}

data class AgeSelected(val range: AgeRange) : AgeEvent

/** The age ranges offered, youngest first. */
enum class AgeRange { AGE_18_24, AGE_25_34, AGE_35_44, AGE_45_54, AGE_55_PLUS }

/** Fills the "age.selected" event with the chosen [range]. */
class AgeEventFiller(
    @Suppress("UNUSED_PARAMETER") sender: EventTracker,
    private val range: AgeRange,
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("age_range", range.name.removePrefix("AGE_").lowercase())
    }
}

/** The age step's view model: logs the choice (or the skip), then [onFinished] moves the onboarding on. */
class AgeViewModel(@JvmField val onFinished: () -> Unit, @JvmField val analytics: OnboardingAnalytics) : ViewModel()

/** The welcome step: one button that goes on. */
sealed interface WelcomeEvent {
    data object Continue : WelcomeEvent
}

/** The welcome step's view model; [onContinue] leaves it once the screen view is logged. */
class WelcomeViewModel(
    @JvmField val onboardingAnalytics: OnboardingAnalytics,
    private val onContinue: () -> Unit,
) : ViewModel() {
    fun finish() = onContinue()
}

/** The welcome step's work in its scope; mode 2 leaves the step. */
class WelcomeTask(
    private val viewModel: WelcomeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 2) viewModel.finish()
    }
}

/** The intro's slides, in the order they are shown. */
enum class IntroSlide { FIRST, SECOND, THIRD }

data class IntroState(val slide: IntroSlide)

sealed interface IntroEvent {
    data object Next : IntroEvent
}

/** The intro: Next shows the following slide; after the last one [onFinished] runs. */
class IntroViewModel(@JvmField val onFinished: () -> Unit) : ViewModel() {
    @JvmField
    val stateStore = StateHolder(IntroState(IntroSlide.entries.first()))

    val state: IntroState
        get() = stateStore.value
}

package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** The onboarding's analytics: screen events through [tracker], raw events through [sender]. */
class OnboardingAnalytics(@JvmField val tracker: AnalyticsTracker, @JvmField val sender: EventSender)

/** A second analytics channel: named events with plain string fields, sent from [scope]. */
class EventSender(@JvmField val scope: CoroutineScope, private val logger: AnalyticsLogger) {
    fun send(name: String, fields: Map<String, String>) {
        logger.log(name, null, fields)
    }

    fun send(payload: EventPayload) = send(payload.name ?: "event", payload.fields)
}

/** An event of the [EventSender]: its name (the "name" field) and its other fields. */
data class EventPayload(val name: String?, val fields: Map<String, String>)

/** Collects an [EventPayload]'s fields in the order they are put. */
class EventPayloadBuilder {
    private val fields = LinkedHashMap<String, String>()

    fun put(key: String, value: String) {
        fields[key] = value
    }

    fun build(): EventPayload {
        val others = LinkedHashMap(fields)
        return EventPayload(others.remove("name"), others)
    }
}

object PayloadFields {
    @JvmStatic
    fun putString(builder: EventPayloadBuilder, key: String, value: String) = builder.put(key, value)
}

/** Sends [payload] through [sender]. */
class SendEventTask(
    private val sender: EventSender,
    private val payload: EventPayload,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sender.send(payload)
}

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
    @Suppress("UNUSED_PARAMETER") sender: EventSender,
    private val range: AgeRange,
) : (EventPayloadBuilder) -> Unit {
    override fun invoke(builder: EventPayloadBuilder) {
        PayloadFields.putString(builder, "age_range", range.name.removePrefix("AGE_").lowercase())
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

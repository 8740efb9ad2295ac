package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import mvi.StateStore
import onboardingflow.OnboardingScreen

/** The onboarding screen's view model and state, as ComposeUtils names them. */
typealias OnboardingViewModel = com.briroto.video.onboarding.OnboardingViewModel
typealias OnboardingState = onboardingflow.OnboardingState

/** The loading overlay shows while this is set. */
val OnboardingState.loading: Boolean get() = isLoading

/** The last step was reached: the screen hands over to onCompleted. */
val OnboardingState.completed: Boolean get() = screen is OnboardingScreen.Completed

/** A view model's state as a screen collects it. */
val <S> StateStore<S>.flow: StateFlow<S> get() = state

/** A callback of no argument (a navigation step), and of a flag. */
typealias SimpleCallback = () -> Unit
typealias BoolCallback = (Boolean) -> Unit

/** The file class of the screens whose suspend conversions the event adapters stand for. */
class ViewModels private constructor()

/** Bound references to a view model's method (submitAction and the like). */
typealias ActionReference = ReflectedFunction

/**
 * A bound reference handed to a screen (the graph's movie-details navigation, a ReceiverDispatcher) or built by it
 * (kind 29, the player's submitAction): any function reference.
 */
typealias MethodReference = FunctionRef

fun MethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int): ReflectedFunction =
    ReflectedFunction(arity, receiver, owner, name, signature, flags, kind)

/**
 * A screen's callback turned into a suspend function of the event (the compiler's suspend conversion): (arity,
 * callback, owner, name, signature, flags, kind). Each event calls the callback once.
 */
class SuspendAdapter(arity: Int, callback: Function0<*>, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
    FunctionRef(arity, flags, owner, callback, name, signature), Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        (boundReceiver as Function0<*>).invoke()
        return Unit
    }
}

/** A back handler that keeps the user on the screen: kind 19, the onboarding's. */
class NoOp(@JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}

/**
 * Sends a screen's action to its onAction: kind 3, the onboarding's start; the player's 9 (start), 10 (back), and its
 * episodes list's 6 (confirm) and 12 (dismiss).
 */
class Dispatcher(@JvmField val onAction: (Any?) -> Unit, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            3 -> onAction(com.briroto.video.onboarding.OnboardingAction.Started)
            6 -> onAction(com.briroto.video.player.ui.PlayerAction.EpisodesListConfirmed)
            9 -> onAction(com.briroto.video.player.ui.PlayerAction.Started)
            10 -> onAction(com.briroto.video.player.ui.PlayerAction.Back)
            12 -> onAction(com.briroto.video.player.ui.PlayerAction.EpisodesListDismissed)
            else -> throw IllegalStateException("No action of kind $kind")
        }
    }
}

/**
 * An effect that hands a state's change to a callback: kind 15, the onboarding's end (onCompleted once the last step
 * is reached); kind 16, the player's message to onMessage.
 */
class CallbackEffect(
    @JvmField val callback: Any?,
    @JvmField val state: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            15 -> if (((state as androidx.compose.runtime.State<*>).value as OnboardingState).completed) (callback as Function0<*>).invoke()
            16 -> (callback as StringCallback).invoke(StreamLink(state as String))
            else -> throw IllegalStateException("No effect of kind $kind")
        }
    }
}

/**
 * The scaffold's body of the onboarding (kind 10): the current step, its title tagged by the step, and for the
 * interests step the interests offered, each marked when chosen; the button that goes on to the next step.
 */
class OnboardingBody(@JvmField val state: OnboardingState, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        val screen = state.screen
        val step = when (screen) {
            OnboardingScreen.Language -> "Language"
            OnboardingScreen.Surname -> "Surname"
            OnboardingScreen.Gender -> "Gender"
            OnboardingScreen.Interests -> "Interests"
            is OnboardingScreen.UserInterests -> "UserInterests"
            is OnboardingScreen.Completed -> "Completed"
        }
        Column(ComposeHelpers.testTag(Modifier3, "onboarding_$step")) {
            Text(step)
            if (screen is OnboardingScreen.UserInterests) {
                for (item in screen.interests) {
                    Text(if (item.isSelected) "${item.interest.name} ✓" else item.interest.name)
                }
            }
            if (state.isError) {
                Text("Error")
            }
            // Each step goes on by its one choice (Continue); the last steps show the Next button. The interests step
            // goes on once the interests it offers have loaded.
            if (screen !is OnboardingScreen.Completed) {
                val viewModel = RouteViewModels.get(OnboardingViewModel::class.java) as OnboardingViewModel
                val ready = screen != OnboardingScreen.Interests || state.availableInterests != null
                Button(onClick = {
                    viewModel.submitAction(com.briroto.video.onboarding.OnboardingAction.Next)
                }, enabled = !state.isLoading && ready) { Text(if (state.isNextButtonShown) "Next" else "Continue") }
            }
        }
    }
}

/** The widest that the screens' content grows, handed down by a composition local. */
class ContentWidth(@JvmField val maxWidth: Float)

object ContentWidthLocal {
    @JvmField val KEY = CompositionLocal { ContentWidth(600f) }
}

package unnamed

import javax.inject.Provider
import kotlin.coroutines.Continuation

/** The app's navigator, as the trial paywall's destination takes it. */
typealias Navigator = RouteNavigator

/**
 * SuspendAction kind 25's receiver: a screen that launches the trial paywall and, once it is done,
 * opens a follow-up screen unless the user is subscribed (a trial taken, or the paywall declined).
 */
interface TrialPaywallHost {
    val stateContainer: StateHolder<*>
    val trialPaywallLauncher: TrialPaywallLauncher
    val subscriptionChecker: SubscriptionChecker
    val appComponents: AppComponents
    val trialFollowUpScreen: Any?
    val declinedFollowUpScreen: Any?

    fun navigateTo(destination: Any?)
    fun openScreen(screen: Any?)
    fun finish()
    fun onTrialPaywallDone()

    /** The trial paywall's own callbacks: kind 0 its trial started, kind 1 it was closed. */
    fun onTrialPaywallEvent(kind: Int)
}

/** Launches the trial paywall: whether a trial was started, or COROUTINE_SUSPENDED. */
interface TrialPaywallLauncher {
    fun launch(continuation: Continuation<*>): Any?
}

/** Whether the user is subscribed: a Boolean, or an [OperationFailure]. */
interface SubscriptionChecker {
    fun checkSubscribed(): Any?
}

/** The app's component tree, as a screen reaches the graph it builds destinations from. */
class AppComponents(@JvmField val root: ComponentRoot)

class ComponentRoot(@JvmField val component: TrialPaywallGraph)

/** The parts the trial paywall destination takes from the graph. */
interface TrialPaywallGraph {
    val navigatorProvider: Provider<*>
    fun screenDependencies(): Any?
}

/** The trial paywall's callbacks to its host (kind 0 and kind 1). */
class TrialPaywallCallback(@JvmField val host: TrialPaywallHost, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() = host.onTrialPaywallEvent(kind)
}

/** Where the trial paywall is shown: its done callback, its two callbacks, the navigator and the screen's dependencies. */
class TrialPaywallDestination(
    @JvmField val onDone: Function0<*>,
    @JvmField val onTrialStarted: Function0<*>,
    @JvmField val onClosed: Function0<*>,
    @JvmField val navigator: Navigator,
    @JvmField val dependencies: Any?,
)

/**
 * The host's state: its content and whether the paywall is being launched. copy keeps the content
 * when bit 0 of mask is set; isLoading always takes the argument.
 */
class PaywallUiState(@JvmField val content: Any?, @JvmField val isLoading: Boolean) {
    companion object {
        @JvmStatic
        fun copy(state: PaywallUiState, content: Any?, isLoading: Boolean, mask: Int) =
            PaywallUiState(if (mask and 1 != 0) state.content else content, isLoading)
    }
}

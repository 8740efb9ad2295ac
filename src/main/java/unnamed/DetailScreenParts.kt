package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.lifecycle.ViewModel

/*
 * ComposeUtils' detail screen (DetailRoute, DetailScreen, DetailScaffold), from what those composables hand each other:
 * a view model whose state holds a switch, the host's onToggle told of each change and onResult handed the result when
 * the screen closes. No route of the app's graph opens it yet.
 */

/** The detail screen's state: whether its switch is on. */
data class DetailState(@JvmField val enabled: Boolean = false)

/** The detail screen's view model: its state holder (the screen collects store.flow). */
class DetailViewModel : ViewModel() {
    @JvmField
    val store: StateHolder<DetailState> = StateHolder(DetailState())

    fun setEnabled(enabled: Boolean) = store.reduce { it.copy(enabled = enabled) }
}

/** What the detail screen is handed when it closes: its switch's last value. */
typealias DetailResultCallback = (Any?) -> Unit

/** The detail screen's actions. */
sealed interface DetailCommand {
    /** The screen has come to the front. */
    data object Started : DetailCommand

    /** The switch was flipped. */
    data class Toggle(val enabled: Boolean) : DetailCommand

    /** The screen closes (its top bar's back). */
    data object Close : DetailCommand
}

/**
 * The detail screen's action handler (kind 24): the start and each flip tell onToggle the switch's value (the flip is
 * kept by the view model first); the close hands it to onResult.
 */
class DetailAction(
    @JvmField val viewModel: DetailViewModel,
    @JvmField val onToggle: BoolCallback,
    @JvmField val onResult: DetailResultCallback,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(action: Any?) {
        when (val command = action as DetailCommand) {
            DetailCommand.Started -> onToggle(viewModel.store.value.enabled)
            is DetailCommand.Toggle -> {
                viewModel.setEnabled(command.enabled)
                onToggle(command.enabled)
            }
            DetailCommand.Close -> onResult(viewModel.store.value.enabled)
        }
    }
}

/** The detail screen's start as its action (kind 28). */
class BackDispatch(@JvmField val onAction: (Any?) -> Unit, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() = onAction(DetailCommand.Started)
}

/** The detail scaffold's body (kind 0): the switch. */
class DetailBody(@JvmField val state: DetailState, @JvmField val onAction: (Any?) -> Unit, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        Row(ComposeHelpers.testTag(Modifier3, "detail")) {
            Switch(state.enabled, { onAction(DetailCommand.Toggle(it)) })
        }
    }
}

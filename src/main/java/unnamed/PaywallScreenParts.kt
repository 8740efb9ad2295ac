package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

/*
 * The full-access paywall as ComposeUtils' paywall screens read it: the component's state holder, its offers (the
 * plans) and the selected one, the step waiting for confirmation, the failure and loading.
 */

/** A plan on sale. */
typealias PlanOption = PaywallOffer

/** The component's state as its screen collects it. */
val FullAccessSubsViewModel.store: StateHolder<PaywallState> get() = stateContainer

val PaywallState.items: List<PaywallOffer>? get() = offers
val PaywallState.selected: PaywallOffer? get() = offer
val PaywallState.loading: Boolean get() = isLoading

/** A step (a purchase to validate, nothing to restore) waits for the user's confirmation. */
val PaywallState.showConfirm: Boolean get() = pendingAction != null

/** The load failed: non-null while the failure is shown. */
val PaywallState.error: Boolean? get() = if (isError) true else null

/** Selects option on the component (kind 22). */
class SelectOptionAction(@JvmField val kind: Int, @JvmField val viewModel: FullAccessSubsViewModel, @JvmField val option: PlanOption) :
    Function0<Unit> {
    override fun invoke() = viewModel.onEvent(OfferSelectedEvent(option))
}

/** The paywall's dialogs' buttons: 0 confirms the waiting step, 1 dismisses it, 2 retries the load, 3 closes. */
class DialogAction(@JvmField val viewModel: FullAccessSubsViewModel, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() = viewModel.onEvent(
        when (kind) {
            0 -> PaywallCommand.CONFIRM
            1 -> PaywallCommand.DISMISS
            2 -> PaywallCommand.RETRY
            else -> PaywallCommand.CLOSE
        }
    )
}

/** A purchase button's label (kind 1): the text given. */
class ButtonLabel(@JvmField val kind: Int, @JvmField val label: String, @JvmField val viewModel: FullAccessSubsViewModel) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Text(label)
}

/** The paywall's plan rows and cards. */
object PaywallComponents {
    /** A plan: its product (or web offer), marked when selected, tapped to select it. */
    @JvmStatic fun PasswordField(option: PlanOption, selected: Boolean, onClick: () -> Unit, modifier: Modifier3, composer: Composer, changed: Int) {
        val name = option.details?.id ?: option.appProduct?.productId ?: option.webSku ?: ""
        val row = modifier then ClickableElement(true, null, "radio", onClick) then
            SemanticsElement(description = if (selected) "$name, selected" else name)
        Row(row) { Text(name) }
    }

    /** A card holding content (a column-scope composable): (modifier, content, composer, changed, defaults). */
    @JvmStatic fun cardContainer(modifier: Modifier3?, content: ComposableSlot, composer: Composer, changed: Int, defaults: Int) =
        emitNode("Card", modifier ?: Modifier3) {
            Column { content.invoke(ColumnScope.Instance, composer, 0) }
        }
}

/**
 * The paywall's purchase button with its label, and under it the second action (restore): (component, label,
 * onPrimary, onSecondary, composer, changed).
 */
fun ComposeHelpers.Companion.paywallButton(viewModel: FullAccessSubsViewModel, label: ComposableSlot, onPrimary: () -> Unit,
                                           onSecondary: () -> Unit, composer: Composer, changed: Int) {
    Button(onPrimary) { label.invoke(RowScope.Instance, composer, 0) }
    TextButton(onSecondary) { Text("Restore") }
}

/** The trial paywall's state; its last flag (set when the component's selected offer has details) enables the trial. */
typealias TrialPaywallState = PlayerState4

val PlayerState4.trialEnabled: Boolean get() = hasDetails

/** The trial switch's change as the trial paywall's action (kind 21). */
class ToggleHandler(@JvmField val onAction: (Any?) -> Unit, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(enabled: Any?) = onAction(com.briroto.video.onboarding.steps.trialpaywall.TrialPaywallAction.ToggleTrial(enabled as Boolean))
}

/** The trial paywall's buttons as its actions: 3 purchases, 4 restores. */
class ActionDispatch(@JvmField val onAction: (Any?) -> Unit, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() = onAction(
        when (kind) {
            3 -> com.briroto.video.onboarding.steps.trialpaywall.TrialPaywallAction.Purchase
            else -> com.briroto.video.onboarding.steps.trialpaywall.TrialPaywallAction.Restore
        }
    )
}

/*
 * Supplies the pieces that RewardUi composes for the daily check-in. AlertDialogs lays out dialogs
 * as icon, title, message, optional content and buttons. Function objects stand in for composable
 * lambdas: the bonus row, a button label, a countdown, the double-with-ad button and the check-in
 * body. The restart blocks each keep the arguments of one RewardUi call and recompose it with the
 * kept changed flags, OR-ed with 1 and passed through ComposeHelpers.updateChangedFlags, ignoring
 * the changed value they are invoked with. Every invoke casts its composer argument to Composer,
 * so a non-Composer there throws.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay

// The daily check-in screen's dialogs, composable lambdas and restart blocks, under the names RewardUi.java gives them.

/** The check-in's dialogs: an icon, a title, a message, what content shows (the coins), and their buttons. */
object AlertDialogs {
    /** (title, message, primaryLabel, onPrimary, secondLabel, onSecond, modifier, properties, icon, content, composer, changed, defaults) */
    @JvmStatic fun dialog(title: String, message: String, primaryLabel: String, onPrimary: Function0<*>, secondLabel: String,
                          onSecond: Function0<*>, modifier: Any?, properties: Any?, icon: Any?, content: Any?,
                          composer: Composer, changed: Int, defaults: Int) {
        // A back press runs onSecond, the same action as the second button, so backing out and
        // pressing that button end the same way.
        composer.backHandler(true) { onSecond.invoke() }
        // Children are emitted in order (icon, title, message, content, then the two buttons), and
        // that order is the dialog's layout.
        emitNode("AlertDialog", Modifier3) {
            Image(icon, null)
            Text(title)
            Text(message)
            // Content is optional: a null content skips the call, and a non-null one must be a
            // (composer, changed) function, such as a RewardLambda of kind 1 or 2; it is invoked
            // with changed 0.
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
            // The primary button comes before the second one, and each click only invokes its
            // callback.
            TextButton(onClick = { onPrimary.invoke() }) { Text(primaryLabel) }
            TextButton(onClick = { onSecond.invoke() }) { Text(secondLabel) }
        }
    }

    /**
     * (title, message, confirmLabel, onConfirm, action, dismissLabel, onDismiss, icon, content, composer, changed, defaults):
     * the action is a composable of its own (a button) shown between the confirm and the dismiss buttons.
     */
    @JvmStatic fun dialogWithAction(title: String, message: String, confirmLabel: String, onConfirm: Function0<*>, action: Any?,
                                    dismissLabel: String, onDismiss: Function0<*>, icon: Any?, content: Any?,
                                    composer: Composer, changed: Int, defaults: Int) {
        // Back runs onDismiss, matching the dismiss button.
        composer.backHandler(true) { onDismiss.invoke() }
        emitNode("AlertDialog", Modifier3) {
            Image(icon, null)
            Text(title)
            Text(message)
            // Content follows the same rule as in dialog: null is skipped, otherwise it is invoked
            // with (composer, 0).
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
            TextButton(onClick = { onConfirm.invoke() }) { Text(confirmLabel) }
            // The action, such as a DismissLambda, sits between confirm and dismiss; a null action
            // leaves only those two buttons.
            @Suppress("UNCHECKED_CAST")
            (action as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
            TextButton(onClick = { onDismiss.invoke() }) { Text(dismissLabel) }
        }
    }
}

/**
 * RewardUi.BonusAmountRow of amount: (amount, changed) composes it again as a restart block; (amount, kind, marker) is a
 * dialog's content (kinds 1 and 2) that shows it.
 */
class RewardLambda private constructor(private val amount: Int, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Restart form: kind 0, so invoke recomposes BonusAmountRow with these changed flags.
     */
    constructor(amount: Int, changed: Int) : this(amount, changed, 0)

    /**
     * Content form: changed is 0 and the kind is kept; the marker is never read.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(amount: Int, kind: Int, marker: Byte) : this(amount, 0, kind)

    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val c = composer as Composer
        // Kind 0 ignores changedArg and uses its own saved flags.
        if (kind == 0) {
            RewardUi.BonusAmountRow(amount, ComposeHelpers.updateChangedFlags(changed or 1), c)
        } else {
            val flags = changedArg as Int
            // The other kinds need an Int changedArg. Flags 2 give shouldExecute(0, false) and
            // flags 3 give (1, true); when it returns false, the group is skipped.
            if (c.shouldExecute(flags and 1, flags and 3 != 2)) RewardUi.BonusAmountRow(amount, 0, c) else c.skipToGroupEnd()
        }
        return Unit
    }
}

/** A button's text label (kind 1): called with (composer, changed) or in a row's scope. */
class ButtonLabelLambda(private val label: String, private val kind: Int) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(label)
        return Unit
    }

    /**
     * The scope is ignored, so the label composes the same text inside a row's scope as without
     * one.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)
}

/**
 * The countdown button's content (kind 4): the time left until availableAt as h:mm:ss, counted down each second; when it
 * reaches zero onTimerEnd runs once.
 */
class CountdownLambda(private val kind: Int, private val availableAt: Instant, private val onTimerEnd: Function0<*>) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Clamped at zero, so a past availableAt reads 0 rather than a negative value;
     * Duration.seconds truncates, so 2.9 s left reads as 2.
     */
    private fun secondsLeft(): Long = maxOf(0L, Duration.between(Instant.now(), availableAt).seconds)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Keyed on availableAt: a new target resets the stored seconds, while the same target
        // keeps the value across recompositions.
        val left = remember(availableAt) { mutableStateOf(secondsLeft()) }
        // The loop also restarts only for a new availableAt, so onTimerEnd runs once per target.
        // If the target is already past, it runs on the first pass.
        LaunchedEffect(availableAt) {
            while (true) {
                val seconds = secondsLeft()
                left.value = seconds
                if (seconds <= 0L) {
                    onTimerEnd.invoke()
                    break
                }
                // Each pass rereads the clock, so a late delay never builds up error in the shown
                // value.
                delay(1000L)
            }
        }
        val s = left.value
        // Hours are not wrapped: 90061 s left shows 25:01:01. Locale.US keeps the digits ASCII.
        Text(String.format(java.util.Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60))
        return Unit
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = invoke(composer, changed)
}

/** The double-with-an-ad button of the offer dialog (kind 1). */
class DismissLambda(private val onDoubleWithAd: Function0<*>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The label comes from the app's string resources, read with this composer; the click only
        // invokes onDoubleWithAd.
        val label = BlockingUtils.stringResource(2131886346, composer as Composer)
        TextButton(onClick = { onDoubleWithAd.invoke() }) { Text(label) }
        return Unit
    }
}

/** The check-in's content in its container: the days, then the claim, double or countdown button. */
class CheckInBodyContent(
    private val config: CheckInConfig,
    private val canShowAd: Boolean,
    private val onClaim: Function0<*>,
    private val onDouble: Function0<*>,
    private val onTimerEnd: Function0<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // The days list comes first, without a divider or modifier, and then the section with the
        // claim, double or countdown button; both get changed 0.
        RewardUi.RewardList(false, config.days, null, c, 0)
        RewardUi.CheckInSection(config, canShowAd, onClaim, onDouble, onTimerEnd, c, 0)
        return Unit
    }
}

// ---- the restart blocks: each composes its function again with the arguments it was composed with ----

class RewardButtonRestart(
    private val label: String, private val onClick: Function0<*>, private val modifier: Modifier3?, private val changed: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The argument order follows RewardUi.RewardButton: flags and defaults come before the
        // composer, then modifier, label and onClick.
        RewardUi.RewardButton(ComposeHelpers.updateChangedFlags(changed or 1), defaults, composer as Composer, modifier, label, onClick)
        return Unit
    }
}

/**
 * The kind is kept but never passed on.
 */
class ConfirmDialogRestart(private val amount: Int, private val flags: Int, private val kind: Int, private val onConfirm: Function0<*>) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The flags go last, after the composer, and onConfirm goes second.
        RewardUi.ConfirmDialog(amount, onConfirm, composer as Composer, ComposeHelpers.updateChangedFlags(flags or 1))
        return Unit
    }
}

class CheckInSectionRestart(
    private val config: CheckInConfig, private val canShowAd: Boolean, private val onClaim: Function0<*>, private val onDouble: Function0<*>,
    private val onTimerEnd: Function0<*>, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The saved changed value is OR-ed with 1 as in the other blocks, and the callbacks are
        // passed in their captured order.
        RewardUi.CheckInSection(config, canShowAd, onClaim, onDouble, onTimerEnd, composer as Composer,
            ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

class CheckInScreenRestart(private val viewModel: PlayerTrackViewModel, private val modifier: Modifier3?, private val changed: Int,
                           private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Only the view model, modifier and flags reach CheckInScreen; the kind is unused.
        RewardUi.CheckInScreen(viewModel, modifier, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

class CheckInBodyRestart(
    private val config: CheckInConfig, private val canShowAd: Boolean, private val dialog: CheckInDialog?, private val onClaim: Function0<*>,
    private val onDoubleWithAd: Function0<*>, private val onTimerEnd: Function0<*>, private val onCloseCongrats: Function0<*>,
    private val onCloseDoubleOffer: Function0<*>, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // All eight captured values go back in the order CheckInBody takes them, so swapping two
        // callbacks here would swap them on screen.
        RewardUi.CheckInBody(config, canShowAd, dialog, onClaim, onDoubleWithAd, onTimerEnd, onCloseCongrats, onCloseDoubleOffer,
            composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

class RewardItemRestart(private val entry: CheckInDay, private val modifier: Modifier3?, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The kind is not passed; only the day entry, modifier and flags are.
        RewardUi.RewardItem(entry, modifier, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

class RewardListRestart(private val showDivider: Boolean, private val items: ArrayList<*>, private val modifier: Modifier3?,
                        private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The items list is passed as it was kept, not copied here.
        RewardUi.RewardList(showDivider, items, modifier, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

class ClaimErrorDialogRestart(private val amount: Int, private val flags: Int, private val onDoubleWithAd: Function0<*>,
                              private val onClose: Function0<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Here the flags go second, before the composer and the two callbacks.
        RewardUi.ClaimErrorDialog(amount, ComposeHelpers.updateChangedFlags(flags or 1), composer as Composer, onDoubleWithAd, onClose)
        return Unit
    }
}

/** Composes RewardUi.Divider again (kind 1). */
class RewardDividerRestart(private val modifier: Modifier3?, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Like the other restart blocks, the kind is unused and the saved flags replace
        // changedArg.
        RewardUi.Divider(modifier, composer as Composer, ComposeHelpers.updateChangedFlags(changed or 1))
        return Unit
    }
}

package unnamed

import androidx.compose.runtime.MutableState
import com.briroto.video.onboarding.steps.highlights.HighlightsAction
import com.briroto.video.onboarding.steps.highlights.HighlightsStep
import com.briroto.video.onboarding.steps.highlights.HighlightsUiState
import com.briroto.video.onboarding.steps.highlights.HighlightsViewModel
import emailcontract.AuthMode
import emailcontract.EmailState

// The lambdas that AdUtils' screens build: the blocks that compose a screen again (each given the
// composer and the changed flags; the flags passed on mark the call as forced), and the handlers
// that turn a tap or an edit into the screen's action.

private fun Any?.composer(): Composer = this as Composer
private fun forced(changed: Int): Int = ComposeHelpers.updateChangedFlags(changed or 1)

@Suppress("UNCHECKED_CAST")
private fun Any?.action(): Function1<Any?, Any?> = this as Function1<Any?, Any?>

/** Composes again (changed, kind, a, b, c): 13 authActions, 17 highlightsScreen, 26 screenWithViewModel. */
class m9(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            13 -> AdUtils.authActions(a as AuthMode, b as EmailState, c as Function1<*, *>, composer.composer(), forced(changed))
            17 -> AdUtils.highlightsScreen(a as HighlightsUiState, b as Function1<*, *>, c as Modifier3, composer.composer(), forced(changed))
            26 -> AdUtils.screenWithViewModel(a as ScreenViewModel, b as cx, c as bx, composer.composer(), forced(changed))
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
        return Unit
    }
}

/** Composes authScreenContent again (state, onAction, changed, kind 3). */
class pb2(@JvmField val state: Any?, @JvmField val onAction: Any?, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AdUtils.authScreenContent(state as EmailState, onAction as Function1<*, *>, composer.composer(), forced(changed))
        return Unit
    }
}

/** Composes authScreen again (changed, kind 14, viewModel, navigator, onBack). */
class f8(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AdUtils.authScreen(a as AuthViewModel, b as cx, c as Function0<*>, composer.composer(), forced(changed))
        return Unit
    }
}

/** Composes again: kind 7 authForm (mode, state, onAction, modifier), kind 0 passwordField (value, onValueChange, modifier, error). */
class r5(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, changed: Int) : this(a, b, c, d, changed, 0)

    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            7 -> AdUtils.authForm(a as AuthMode, b as EmailState, c as Function1<*, *>, d as Modifier3, composer.composer(), forced(changed))
            0 -> AdUtils.passwordField(a as String, b as Function1<*, *>, c as Modifier3?, d as String?, composer.composer(), forced(changed))
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
        return Unit
    }
}

/** Composes again (modifier, changed, kind): 2 statsComparison, 3 labeledDividerWithImage. */
class jl0(@JvmField val modifier: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            2 -> AdUtils.statsComparison(modifier as Modifier3, composer.composer(), forced(changed))
            3 -> AdUtils.labeledDividerWithImage(modifier as Modifier3, composer.composer(), forced(changed))
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
        return Unit
    }
}

/** Composes highlightsRoute again (viewModel, modifier, changed, kind 20). */
class g9(@JvmField val viewModel: Any?, @JvmField val modifier: Any?, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AdUtils.highlightsRoute(viewModel as HighlightsViewModel, modifier as Modifier3, composer.composer(), forced(changed))
        return Unit
    }
}

/** Composes again (state, onAction, modifier, changed, kind): 0 signUpActions, 1 signInActions. */
class qc2(@JvmField val state: Any?, @JvmField val onAction: Any?, @JvmField val modifier: Any?, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> AdUtils.signUpActions(state as EmailState, onAction as Function1<*, *>, modifier as Modifier3?, composer.composer(), forced(changed))
            1 -> AdUtils.signInActions(state as EmailState, onAction as Function1<*, *>, modifier as Modifier3?, composer.composer(), forced(changed))
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
        return Unit
    }
}

/** Composes again (step, changed, kind): 0 highlightsStepIllustration, 1 highlightsStepContent. */
class uh3(@JvmField val step: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            0 -> AdUtils.highlightsStepIllustration(step as HighlightsStep, composer.composer(), forced(changed))
            1 -> AdUtils.highlightsStepContent(step as HighlightsStep, composer.composer(), forced(changed))
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
        return Unit
    }
}

/** Composes again (a, b, changed, kind): 7 screenContent (state, onAction), 8 screenRoute (navigator, callbacks). */
class th6(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        when (kind) {
            7 -> AdUtils.screenContent(a as ScreenUiState, b as Function1<*, *>, composer.composer(), forced(changed))
            8 -> AdUtils.screenRoute(a as cx, b as bx, composer.composer(), forced(changed))
            else -> throw IllegalArgumentException("No restart block of kind $kind")
        }
        return Unit
    }
}

/** Composes playerPicker again. */
class i8(
    @JvmField val state: Any?, @JvmField val players: Any?, @JvmField val selectedIndex: Int, @JvmField val onAction: Any?,
    @JvmField val modifier: Any?, @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AdUtils.playerPicker(
            state as PlayerPickerState, players as List<*>, selectedIndex, onAction as Function1<*, *>, modifier as Modifier3,
            composer.composer(), forced(changed)
        )
        return Unit
    }
}

/** Composes titledDescription again. */
class vh3(@JvmField val titleRes: Int, @JvmField val descriptionRes: Int, @JvmField val modifier: Any?, @JvmField val changed: Int, @JvmField val defaults: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AdUtils.titledDescription(titleRes, descriptionRes, modifier as Modifier3?, composer.composer(), forced(changed), defaults)
        return Unit
    }
}

/** Composes statItem again (kind 0). */
class wh3(@JvmField val valueRes: Int, @JvmField val labelRes: Int, @JvmField val modifier: Any?, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AdUtils.statItem(valueRes, labelRes, modifier as Modifier3, composer.composer(), forced(changed))
        return Unit
    }
}

/** Composes appScaffold again. */
class cq6(
    @JvmField val modifier: Any?, @JvmField val topBar: Any?, @JvmField val bottomBar: Any?, @JvmField val snackbarHost: Any?,
    @JvmField val floatingActionButton: Any?, @JvmField val fabPosition: Int, @JvmField val containerColor: Long,
    @JvmField val contentColor: Long, @JvmField val insets: Any?, @JvmField val content: Any?, @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AdUtils.appScaffold(
            modifier as Modifier3?, topBar as Function2<*, *, *>?, bottomBar as Function2<*, *, *>?, snackbarHost as Function2<*, *, *>?,
            floatingActionButton as Function2<*, *, *>?, fabPosition, containerColor, contentColor, insets as IntrinsicSizeProvider?, content as ComposableSlot,
            composer.composer(), forced(changed), defaults
        )
        return Unit
    }
}

/** Composes scaffoldLayout again. */
class h31(
    @JvmField val fabPosition: Int, @JvmField val topBar: Any?, @JvmField val content: Any?, @JvmField val snackbarHost: Any?,
    @JvmField val floatingActionButton: Any?, @JvmField val insets: Any?, @JvmField val bottomBar: Any?, @JvmField val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AdUtils.scaffoldLayout(
            fabPosition, topBar as Function2<*, *, *>, content as ComposableSlot, snackbarHost as Function2<*, *, *>,
            floatingActionButton as Function2<*, *, *>, insets as IntrinsicSizeProvider, bottomBar as Function2<*, *, *>, composer.composer(), forced(changed)
        )
        return Unit
    }
}

/** The scaffold's surface content: its layout of the slots, with the insets left to it. */
class dq6(
    @JvmField val fabPosition: Int, @JvmField val topBar: Any?, @JvmField val content: Any?, @JvmField val snackbarHost: Any?,
    @JvmField val floatingActionButton: Any?, @JvmField val insets: q65, @JvmField val bottomBar: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AdUtils.scaffoldLayout(
            fabPosition, topBar as Function2<*, *, *>, content as ComposableSlot, snackbarHost as Function2<*, *, *>,
            floatingActionButton as Function2<*, *, *>, insets.a ?: IntrinsicSizeProvider(0, 0, 0, 0), bottomBar as Function2<*, *, *>, composer.composer(), 0
        )
        return Unit
    }
}

/**
 * Taps that send the screen's action (onAction, kind): the email screen's 5 sign up, 6 show sign-in,
 * 7 sign in, 8 forgot password, 9 show sign-up, 10 back, 11 dismiss the error; 29 the highlights' next.
 */
class sb2(@JvmField val onAction: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val action: Any = when (kind) {
            5 -> AuthEvents.START_SECONDARY_FLOW
            6 -> AuthEvents.SHOW_SIGN_IN
            7 -> AuthEvents.START_PRIMARY_FLOW
            8 -> AuthEvents.FORGOT_PASSWORD
            9 -> AuthEvents.SHOW_SIGN_UP
            10 -> AuthEvents.BACK
            11 -> AuthEvents.DISMISS_ERROR
            29 -> HighlightsAction.Next
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
        onAction.action().invoke(action)
        return Unit
    }
}

/** Edits that send the screen's action (onAction, kind): 8 the email, 9 the password, 19 the player picked. */
class tb1(@JvmField val onAction: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val action: Any = when (kind) {
            8 -> EmailChanged(value as String)
            9 -> PasswordChanged(value as String)
            19 -> PlayerPickerAction.Select(value as Int)
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
        onAction.action().invoke(action)
        return Unit
    }
}

/** The player picker's list edits (onAction, kind): 6 a player added in a role, 7 the player at an index removed. */
class m8(@JvmField val onAction: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val action: Any = when (kind) {
            6 -> PlayerPickerAction.Add(value as PlayerRole)
            7 -> PlayerPickerAction.Remove(value as Int)
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
        onAction.action().invoke(action)
        return Unit
    }
}

/** The screen's back press (onAction, kind 25). */
class g27(@JvmField val onAction: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        onAction.action().invoke(ScreenAction.Back)
        return Unit
    }
}

/** The screen's action handler (navigator, callbacks, viewModel, kind 23): back leaves the screen through its host, the error's dismissal goes to the view model. */
class er(@JvmField val navigator: Any?, @JvmField val callbacks: Any?, @JvmField val viewModel: Any?, @JvmField val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(action: Any?): Any? {
        when (action as ScreenAction) {
            ScreenAction.Back -> (callbacks as bx).invoke()
            ScreenAction.DismissError -> (viewModel as ScreenViewModel).dismissError()
        }
        return Unit
    }
}

/** The screen's body in the scaffold (onAction, state): a loading indicator while loading, the error with its dismiss button. */
class nk7(@JvmField val onAction: Any?, @JvmField val state: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val ui = state as ScreenUiState
        val c = composer.composer()
        if (ui.isLoading) ei9.c(null, c, 0)
        if (ui.error != null) ei9.j(sb(ScreenAction.DismissError), c, 0)
        return Unit
    }

    private fun sb(action: ScreenAction): Function0<Any?> = { onAction.action().invoke(action) }
}

/** The email screen's form of a mode (kind 1: onAction, state), as the mode's animated content. */
class x30(@JvmField val kind: Int, @JvmField val onAction: Any?, @JvmField val state: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, mode: Any?, composer: Any?, changed: Any?): Any? {
        AdUtils.authForm(mode as AuthMode, state as EmailState, onAction as Function1<*, *>, Modifier3, composer.composer(), 0)
        return Unit
    }
}

/** The transition between the email screen's modes (kind 12); the stand-in runs no animation, so there is none to give. */
class vp1(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = null
}

/** The email screen's effect (navigator, uiState, continuation, kind 1): once signed in, the start route decides where to go. */
class y40(@JvmField val navigator: Any?, @JvmField val uiState: Any?, continuation: Any?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val state = (uiState as androidx.compose.runtime.State<Any?>).value as EmailState
        if (state.signedIn) NavigationAction(navigator as SettingsViewModel, 5).invoke()
        return Unit
    }
}

/** Remembered values (kind 17: whether the password is shown, at first not). */
class j61(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        17 -> SnapshotState<Any?>(false)
        else -> throw IllegalArgumentException("No factory of kind $kind")
    }
}

/** The password field's trailing icon (visible, kind 1): a button that shows or hides the password. */
class on(@JvmField val visible: MutableState<Any?>, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val shown = visible.value as Boolean
        emitNode(
            "IconButton",
            Modifier3 then ClickableElement(true, null, "button") { visible.value = !shown } then
                SemanticsElement(description = if (shown) "Hide password" else "Show password")
        )
        return Unit
    }
}

/** AdUtils' composable blocks of these kinds (12-17); their bodies are not in the program's files, so they compose nothing. */
class v31(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** AdUtils' composable blocks of these kinds (5-8), as v31. */
class w31(@JvmField val tag: Byte, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** AdUtils' shared instances of these merged classes (kind 11, kind 23); nothing in the program's files reads them. */
class as8(@JvmField val kind: Int)

class y19(@JvmField val kind: Int)

/** A state AdUtils keeps (stateR); nothing in the program's files sets it. */
class un3

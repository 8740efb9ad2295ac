/*
 * Each class stores the arguments a ComposeUtils composable was called with as fields, and its
 * invoke casts the composer argument to Composer and calls that composable again with them. Where
 * one class serves several composables, an Int kind or a boolean chooses which one is called.
 * Every call except two passes forced(changed) as the changed argument; defaults values are passed
 * on unchanged. The second parameter of invoke is always ignored.
 */
package unnamed

import com.briroto.video.onboarding.OnboardingViewModel as OnboardingModel
import com.briroto.video.player.ui.PlayerViewModel
import playerstate.PlayerState

/*
 * The restart blocks of ComposeUtils' composables: each composes its function again with the arguments it was
 * composed with (the force bit set in changed), as the composer asks when what it read has changed.
 */

private fun forced(changed: Int): Int = ComposeHelpers.updateChangedFlags(changed or 1)

/** IntroHeader (kind 0) and IntroContent (kind 1). */
class HeaderRestart(@JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
    // The composer arrives untyped as Any?, so it is cast here; a non-Composer value throws
    // ClassCastException before any composable runs.
    override fun invoke(composer: Any?, ignored: Any?) {
        val c = composer as Composer
        when (kind) {
            // Only kind 0 selects IntroHeader; every other kind, not just 1, falls to
            // IntroContent.
            0 -> ComposeUtils.IntroHeader(forced(changed), c)
            else -> ComposeUtils.IntroContent(forced(changed), c)
        }
    }
}

/** PaywallHeader (kind 20) and FeatureRow (kind 22). */
class SectionRestart(@JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Same shape as HeaderRestart: the cast of the composer comes first, then the kind picks the
     * function.
     */
    override fun invoke(composer: Any?, ignored: Any?) {
        val c = composer as Composer
        when (kind) {
            // Only kind 20 selects PaywallHeader; any other kind, including 22, composes
            // FeatureRow.
            20 -> ComposeUtils.PaywallHeader(forced(changed), c)
            else -> ComposeUtils.FeatureRow(forced(changed), c)
        }
    }
}

/** TrialStatusCard, from each of its three exits (kinds 0-2). */
class StatusRestart(
    @JvmField val status: TrialStatus,
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier3,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * The kind field is stored but never read, so all three kinds compose the same TrialStatusCard
     * call with the same captured status, onClick and modifier.
     */
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeUtils.TrialStatusCard(status, onClick, modifier, composer as Composer, forced(changed))
}

/** FeatureCard. */
class FeatureCardRestart(
    @JvmField val iconRes: Int,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val modifier: Modifier3,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * FeatureCard takes changed and composer second and third, before modifier, title and
     * description, so the argument order here follows that signature, not the order of the fields.
     */
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeUtils.FeatureCard(iconRes, forced(changed), composer as Composer, modifier, title, description)
}

/** StyledCard. */
class CardRestart(
    @JvmField val modifier: Modifier3?,
    @JvmField val shape: CardShape?,
    @JvmField val colors: CardPalette?,
    @JvmField val elevation: ElevationSpec?,
    @JvmField val border: StrokeSpec?,
    @JvmField val content: ComposableBlock,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Only changed goes through forced; defaults is passed unchanged, so parameters that were left
     * out on the first call are filled with their defaults again.
     */
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeUtils.StyledCard(modifier, shape, colors, elevation, border, content, composer as Composer, forced(changed), defaults)
}

/** ClickableCard. */
class ClickableCardRestart(
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier3?,
    @JvmField val enabled: Boolean,
    @JvmField val shape: CardShape?,
    @JvmField val colors: CardPalette?,
    @JvmField val elevation: ElevationSpec?,
    @JvmField val border: StrokeSpec?,
    @JvmField val content: ComposableBlock,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Same as CardRestart, with onClick and enabled added; the nullable fields are handed on as
     * null, and defaults decides which of them StyledCard-like defaults replace.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeUtils.ClickableCard(
        onClick, modifier, enabled, shape, colors, elevation, border, content, composer as Composer, forced(changed), defaults
    )
}

/** OutlinedStyledCard. */
class OutlinedCardRestart(
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier3,
    @JvmField val enabled: Boolean,
    @JvmField val shape: CardShape?,
    @JvmField val colors: CardPalette?,
    @JvmField val elevation: ElevationSpec?,
    @JvmField val border: StrokeSpec?,
    @JvmField val content: ComposableBlock,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * This restart has no defaults field because OutlinedStyledCard takes none; its modifier is
     * non-null.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeUtils.OutlinedStyledCard(
        onClick, modifier, enabled, shape, colors, elevation, border, content, composer as Composer, forced(changed)
    )
}

/** PagerSection. */
class PagerRestart(
    @JvmField val page: Int,
    @JvmField val items: PagerItems,
    @JvmField val onPageChanged: (Any?) -> Unit,
    @JvmField val modifier: Modifier3,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * page is the index given on the first call, so a restart that reads it again composes
     * PagerSection for that same page.
     */
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeUtils.PagerSection(page, items, onPageChanged, modifier, composer as Composer, forced(changed))
}

/** SimpleScaffold (kind 2). */
class ScaffoldRestart(@JvmField val onBack: () -> Unit, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
    /**
     * kind is unused; onBack is the only captured argument.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeUtils.SimpleScaffold(onBack, composer as Composer, forced(changed))
}

/** PainterImage. */
class ImageRestart(
    @JvmField val painter: PainterRef,
    @JvmField val modifier: Modifier3?,
    @JvmField val alignment: ImageAlign?,
    @JvmField val scale: ScaleMode?,
    @JvmField val alpha: Float,
    @JvmField val filter: TintFilter?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * alpha is a plain Float, so its value, e.g. 0.5f, is composed again exactly; nullable
     * alignment, scale and filter follow defaults.
     */
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeUtils.PainterImage(painter, modifier, alignment, scale, alpha, filter, composer as Composer, forced(changed), defaults)
}

/** OnboardingContent (kind 22). */
class OnboardingRestart(
    @JvmField val state: OnboardingState,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * OnboardingContent is composed again with the same state object and onAction that it got the
     * first time.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeUtils.OnboardingContent(state, onAction, composer as Composer, forced(changed))
}

/** OnboardingScreen (kind 4). */
class ScreenRestart(
    @JvmField val viewModel: OnboardingModel,
    @JvmField val onNext: SimpleCallback,
    @JvmField val onSkip: SimpleCallback,
    @JvmField val onPaywall: SimpleCallback,
    @JvmField val onClose: SimpleCallback,
    @JvmField val onCompleted: SimpleCallback,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * The five callbacks are passed in the order onNext, onSkip, onPaywall, onClose, onCompleted,
     * which must match OnboardingScreen's parameters.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeUtils.OnboardingScreen(
        viewModel, onNext, onSkip, onPaywall, onClose, onCompleted, composer as Composer, forced(changed)
    )
}

/** VerticalSpace (kind 2) and HorizontalSpace (kind 1). */
class SpaceRestart(@JvmField val scope: Any?, @JvmField val size: Float, @JvmField val changed: Int, @JvmField val kind: Int) :
    Function2<Any?, Any?, Unit> {
    /**
     * scope is held as Any? because the two targets need different scope types.
     */
    override fun invoke(composer: Any?, ignored: Any?) {
        val c = composer as Composer
        when (kind) {
            // Kind 2 casts scope to ColumnScopeImpl; any other kind casts it to RowScopeImpl, so a
            // scope of the wrong type throws ClassCastException.
            2 -> ComposeUtils.VerticalSpace(scope as ColumnScopeImpl, size, c, forced(changed))
            else -> ComposeUtils.HorizontalSpace(scope as RowScopeImpl, size, c, forced(changed))
        }
    }
}

/** HeightSpacer (kind 0) and WidthSpacer (kind 1). */
class SpacerRestart(@JvmField val size: Float, @JvmField val changed: Int, @JvmField val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        val c = composer as Composer
        when (kind) {
            // Kind 0 composes HeightSpacer; any other kind composes WidthSpacer with the same
            // size.
            0 -> ComposeUtils.HeightSpacer(size, c, forced(changed))
            else -> ComposeUtils.WidthSpacer(size, c, forced(changed))
        }
    }
}

/** ItemList. */
class ListRestart(
    @JvmField val items: List<Any?>,
    @JvmField val selectable: Boolean,
    @JvmField val onItemClick: (Any?) -> Unit,
    @JvmField val modifier: Modifier3,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * ItemList takes changed and composer first and selectable last, so the fields are reordered
     * to match it.
     */
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeUtils.ItemList(forced(changed), composer as Composer, modifier, items, onItemClick, selectable)
}

/** AnimatedBanner. */
class BannerRestart(
    @JvmField val visible: Boolean,
    @JvmField val text: String,
    @JvmField val iconRes: Int?,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val checkTransition: Boolean,
    @JvmField val transition: TransitionHolder?,
    @JvmField val changed: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * checkTransition and the nullable transition holder are passed back as they were captured, so
     * the banner composes again against the same TransitionHolder.
     */
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeUtils.AnimatedBanner(visible, text, iconRes, onAction, checkTransition, transition, composer as Composer, forced(changed))
}

/** LoginBody (kind 7, the component's plans) and TrialPaywallScreen (kind 6); TrialPaywallScaffold (state, onAction). */
class PaywallRestart private constructor(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * The cast to Any? is what sends this call to the private constructor; with the static type
     * Modifier3? it would resolve to this same public constructor and call itself forever.
     */
    constructor(viewModel: Any?, modifier: Modifier3?, changed: Int, kind: Int) : this(viewModel, modifier as Any?, changed, kind)
    /**
     * This constructor fixes kind at -1, which matches neither 7 nor 6, so invoke reaches the
     * TrialPaywallScaffold branch.
     */
    constructor(state: TrialPaywallState, onAction: (Any?) -> Unit, changed: Int) : this(state, onAction as Any?, changed, -1)

    override fun invoke(composer: Any?, ignored: Any?) {
        val c = composer as Composer
        // The cast of second to a function type cannot check its parameter types at runtime, hence
        // the suppression.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // Kind 7 reads first as the FullAccessSubsViewModel and second as the nullable
            // modifier.
            7 -> ComposeUtils.LoginBody(first as FullAccessSubsViewModel, second as Modifier3?, c, forced(changed))
            // Kind 6 casts first to TrialPaywallViewModel instead; the modifier cast is the same.
            6 -> ComposeUtils.TrialPaywallScreen(first as TrialPaywallViewModel, second as Modifier3?, c, forced(changed))
            else -> ComposeUtils.TrialPaywallScaffold(first as TrialPaywallState, second as (Any?) -> Unit, c, forced(changed))
        }
    }
}

/** TrialPaywallContent (kind 23). */
class ContentRestart(
    @JvmField val state: TrialPaywallState,
    @JvmField val viewModel: FullAccessSubsViewModel,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val modifier: Modifier3?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * The captured modifier may be null, and it is passed on as null.
     */
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeUtils.TrialPaywallContent(state, viewModel, onAction, modifier, composer as Composer, forced(changed))
}

/** PaywallDialogs (kind 9). */
class DialogRestart(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val viewModel: FullAccessSubsViewModel) :
    Function2<Any?, Any?, Unit> {
    /**
     * The fields come in the order changed, kind, viewModel, but only viewModel is handed to
     * PaywallDialogs.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeUtils.PaywallDialogs(viewModel, composer as Composer, forced(changed))
}

/** The trial paywall scaffold's body (kind 0): its content for the component it holds, once the component is set up. */
class PaywallBody(@JvmField val state: TrialPaywallState, @JvmField val onAction: (Any?) -> Unit, @JvmField val kind: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    /**
     * The padding argument is ignored.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        // While state.component is null nothing is composed; once it is set, the component serves
        // as the view model argument of TrialPaywallContent.
        val component = state.component ?: return
        // This is a first composition from the scaffold, not a restart, so it passes changed 0 and
        // a null modifier instead of using forced.
        ComposeUtils.TrialPaywallContent(state, component, onAction, null, composer as Composer, 0)
    }
}

/** DetailRoute (kind 9). */
class RouteRestart(
    @JvmField val onToggle: BoolCallback,
    @JvmField val onResult: DetailResultCallback,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * onToggle and onResult are composed again unchanged; kind is not read.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeUtils.DetailRoute(onToggle, onResult, composer as Composer, forced(changed))
}

/** DetailScreen (kind 27). */
class DetailScreenRestart(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val viewModel: DetailViewModel,
    @JvmField val onToggle: BoolCallback,
    @JvmField val onResult: DetailResultCallback,
) : Function2<Any?, Any?, Unit> {
    /**
     * The restart stores viewModel last, but DetailScreen takes it first.
     */
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeUtils.DetailScreen(viewModel, onToggle, onResult, composer as Composer, forced(changed))
}

/**
 * DetailScaffold's top bar (state, onAction: its back closes the screen) and its restart block (state, onAction,
 * changed).
 */
class DetailLambdas private constructor(
    @JvmField val state: DetailState,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val restart: Boolean,
) : Function2<Any?, Any?, Unit> {
    /**
     * The two-argument constructor builds the top bar: restart is false and changed is 0, unused.
     */
    constructor(state: DetailState, onAction: (Any?) -> Unit) : this(state, onAction, 0, false)
    /**
     * The three-argument constructor builds the restart block of DetailScaffold.
     */
    constructor(state: DetailState, onAction: (Any?) -> Unit, changed: Int) : this(state, onAction, changed, true)

    override fun invoke(composer: Any?, ignored: Any?) {
        if (restart) {
            // On restart the whole DetailScaffold is composed again with the captured state and
            // onAction.
            ComposeUtils.DetailScaffold(state, onAction, composer as Composer, forced(changed))
        } else {
            // Otherwise the block is the top bar itself: a back IconButton that sends
            // DetailCommand.Close to onAction; state is not read here.
            androidx.compose.material3.IconButton({ onAction(DetailCommand.Close) }) {
                androidx.compose.material3.Text("Back")
            }
        }
    }
}

/**
 * The player's composables' blocks: the restart blocks of PlayerContent (kind 1) and PlayerOverlays (kind 2), both
 * (state, onAction, changed, kind), and PlayerContent's surface content (onAction, state): the pages and the prompt.
 */
class PlayerLambdas(
    @JvmField val state: PlayerState,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * This constructor takes onAction before state and fixes changed and kind at 0, so it reaches
     * the kind 0 branch.
     */
    constructor(onAction: (Any?) -> Unit, state: PlayerState) : this(state, onAction, 0, 0)

    override fun invoke(composer: Any?, ignored: Any?) {
        val c = composer as Composer
        // forced is computed for every kind, but the kind 0 branch does not use it.
        val force = forced(changed)
        when (kind) {
            // Kind 0 composes PlayerOverlays with changed 0, not forced(changed).
            0 -> ComposeUtils.PlayerOverlays(state, onAction, c, 0)
            // Only kind 1 composes PlayerContent; any kind other than 0 and 1 composes
            // PlayerOverlays with the forced flags.
            1 -> ComposeUtils.PlayerContent(state, onAction, c, force)
            else -> ComposeUtils.PlayerOverlays(state, onAction, c, force)
        }
    }
}

/** PlayerScreen's restart block (kind 3). */
class PlayerScreenRestart(
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val onPlayingChanged: BoolCallback,
    @JvmField val onMessage: StringCallback,
    @JvmField val onOpen: MethodReference,
    @JvmField val onClose: SimpleCallback,
    @JvmField val onLink: StringCallback,
    @JvmField val onFinish: SimpleCallback,
    @JvmField val onError: SimpleCallback,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * The eight callbacks follow PlayerScreen's parameter order: onPlayingChanged, onMessage,
     * onOpen, onClose, onLink, onFinish, onError. The composer and forced(changed) come after
     * them.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeUtils.PlayerScreen(
        viewModel, onPlayingChanged, onMessage, onOpen, onClose, onLink, onFinish, onError, composer as Composer,
        forced(changed)
    )
}

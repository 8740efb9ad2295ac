/*
 * Captures every argument of a composable render call so the call can be replayed later as a
 * function of (composer, changed). invoke checks the passed changed value only for null. It
 * recomputes the change flags from the captured masks, calls ParcelWriter.render with the captured
 * values and the current composer, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final Modifier3 modifier;
    public final RetryTask retryTask;
    public final ItemState itemState;
    public final boolean wantsActions;
    public final ItemCallbacks callbacks;
    public final boolean wantsBack;
    public final ReadListener readListener;
    public final ToolbarConfig config;
    public final DimenSpec dimen;
    public final Alignment alignment;
    public final Arrangement arrangement;
    public final Function1 onHidden;
    /**
     * changed, changed1 and defaults are the bit masks from the original render call; they are
     * reused on every replay.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ComposeLambda(Modifier3 modifier, RetryTask retryTask, ItemState itemState, boolean wantsActions,
            ItemCallbacks callbacks, boolean wantsBack, ReadListener readListener, ToolbarConfig config, DimenSpec dimen,
            Alignment alignment, Arrangement arrangement, Function1 onHidden, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.retryTask = retryTask;
        this.itemState = itemState;
        this.wantsActions = wantsActions;
        this.callbacks = callbacks;
        this.wantsBack = wantsBack;
        this.readListener = readListener;
        this.config = config;
        this.dimen = dimen;
        this.alignment = alignment;
        this.arrangement = arrangement;
        this.onHidden = onHidden;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the first mask before it is updated, while the second mask is
        // updated as captured.
        int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
        int updatedChanged1 = ComposeHelpers.updateChangedFlags(changed1);
        ParcelWriter.render(modifier,
                    retryTask,
                    this.itemState,
                    wantsActions,
                    this.callbacks,
                    wantsBack,
                    readListener,
                    config,
                    dimen,
                    alignment,
                    arrangement,
                    onHidden,
                    composer,
                    updatedChanged,
                    updatedChanged1,
                    this.defaults);
        // The Function2 contract needs a return value; Unit marks that there is none.
        return Unit.INSTANCE;
    }
}

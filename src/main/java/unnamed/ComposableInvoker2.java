/*
 * Adapts a composable call into a two-argument function: invoke receives a Composer and a changed
 * Integer, then re-renders one of two composables with the stored action, modifier, enabled flag
 * and bit masks. The constructor used fixes kind. The (action, theme, enabled, ...) form selects
 * BoxAssigner.validateLength. The (action, enabled, renderer, ...) form selects
 * UiHelpers.renderPlayPauseButton.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker2 implements Function2 {

    public final int kind;
    public final Function0 action;
    public final Modifier3 theme;
    public final boolean enabled;
    public final int changedBits;
    public final int defaultBits;

    public ComposableInvoker2(Function0 action, Modifier3 theme, boolean enabled, int changedBits, int defaultBits) {
        this.kind = 1;
        this.action = action;
        this.enabled = enabled;
        this.theme = theme;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composerValue = (Composer) composer;
                ((Integer) changed).getClass();
                // changedBits | 1 forces the lowest bit on before markChanged, so a stored mask of
                // 4 is passed on as 5.
                UiHelpers.renderPlayPauseButton(BitUtils.markChanged(changedBits | 1), defaultBits, composerValue, theme, action, enabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerValue = (Composer) composer;
                ((Integer) changed).getClass();
                BoxAssigner.validateLength(BitUtils.markChanged(changedBits | 1), defaultBits, composerValue, theme, action, enabled);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableInvoker2(Function0 actionValue, boolean enabledValue, Modifier3 rendererValue, int changedValue, int defaultValue) {
        this.kind = 0;
        this.action = actionValue;
        this.enabled = enabledValue;
        this.theme = rendererValue;
        this.changedBits = changedValue;
        this.defaultBits = defaultValue;
    }
}

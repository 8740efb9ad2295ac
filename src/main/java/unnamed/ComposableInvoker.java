/*
 * Captures every argument of a DialogContent.Show call so the call can be replayed later as a
 * two-argument Kotlin function. When invoke runs, it passes the stored values unchanged to
 * DialogContent.Show, together with the composer it receives. Before that, changedFlags gets its
 * lowest bit set and goes through BitUtils.updateChangedFlags, while defaultFlags is passed on as
 * stored. The second argument of invoke is ignored.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final Modifier3 modifier;
    public final StyledString colors;
    public final Function1 onDismiss;
    public final boolean enabled;
    public final Map tags;
    public final TextStyle typography;
    public final int flags;
    public final boolean visible;
    public final int minHeight;
    public final int maxHeight;
    public final ContentOptions options;
    public final Function1 onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker(Modifier3 modifier, StyledString colors, Function1 onDismiss,
            boolean enabled, Map tags, TextStyle typography, int flags,
            boolean visible, int minHeight, int maxHeight, ContentOptions options,
            Function1 onSelect, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.tags = tags;
        this.typography = typography;
        this.flags = flags;
        this.visible = visible;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.options = options;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Setting bit 0 first means updateChangedFlags always sees that bit set; for example, a
        // stored changedFlags of 6 becomes 7 before the update.
        int changed = BitUtils.updateChangedFlags(changedFlags | 1);
        int defaults = defaultFlags;
        DialogContent.Show(modifier, colors, onDismiss, enabled, tags, typography, flags, visible, minHeight, maxHeight, options, onSelect, (Composer) composer, changed, defaults);
        return Unit.INSTANCE;
    }
}

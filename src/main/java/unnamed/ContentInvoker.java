/*
 * Adapts DirectBootUtils.ProvideContent into a two-argument function that can be called again with
 * a composer. The enabled flag and the content are passed through unchanged, and the change mask
 * is rebuilt from the stored value on each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    public final int changed;

    public ContentInvoker(boolean enabled, Function2 content, int changed) {
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer composerImpl = (Composer) composer;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored mask before BitUtils adjusts it. The changedArg passed in is
        // cast to Integer and null-checked, but its value is not used.
        int updatedChanged = BitUtils.updateChangedFlags(changed | 1);
        DirectBootUtils.ProvideContent(enabled, content, composerImpl, updatedChanged);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of FontResolverKt.setupLayoutNode: composes the empty box again with its modifier
 * and the caller's flags (kind 0 is the only one used).
 */
public final class RecomposeBlock implements Function2 {
    public final Modifier3 modifier;
    public final int changed;
    public final int kind;

    public RecomposeBlock(Modifier3 modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        FontResolverKt.setupLayoutNode(modifier, (Composer) composer, BitUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

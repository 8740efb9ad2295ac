/*
 * Holds a fixed set of icon arguments and replays them when called with a composer and an Integer.
 * invoke picks one of two DividerHelper calls by kind. It passes the stored tag, modifier, seed
 * and changed value through as they are, and adjusts only flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds the drawing arguments so they can be replayed through Function2. Kind 0 draws a VectorIcon
 * receiver and any other kind draws a Painter2.
 */
public final class ArgBoundFunction2 implements Function2 {
    public final int kind;
    public final Object receiver;
    public final String tag;
    public final Modifier3 modifier;
    public final long seed;
    public final int flags;
    public final int changed;

    public ArgBoundFunction2(Object receiver, String tag, Modifier3 modifier, long seed, int flags, int changed, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.tag = tag;
        this.modifier = modifier;
        this.seed = seed;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        switch (kind) {
            case 0:
                {
                    VectorIcon recv = (VectorIcon) this.receiver;
                    Composer comp = (Composer) composer;
                    ((Integer) changedValue).getClass();
                    // Bit 0 is forced on before BitUtils.updateChangedFlags sees it, so stored
                    // flags 6 arrive as 7 and stored flags 7 stay 7.
                    int updated = BitUtils.updateChangedFlags(this.flags | 1);
                    DividerHelper.icon(recv, tag, this.modifier, seed, comp, updated, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Painter2 recv = (Painter2) this.receiver;
                    Composer comp = (Composer) composer;
                    ((Integer) changedValue).getClass();
                    int updated = BitUtils.updateChangedFlags(this.flags | 1);
                    DividerHelper.painterIcon(recv, tag, this.modifier, seed, comp, updated, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}

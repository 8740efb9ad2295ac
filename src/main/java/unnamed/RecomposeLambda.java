/*
 * Function2 that re-renders ComposableContent with the stored key and seed on the Composer passed
 * as the first argument; the second argument is ignored and Unit is returned. The stored changed
 * flags are OR-ed with 1 and passed through ComposeHelpers.updateFlags first, and both kind
 * branches make the same call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int kind;
    public final int key;
    public final long seed;
    public final int changedFlags;

    public RecomposeLambda(int key, int changedFlags, int kind, long seed) {
        this.kind = kind;
        this.key = key;
        this.seed = seed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1Composer = (Composer) p1;
        int r2 = ComposeHelpers.updateFlags(changedFlags | 1);
        switch (kind) {
            case 0:
                ComposableContent.render(key, seed, p1Composer, r2);
                break;
            default:
                ComposableContent.render(key, seed, p1Composer, r2);
                break;
        }
        return Unit.INSTANCE;
    }
}

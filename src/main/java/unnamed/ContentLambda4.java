/*
 * Compose restart lambda that calls one of three content renderers again with the same block when
 * the runtime restarts the scope. The value of kind chooses the renderer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final int kind;
    public final Function0 block;
    public final int changedFlags;

    public ContentLambda4(Function0 function, int i, int i1) {
        this.kind = i1;
        this.block = function;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Composer currentComposer = (Composer) composer;
        Integer changedValue = (Integer) changed;
        int flags;
        // Kind 0 uses ContentRenderers, kind 1 uses ComposeSurfaces, and any other value uses
        // ComposeUtils.
        switch (kind) {
            case 0:
                // The changed argument is touched only so that a null throws here. Its value is
                // otherwise not used, because the stored flags are passed on instead.
                changedValue.intValue();
                // The stored flags are or-ed with 1 before the update. For example, stored 4
                // becomes 5, which sets the lowest bit that Compose restart calls pass.
                flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                ContentRenderers.renderBlock(this.block, currentComposer, flags);
                return Unit.INSTANCE;
            case 1:
                changedValue.getClass();
                flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                ComposeSurfaces.render(this.block, currentComposer, flags);
                return Unit.INSTANCE;
            default:
                changedValue.getClass();
                flags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                ComposeUtils.composeContent(this.block, currentComposer, flags);
                return Unit.INSTANCE;
        }
    }
}

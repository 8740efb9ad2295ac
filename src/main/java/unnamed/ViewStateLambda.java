/*
 * Three-argument function reference that measures the host view it is bound to. When the first
 * argument is null, it builds density metrics from the host's resources and runs a measure with
 * the packed value and the block.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewStateLambda extends kotlin.jvm.internal.AdaptedFunctionReference implements ComposableFunction3 {

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any non-null first argument only calls DebugLogger.report and returns null.
        if (p1 == null) {
            long packed = ((PackedLong) p2).value;
            Function1 block = (Function1) p3;
            View host = (ComposeHost) receiver;
            Resources res = host.getContext().getResources();
            float density = res.getDisplayMetrics().density;
            float fontScale = res.getConfiguration().fontScale;
            DensityMetrics metrics = new DensityMetrics(density, fontScale);
            // e.g. density 2.0 and font scale 1.3 give metrics (2.0, 1.3), which are passed on
            // with the packed value and the block.
            Measure measure = new Measure(metrics, packed, block);
            return ComposeRuntime.instance.measure(host, null, measure);
        }

        DebugLogger.report();
        return null;
    }

    protected ViewStateLambda() {
        super(0, null, null, null, 0);
    }
}

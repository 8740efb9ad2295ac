// Stand-in for Compose's inspector-info lambdas of the padding modifiers (kind 26 symmetric, 27 each side, 28 all, 29 values): layout tools read them; the stand-in has no tools, keeps the kind and records nothing.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InspectorLambda implements Function1 {
    public final int kind;

    public InspectorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object inspectorInfo) {
        return Unit.INSTANCE;
    }
}

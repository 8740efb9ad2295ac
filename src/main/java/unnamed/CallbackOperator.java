/*
 * Q0 passes its provider to the callback, ignores the callback's result, and returns the same
 * provider.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackOperator extends Operator {
    public Function1 callback;

    @Override
    public final IntrinsicSizeProvider Q0(IntrinsicSizeProvider value) {
        this.callback.invoke(value);
        return value;
    }
}

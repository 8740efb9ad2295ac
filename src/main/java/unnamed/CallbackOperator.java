package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackOperator extends Operator {
    public Function1 callback;

    @Override
    public final ol8 Q0(ol8 value) {
        this.callback.invoke(value);
        return value;
    }
}

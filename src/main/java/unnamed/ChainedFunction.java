/*
 * Function1 that feeds one argument to two stored functions in turn and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainedFunction implements Function1 {
    public final int mode;
    public final Function1 first;
    public final Function1 second;

    public ChainedFunction(Function1 first, Function1 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1) {
        // Every mode value runs the same steps: first is invoked before second, each with the same
        // argument, and neither result is kept.
        switch (mode) {
            case 0 -> {
                this.first.invoke(p1);
                this.second.invoke(p1);
            }
            default -> {
                this.first.invoke(p1);
                this.second.invoke(p1);
            }
        }
        // Unit is returned whatever the two calls produced.
        return Unit.INSTANCE;
    }
}

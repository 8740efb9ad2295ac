/*
 * Applies qt0.i to the SignalBundle held in holder.a and to the input cast to String, and returns
 * its result; a null input throws NullPointerException first.
 */
package unnamed;

import java.util.List;
import java.util.function.UnaryOperator;

public final class NormalizeStringOperator implements UnaryOperator {
    public final ee6 holder;

    public NormalizeStringOperator(ee6 holder) {
        this.holder = holder;
    }

    @Override
    public final Object apply(Object input) {
        ((String) input).getClass();
        List list = ads_mobile_sdk.a2.D0;
        return qt0.i((SignalBundle) this.holder.a, (String) input);
    }
}

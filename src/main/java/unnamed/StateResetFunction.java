package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetFunction implements Function0 {
    public final int kind;
    public final ig7 owner;

    public StateResetFunction(ig7 ig7Var, int i) {
        this.kind = i;
        this.owner = ig7Var;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ig7 ig7Var = this.owner;
        switch (i) {
            case 0:
                zd6 stateHolder = ig7Var.c;
                stateHolder.getClass();
                rd7 stateFlow = (rd7) stateHolder.b;
                Object value = stateFlow.getValue();
                // Sets cg7.INITIALIZATION and keeps other fields as selected by mask 60.
                Object updated = dg7.a((dg7) value, null, cg7.INITIALIZATION, null, null, null, 60);
                // The compare-and-set only succeeds if the value is unchanged; on failure the
                // update is recomputed from a fresh read.
                while (!stateFlow.j(value, updated)) {
                    value = stateFlow.getValue();
                    updated = dg7.a((dg7) value, null, cg7.INITIALIZATION, null, null, null, 60);
                }
                return Unit.INSTANCE;
            case 1:
                zd6 stateHolder2 = ig7Var.c;
                stateHolder2.getClass();
                rd7 stateFlow2 = (rd7) stateHolder2.b;
                Object value2 = stateFlow2.getValue();
                // Mask 31 gives the copy its values; no field is passed explicitly.
                Object updated2 = dg7.a((dg7) value2, null, null, null, null, null, 31);
                while (!stateFlow2.j(value2, updated2)) {
                    value2 = stateFlow2.getValue();
                    updated2 = dg7.a((dg7) value2, null, null, null, null, null, 31);
                }
                return Unit.INSTANCE;
            default:
                ig7Var.l(ig7Var.n);
                return Unit.INSTANCE;
        }
    }
}

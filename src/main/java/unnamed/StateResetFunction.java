/*
 * Zero-argument action bound to a StoreViewModel, with kind picking the work. Kinds 0 and 1
 * rewrite the store state through a copy with different masks, and any other kind calls loadData.
 */
package unnamed;

import com.briroto.video.ui.feature.store.StoreViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetFunction implements Function0 {
    public final int kind;
    public final StoreViewModel owner;

    public StateResetFunction(StoreViewModel ig7Var, int i) {
        this.kind = i;
        this.owner = ig7Var;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        StoreViewModel ig7Var = this.owner;
        switch (i) {
            case 0:
                StateHolder stateHolder = ig7Var.stateHolder;
                stateHolder.getClass();
                AtomicStateFlow stateFlow = (AtomicStateFlow) stateHolder.flow;
                Object value = stateFlow.getValue();
                // Sets StoreError.INITIALIZATION and keeps other fields as selected by mask 60.
                Object updated = StoreState.copy((StoreState) value, null, StoreError.INITIALIZATION, null, null, null, 60);
                // compareAndSet fails if another writer changed the state after it was read. The
                // loop then rebuilds the copy from the newest value, so no concurrent update is
                // lost.
                while (!stateFlow.compareAndSet(value, updated)) {
                    value = stateFlow.getValue();
                    updated = StoreState.copy((StoreState) value, null, StoreError.INITIALIZATION, null, null, null, 60);
                }
                return Unit.INSTANCE;
            case 1:
                StateHolder stateHolder2 = ig7Var.stateHolder;
                stateHolder2.getClass();
                AtomicStateFlow stateFlow2 = (AtomicStateFlow) stateHolder2.flow;
                Object value2 = stateFlow2.getValue();
                // Passes no replacement values, uses mask 31 instead of 60, and retries the same
                // way as kind 0.
                Object updated2 = StoreState.copy((StoreState) value2, null, null, null, null, null, 31);
                while (!stateFlow2.compareAndSet(value2, updated2)) {
                    value2 = stateFlow2.getValue();
                    updated2 = StoreState.copy((StoreState) value2, null, null, null, null, null, 31);
                }
                return Unit.INSTANCE;
            default:
                ig7Var.loadData();
                return Unit.INSTANCE;
        }
    }
}

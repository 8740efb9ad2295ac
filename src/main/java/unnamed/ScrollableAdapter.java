/*
 * Exposes an hq5 state through va4, reading sizes and offsets from state.n() and handing the
 * suspending call in e to hq5.u. isVertical decides which dz0 argument in f carries state.o().
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ScrollableAdapter implements va4 {
    public final hq5 state;
    public final boolean isVertical;

    public ScrollableAdapter(hq5 state, boolean isVertical) {
        this.state = state;
        this.isVertical = isVertical;
    }

    @Override
    public final int a() {
        hq5 state = this.state;
        // e() holds two 32-bit halves: the low half is used when n().e is Vertical and the high
        // half otherwise. For example, 0x0000000A00000014 gives 20 when vertical and 10 otherwise.
        return (int) (state.n().e == Orientation.Vertical ? state.n().e() & 4294967295L : state.n().e() >> 32);
    }

    @Override
    public final float b() {
        return cl0.x(this.state);
    }

    @Override
    public final int c() {
        hq5 state = this.state;
        return (-state.n().f) + state.n().d;
    }

    @Override
    public final float d() {
        hq5 state = this.state;
        return kq5.a(state.n(), state.o());
    }

    @Override
    public final Object e(int index, Continuation continuation) {
        Object outcome = hq5.u(this.state, index, continuation);
        // The suspension marker is passed through unchanged, and any other result becomes Unit.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Unit.INSTANCE;
    }

    @Override
    public final dz0 f() {
        if (this.isVertical) {
            return new dz0(this.state.o(), 1);
        }
        return new dz0(1, this.state.o());
    }
}

/*
 * Adapts a stored receiver to a one-argument function whose behaviour depends on kind. For kind 5
 * the receiver must be a StateHolder and the argument a Continuation, and whatever
 * StateHolder.handle returns is passed back unchanged. Every other kind, including values above
 * 17, calls the receiver as a no-argument function, ignores the argument and returns Unit. The
 * class also carries the SuspendFunction marker interface. The constructor hands its arity, flags,
 * class, receiver and two strings to the superclass.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Function0Adapter extends x43 implements Function1, kotlin.coroutines.jvm.internal.SuspendFunction {
    /**
     * Only the value 5 changes what invoke does; every other value runs identical code.
     */
    public final int kind;

    /**
     * The parameters are reordered for the superclass call: arity, flags, class, receiver, then
     * the two strings.
     */
    public Function0Adapter(int arity, Object obj, Class cls, String str, String str2, int flags, int kind) {
        super(arity, flags, cls, obj, str, str2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 3:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 4:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 5:
                // A ClassCastException follows if the receiver or argument has any other type.
                return StateHolder.handle((StateHolder) this.receiver, (Continuation) obj);
            case 6:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 7:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 8:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 9:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 10:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 11:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 12:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 13:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 14:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 15:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 16:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            case 17:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
            // Catches kinds outside 0 to 17 and treats them exactly like the numbered Function0
            // cases.
            default:
                ((Function0) this.receiver).invoke();
                return Unit.INSTANCE;
        }
    }
}

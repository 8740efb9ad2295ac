/*
 * Suspension frame for DragGestures.awaitDrag. Its fields keep that function's locals across
 * suspensions. On resumption, invokeSuspend stores the result, sets label's sign bit to mark a
 * resumed call, and re-enters awaitDrag with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Function2 callback;
    public PointerChange change;
    public ValueRef ref;
    public InputScope scope;
    public ScopeHolder holder;
    public float distance;
    public Object result;

    public LoadContinuation(Continuation coroutineContinuation) {
        super(coroutineContinuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DragGestures.awaitDrag(null, 0L, null, this);
    }
}

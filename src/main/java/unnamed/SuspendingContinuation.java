package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends ContinuationImpl {
    public final ScrollAnimator $context;

    public Object result; //   'result' holds result during suspending calls

    public int label; // A label, that is used to jump to the next suspension point

    public StateHolder stateHolder;
    public float scale;
    public ScrollRequest model;

    public SuspendingContinuation(ScrollAnimator context, Continuation completion) {
        super(completion);
        this.$context = context;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit marks this call as a resume. The zero and null arguments are
        // placeholders, and animate takes its state from this object.
        this.label |= 0x80000000;
        return ScrollAnimator.animate(this.$context, null, null, 0f, 0f, this);
    }
}

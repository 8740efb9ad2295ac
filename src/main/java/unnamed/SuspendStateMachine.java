/*
 * Continuation object for SessionController.openSession that holds the resume result and a state
 * label. Resuming stores the result, sets the sign bit of label while keeping its low bits, and
 * calls openSession again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {
    public int label;
    public Object result;
    public SessionState owner;
    public final SessionController outer;

    public SuspendStateMachine(SessionController outer, Continuation $completion) {
        super($completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SessionController.openSession(outer, this);
    }
}

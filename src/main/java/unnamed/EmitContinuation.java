/*
 * StateMachineCollector.emit suspends with this continuation. On resumption it records the value
 * in result, sets the sign bit of label and calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final StateMachineCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(StateMachineCollector stateMachineCollector, Continuation completion) {
        super(completion);
        this.collector = stateMachineCollector;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

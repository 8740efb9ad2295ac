/*
 * Scope coroutine that decides, through an atomic int, whether its result arrives before or after
 * the caller suspends. Completion and resume both go through afterResume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public final class DecisionCoroutine extends kotlinx.coroutines.internal.ScopeCoroutine {
    /**
     * Provides atomic get and compareAndSet on _decision$volatile; the updater requires that field
     * to be a volatile int.
     */
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(DecisionCoroutine.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void afterCompletion(Object state) {
        afterResume(state);
    }

    // Decision 0 is taken over as resumed (2); decision 1 means suspended, so the result is dispatched.
    @Override
    public final void afterResume(Object state) {
        AtomicIntegerFieldUpdater updater;
        // Loops because the compareAndSet from 0 to 2 fails if the decision changed in between;
        // the value is then read again and handled by its new case.
        do {
            updater = DecisionCoroutine.decisionUpdater;
            int decision = updater.get(this);
            if (decision != 0) {
                if (decision == 1) {
                    // recoverResult turns the completion state into a result for uCont, which is
                    // then resumed through its intercepted continuation, so it runs on its
                    // dispatcher.
                    kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(Intercepts.intercepted(uCont), kotlinx.coroutines.CompletionStateKt.recoverResult(state, uCont));
                    return;
                }
                // Reached for any decision other than 0 or 1, meaning a second resume.
                Checks.illegalState("Already resumed");
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }

    public DecisionCoroutine(Continuation coroutineContinuation, CoroutineContext coroutineContext) {
        super(coroutineContext, coroutineContinuation);
    }
}

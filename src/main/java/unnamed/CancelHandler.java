/*
 * Completion node that, when its job is cancelled, hands the job and Unit to the stored
 * ResumeHandler; it reports itself as not retryable.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.Unit;

public final class CancelHandler extends CompletionNode {
    public final Job continuation;
    public final ResumeHandler handler;

    public CancelHandler(Job continuation, ResumeHandler handler) {
        this.continuation = continuation;
        this.handler = handler;
    }

    @Override
    public final void onCancelled(Throwable th) {
        this.handler.deliver(this.continuation, Unit.INSTANCE);
    }

    @Override
    public final boolean isRetryable() {
        return false;
    }
}

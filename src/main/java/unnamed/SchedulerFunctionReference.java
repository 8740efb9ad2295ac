/*
 * Adapts a FrameClock's scheduleFrameEndCallback method to the FrameEndScheduler interface as a
 * Kotlin function reference. Equality and hashing delegate to the reference returned by
 * getFunctionDelegate, which is rebuilt on every call. equals also requires the other object to
 * implement both interfaces.
 */
package unnamed;

public final class SchedulerFunctionReference implements FrameEndScheduler, kotlin.jvm.internal.FunctionAdapter {
    public final FrameClock scheduler;

    public SchedulerFunctionReference(FrameClock scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return new x43(1, 0, FrameClock.class, this.scheduler, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FrameEndScheduler && obj instanceof kotlin.jvm.internal.FunctionAdapter) {
            return getFunctionDelegate().equals(((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

/*
 * Wraps a parent subscription and layers its own value and completion handlers over the parent's;
 * the global subscription from SnapshotRegistry stands in when the parent is null. Construction
 * merges the given handlers with the parent's mapper and error handler. Later chain and
 * subscribeWith calls merge again with this object's handlers before delegating. State, count,
 * size, snapshot, sink, flush, attach and setRate are forwarded to parentOrDefault, and the
 * methods named *Unsupported end by throwing. Closing marks this object closed and closes the
 * parent only when propagateClose is set and a parent exists.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChainedSubscription extends BaseSubscription {
    /**
     * Merged completion handler; getErrorHandler returns it and chain merges new handlers in front
     * of it.
     */
    public Function1 completionHandler;
    public final long createdAt;
    /**
     * Merged value handler; getMapper also returns it, so a child built on this object starts from
     * it.
     */
    public Function1 valueHandler;
    public final boolean propagateClose;
    /**
     * When true, chain and subscribeWith hand the merged handler straight to the parent instead of
     * wrapping what the parent returns.
     */
    public final boolean inheritParent;
    /**
     * May be null; parentOrDefault then substitutes SnapshotRegistry.global.
     */
    public final BaseSubscription parent;

    public ChainedSubscription(BaseSubscription parent, Function1 valueHandler, Function1 completionHandler, boolean inheritParent, boolean propagateClose) {
        // The static helpers build the handlers because they must exist before the super call,
        // which runs before any field of this class is set.
        super(
                0L,
                SnapshotState.EMPTY,
                createValueHandler(parent, valueHandler, inheritParent),
                createCompletionHandler(parent, completionHandler)
        );
        this.parent = parent;
        this.inheritParent = inheritParent;
        this.propagateClose = propagateClose;
        this.valueHandler = initialValueHandler;
        this.completionHandler = initialCompletionHandler;
        this.createdAt = TimeSource.now();
    }

    /**
     * Uses the parent's mapper, falling back to the global subscription's initial value handler
     * when there is no parent or its mapper is null; inheritParent is passed through to the merge.
     */
    private static Function1 createValueHandler(BaseSubscription parent, Function1 valueHandler, boolean inheritParent) {
        LockObject lock = SnapshotRegistry.lock;
        Function1 mapper = parent != null ? parent.getMapper() : null;
        if (mapper == null) {
            mapper = SnapshotRegistry.global.initialValueHandler;
        }
        return SnapshotRegistry.mergeValueHandlers(valueHandler, mapper, inheritParent);
    }

    /**
     * Same fallback as the value handler, using the parent's error handler and then the global
     * initial completion handler.
     */
    private static Function1 createCompletionHandler(BaseSubscription parent, Function1 completionHandler) {
        Function1 errorHandler = parent != null ? parent.getErrorHandler() : null;
        if (errorHandler == null) {
            errorHandler = SnapshotRegistry.global.initialCompletionHandler;
        }
        return SnapshotRegistry.mergeCompletionHandlers(completionHandler, errorHandler);
    }

    @Override
    public final void subscribeUnsupported(SubscriptionSink sink) {
        SdkUtils.unsupported();
        // throw null raises NullPointerException, so the method ends abruptly even if
        // unsupported() returns.
        throw null;
    }

    @Override
    public final BaseSubscription chain(Function1 valueHandler, Function1 completionHandler) {
        // The new handlers are merged in front of this object's own, always with inheritance on.
        Function1 mergedValueHandler = SnapshotRegistry.mergeValueHandlers(valueHandler, this.valueHandler, true);
        Function1 mergedCompletionHandler = SnapshotRegistry.mergeCompletionHandlers(completionHandler, this.completionHandler);
        // With inheritParent the parent builds the chain from both merged handlers; otherwise the
        // parent chains only the completion handler and a new non-inheriting, close-propagating
        // ChainedSubscription wraps that result with the merged value handler.
        return inheritParent ? parentOrDefault().chain(mergedValueHandler, mergedCompletionHandler) : new ChainedSubscription(parentOrDefault().chain(null, mergedCompletionHandler), mergedValueHandler, mergedCompletionHandler, false, true);
    }

    public final BaseSubscription parentOrDefault() {
        BaseSubscription parent = this.parent;
        return parent == null ? SnapshotRegistry.global : parent;
    }

    @Override
    public final void close() {
        // The flag is set first, so this object is closed even when the parent is left open.
        this.closed = true;
        // For example, propagateClose false or a null parent returns here, so the global
        // subscription is never closed through this path.
        if (!this.propagateClose || this.parent == null) {
            return;
        }
        parentOrDefault().close();
    }

    @Override
    public final SnapshotState getState() {
        return parentOrDefault().getState();
    }

    @Override
    public final Function1 getValueHandler() {
        return this.valueHandler;
    }

    @Override
    public final boolean isReadable() {
        return parentOrDefault().isReadable();
    }

    @Override
    public final long getCount() {
        return parentOrDefault().getCount();
    }

    @Override
    public final int getSize() {
        return parentOrDefault().getSize();
    }

    @Override
    public final Function1 getErrorHandler() {
        return this.completionHandler;
    }

    @Override
    public final void flushUnsupported() {
        SdkUtils.unsupported();
        throw null;
    }

    @Override
    public final void resetUnsupported() {
        SdkUtils.unsupported();
        throw null;
    }

    @Override
    public final void flush() {
        parentOrDefault().flush();
    }

    @Override
    public final void attach(StateObjectRef target) {
        parentOrDefault().attach(target);
    }

    @Override
    public final void setStatusUnsupported(SnapshotState state) {
        SdkUtils.unsupported();
        throw null;
    }

    @Override
    public final void setTimeUnsupported(long time) {
        SdkUtils.unsupported();
        throw null;
    }

    @Override
    public final void setRate(int rate) {
        parentOrDefault().setRate(rate);
    }

    @Override
    public final SubscriptionHandle subscribeWith(Function1 valueHandler) {
        Function1 mergedValueHandler = SnapshotRegistry.mergeValueHandlers(valueHandler, this.valueHandler, true);
        // Without inheritParent the parent subscribes with no handler and its handle is wrapped
        // read-only with the merged handler; with it, the parent receives the merged handler
        // directly.
        return !this.inheritParent ? SnapshotRegistry.wrapReadonly(parentOrDefault().subscribeWith(null), mergedValueHandler, true) : parentOrDefault().subscribeWith(mergedValueHandler);
    }

    @Override
    public final SnapshotView getSnapshot() {
        return parentOrDefault().getSnapshot();
    }

    @Override
    public final SubscriptionSink getSink() {
        return parentOrDefault().getSink();
    }

    @Override
    public final Function1 getMapper() {
        return valueHandler;
    }
}

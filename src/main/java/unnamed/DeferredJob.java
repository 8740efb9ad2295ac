/*
 * Couples a coroutine with a channel buffer. Every send, receive, iteration and select-clause call
 * is forwarded to the buffer, while the coroutine's lifecycle decides when the buffer closes.
 * Normal completion closes the buffer with no cause, and failure or cancellation closes it with
 * the cause. An explicit cancel converts the cause and cancels the buffer before cancelling the
 * coroutine.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.selects.SelectClause1;

public final class DeferredJob extends CoroutineBase implements ProducerContext, CoroutineChannel {
    public final ChannelBuffer deferred;

    public DeferredJob(CoroutineContext coroutineContext, ChannelBuffer channel) {
        super(coroutineContext, true);
        this.deferred = channel;
    }

    @Override
    public final void onCancelled(Throwable th, boolean handled) {
        // If the buffer does not accept the close and the failure was not already handled, the
        // exception goes to the context's coroutine exception handler instead.
        if (!this.deferred.closeOrCancel(th, false) && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(this.context, th);
        }
    }

    @Override
    public final void onCompleted(Object obj) {
        // The result is Unit and is not used; completion closes the buffer with a null cause.
        Unit unit = (Unit) obj;
        this.deferred.close(null);
    }

    @Override
    public final SelectClause1 getOnReceive() {
        return this.deferred.getOnReceive();
    }

    @Override
    public final SelectClause1 getOnReceiveCatching() {
        return this.deferred.getOnReceiveCatching();
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Cancels after the first are ignored. A null cause is replaced by a
        // JobCancellationException that carries this job and its cancellation message.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            cancellationException = new JobCancellationException(cancellationExceptionMessage(), null, this);
        }
        cancelInternal(cancellationException);
    }

    @Override
    public final Object tryReceive() {
        return this.deferred.tryReceive();
    }

    @Override
    public final Object receiveCatching(Continuation continuationImpl) {
        ChannelBuffer channel = this.deferred;
        // getClass() throws a NullPointerException for a null buffer before the static helper
        // runs; the same pattern appears in iterator and receive.
        channel.getClass();
        return ChannelBuffer.receiveCatchingImpl(channel, continuationImpl);
    }

    @Override
    public final Object send(Continuation coroutineContinuation, Object obj) {
        return this.deferred.send(coroutineContinuation, obj);
    }

    @Override
    public final Object trySend(Object obj) {
        return this.deferred.trySend(obj);
    }

    /**
     * Closes the buffer with the given cause and the false flag, without cancelling the coroutine.
     */
    public final boolean close(Throwable th) {
        return this.deferred.closeOrCancel(th, false);
    }

    @Override
    public final ChannelItemIterator iterator() {
        ChannelBuffer channel = this.deferred;
        channel.getClass();
        return new ChannelItemIterator(channel);
    }

    @Override
    public final Object receive(Continuation combineLatestCollector) {
        ChannelBuffer channel = this.deferred;
        channel.getClass();
        // The helper's result is returned unchanged, and may be the suspension marker.
        Object received = ChannelBuffer.receiveImpl(channel, combineLatestCollector);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return received;
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The cause is converted into a CancellationException for this job. The buffer is closed
        // with the true flag first, then the coroutine is cancelled with that same exception.
        CancellationException exception = CancellationSupport.toCancellationException(this, cancellationException);
        this.deferred.closeOrCancel(exception, true);
        cancelCoroutine(exception);
    }
}

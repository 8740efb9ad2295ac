// Stand-in for the Facebook SDK: bolts Task, a result that completes once; Companion.a runs a callable into a completion source.
package com.facebook.bolts;

import java.util.concurrent.Callable;

public class Task<TResult> {
    private boolean complete;
    private boolean cancelled;
    private TResult result;
    private Exception error;

    synchronized boolean complete(TResult value, Exception failure, boolean cancel) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        error = failure;
        cancelled = cancel;
        notifyAll();
        return true;
    }

    public synchronized boolean isCompleted() {
        return complete;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getError() {
        return error;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Cancelled when the token asks for it; else the callable's result or its error. */
        @SuppressWarnings("unchecked")
        public static <T> void a(CancellationToken token, TaskCompletionSource<T> source, Callable<T> callable) {
            if (token != null && token.isCancellationRequested()) {
                source.trySetCancelled();
                return;
            }
            try {
                source.trySetResult(callable.call());
            } catch (java.util.concurrent.CancellationException e) {
                source.trySetCancelled();
            } catch (Exception e) {
                source.trySetError(e);
            }
        }
    }
}

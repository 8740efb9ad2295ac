// Stand-in for Google Play services Tasks: the Task that a TaskCompletionSource completes.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private static final Executor DIRECT = Runnable::run;

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    boolean complete(TResult value, Exception failure, boolean cancel) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            canceled = cancel;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    private Task<TResult> whenDone(Executor executor, Runnable action) {
        // With no executor, an action runs at once on whichever thread completes the task, or on
        // the thread that adds it when the task is already done; Play services runs these
        // overloads on the main thread instead.
        Executor ex = executor == null ? DIRECT : executor;
        Runnable r = () -> ex.execute(action);
        boolean now;
        synchronized (lock) {
            now = complete;
            if (!now) {
                pending.add(r);
            }
        }
        if (now) {
            r.run();
        }
        return this;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A canceled task's result is wrapped in RuntimeExecutionException here, while Play
            // services throws the CancellationException itself.
            if (canceled) {
                throw new RuntimeExecutionException(new java.util.concurrent.CancellationException("Task is already canceled."));
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(null, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return whenDone(executor, () -> listener.onComplete(this));
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(null, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return whenDone(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(null, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenDone(executor, () -> {
            if (!canceled && exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    @Override
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return whenDone(null, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    @Override
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(null, continuation);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            try {
                next.complete(continuation.then(this), null, false);
            } catch (RuntimeExecutionException e) {
                next.complete(null, (Exception) e.getCause(), false);
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(null, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            try {
                Task<R> inner = continuation.then(this);
                if (inner == null) {
                    next.complete(null, new NullPointerException("Continuation returned null"), false);
                } else {
                    next.follow(inner);
                }
            } catch (RuntimeExecutionException e) {
                next.complete(null, (Exception) e.getCause(), false);
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        return onSuccessTask(null, continuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(executor, () -> {
            if (canceled) {
                next.complete(null, null, true);
            } else if (exception != null) {
                next.complete(null, exception, false);
            } else {
                try {
                    Task<R> inner = continuation.then(result);
                    if (inner == null) {
                        next.complete(null, new NullPointerException("Continuation returned null"), false);
                    } else {
                        next.follow(inner);
                    }
                } catch (Exception e) {
                    next.complete(null, e, false);
                }
            }
        });
        return next;
    }

    void follow(Task<TResult> other) {
        other.addOnCompleteListener(t -> {
            if (t.isCanceled()) {
                complete(null, null, true);
            } else if (t.isSuccessful()) {
                complete(t.getResult(), null, false);
            } else {
                complete(null, t.getException(), false);
            }
        });
    }
}

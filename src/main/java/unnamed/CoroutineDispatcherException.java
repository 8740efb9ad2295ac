/*
 * Wraps a throwable thrown by a coroutine dispatcher, naming the dispatcher and context in the
 * message and returning the wrapped throwable from getCause.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineDispatcherException extends Exception {

    public final Throwable cause;

    public CoroutineDispatcherException(Throwable th, kotlinx.coroutines.CoroutineDispatcher dispatcher, CoroutineContext coroutineContext) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + coroutineContext, th);
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}

// Stand-in name of kotlinx.coroutines' AbstractCoroutine as its Java subclasses use it (the coroutine's context as a field, cancelInternal taking the CancellationException that cancel makes); hands on to kotlinx-coroutines.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class CoroutineBase extends AbstractCoroutine<Object> {
    public final CoroutineContext context;

    /** A coroutine that joins its parent's job in parentContext; active tells whether it starts active. */
    public CoroutineBase(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.context = getContext();
    }

    /** The job's cancellation, as a CancellationException, goes to cancelInternal(CancellationException). */
    @Override
    public void cancelInternal(Throwable cause) {
        cancelInternal(CancellationSupport.toCancellationException(this, cause));
    }

    public void cancelInternal(CancellationException cause) {
        super.cancelInternal(cause);
    }
}

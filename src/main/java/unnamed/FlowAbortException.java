/*
 * Cancellation that carries the emitter which stopped collection; it records no stack trace, so
 * creating and throwing it costs no stack capture.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Emitter abortSignal;

    public FlowAbortException(Emitter emitter) {
        super("Flow was aborted, no more elements needed");
        this.abortSignal = emitter;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}

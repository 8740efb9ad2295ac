/*
 * Okio source that passes every read, timeout and close straight to a wrapped source, so
 * subclasses can override read or close to intercept data. The delegate is null-checked once at
 * construction and is final; toString gives the subclass's simple name with the delegate in
 * parentheses.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import org.jetbrains.annotations.NotNull;

public abstract class ForwardingSource implements Source {
    @NotNull
    private final Source delegate;

    public ForwardingSource(@NotNull Source delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Deprecated
    @NotNull
    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @NotNull
    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(@NotNull Buffer sink, long j) throws IOException {
        sink.getClass();
        return this.delegate.read(sink, j);
    }

    @Override
    @NotNull
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    @NotNull
    public String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}

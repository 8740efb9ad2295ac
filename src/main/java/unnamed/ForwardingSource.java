package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class ForwardingSource implements DataSource {
    @NotNull
    private final DataSource delegate;

    public ForwardingSource(@NotNull DataSource delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @DeprecatedApi
    @NotNull
    public final DataSource _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @NotNull
    public final DataSource delegate() {
        return this.delegate;
    }

    @Override
    public long read(@NotNull SegmentBuffer sink, long j) {
        sink.getClass();
        return this.delegate.read(sink, j);
    }

    @Override
    @NotNull
    public TimeoutPolicy timeout() {
        return this.delegate.timeout();
    }

    @Override
    @NotNull
    public String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}

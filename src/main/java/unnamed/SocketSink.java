/*
 * An Okio sink that writes buffer segments to a socket's output stream. Each blocking step is
 * wrapped in enter and exit on a TimeoutSocketCloser, and a deadline that passes during the step
 * becomes a timeout exception. close shuts down only the output side. It closes the whole socket
 * only when a shared atomic state shows the other side is already closed. Checked exceptions are
 * rethrown undeclared through rethrowUnchecked, because the overridden methods declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;
import okio.AsyncTimeout;
import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Sink;
import okio.Timeout;

public final class SocketSink implements Sink {
    public final OutputStream outputStream;
    public final DefaultSocket socketState;
    /**
     * The same object is returned by timeout(), so callers set deadlines on it.
     */
    public final TimeoutSocketCloser timeout;

    public SocketSink(DefaultSocket socketState) throws IOException {
        this.socketState = socketState;
        Socket socket = (Socket) socketState.socket;
        // The output stream is fetched once, here. The constructor throws IOException if the
        // socket cannot supply it.
        this.outputStream = socket.getOutputStream();
        this.timeout = new TimeoutSocketCloser(socket);
    }

    @Override // unnamed.ByteSink
    public final void close() {
        try {
            OutputStream outputStream = this.outputStream;
            DefaultSocket socketState = this.socketState;
            TimeoutSocketCloser timeout = this.timeout;
            timeout.enter();
            alreadyClosed: {
                alreadyShutDown: {
                    closed: {
                        try {
                            try {
                                // closeState lives in the shared socket state. The compare-and-set
                                // loop lets only one caller set bit 0.
                                AtomicInteger closeState = (AtomicInteger) socketState.closeState;
                                Socket socket = (Socket) socketState.socket;
                                // Bit 0 marks the output side as closed; state 3 means both sides are closed.
                                while (true) {
                                    int state = closeState.get();
                                    int next;
                                    // If output is already marked closed, next is 0. That leads to
                                    // alreadyClosed, so a repeated close does nothing more.
                                    if ((state & 1) != 0) {
                                        next = 0;
                                    } else {
                                        next = state | 1;
                                        // If another thread changed the state first, the loop
                                        // reads it again and retries.
                                        if (!closeState.compareAndSet(state, next)) {
                                            continue;
                                        }
                                    }
                                    if (next != 0) {
                                        // For example, state 2 becomes 3 and the whole socket is
                                        // closed, while state 0 becomes 1 and only output is shut
                                        // down.
                                        if (next != 3) {
                                            // If output is already shut down or the socket is
                                            // closed, the code skips to the end and only exits the
                                            // timer.
                                            if (socket.isClosed() || socket.isOutputShutdown()) {
                                                break alreadyShutDown;
                                            }
                                            // Flushing first sends pending bytes before the output
                                            // side is shut down.
                                            outputStream.flush();
                                            try {
                                                socket.shutdownOutput();
                                            } catch (UnsupportedOperationException unused) {
                                                // A socket that cannot shut down output alone falls
                                                // back to closing its output stream.
                                                outputStream.close();
                                            }
                                        } else {
                                            socket.close();
                                        }
                                        break closed;
                                    }
                                    break alreadyClosed;
                                }
                            } catch (IOException e) {
                                // An IOException raised after the deadline is reported as a
                                // timeout exception built from that IOException.
                                throw timeout.exit() ? timeout.access$newTimeoutException(e) : e;
                            }
                        } catch (Throwable th) {
                            timeout.exit();
                            throw th;
                        }
                    }
                    // A deadline that passed during a step that otherwise succeeded still throws a
                    // timeout.
                    if (timeout.exit()) {
                        throw timeout.access$newTimeoutException(null);
                    }
                    return;
                }
                timeout.exit();
                return;
            }
            timeout.exit();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override // unnamed.ByteSink
    public final void flush() {
        try {
            AsyncTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    this.outputStream.flush();
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.access$newTimeoutException(e) : e;
                }
            } catch (Throwable th) {
                timeout.exit();
                throw th;
            }
            if (timeout.exit()) {
                throw timeout.access$newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override // unnamed.ByteSink
    public final void write(Buffer source, long j) {
        try {
            // Rejects a j that is negative or larger than the source buffer's size.
            OkioChecks.checkOffsetAndCount(source.size(), 0L, j);
            while (j > 0L) {
                TimeoutSocketCloser timeout = this.timeout;
                // The deadline is checked before each segment is written.
                timeout.throwIfReached();
                Segment segment = source.head;
                segment.getClass();
                // Each pass writes at most one segment's readable bytes. For example, j 10000 with
                // 8192 bytes in the head segment writes 8192, then loops for the remaining 1808.
                int count = (int) Math.min(j, segment.limit - segment.pos);
                timeout.enter();
                try {
                    try {
                        this.outputStream.write(segment.data, segment.pos, count);
                    } catch (IOException e) {
                        throw timeout.exit() ? timeout.access$newTimeoutException(e) : e;
                    }
                } catch (Throwable th) {
                    timeout.exit();
                    throw th;
                }
                if (timeout.exit()) {
                    throw timeout.access$newTimeoutException(null);
                }
                // Bytes are taken out of source only after a write succeeds, so a failed write
                // leaves them in the buffer.
                int pos = segment.pos += count;
                long written = count;
                j -= written;
                source.setSize$okio(source.size() - written);
                // A drained segment is unlinked from the buffer and returned to the segment pool.
                if (pos == segment.limit) {
                    source.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override // unnamed.ByteSink
    public final Timeout timeout() {
        return this.timeout;
    }

    public final String toString() {
        return "sink(" + ((Socket) this.socketState.socket) + ")";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Casting to the erased type T lets checked throwables pass the compiler. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}

/*
 * newTimeoutException supplies the SocketTimeoutException, with the message "timeout", that okio
 * throws when the timeout expires. timedOut closes the socket so that any I/O blocked on it ends.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** A timeout that closes the underlying socket if a timeout occurred. */
public final class TimeoutSocketCloser extends okio.AsyncTimeout {
    public final Socket socket;

    public TimeoutSocketCloser(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // The triggering IOException, when one is given, is kept as the cause; a null cause leaves
        // the exception without one.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            Logger logger = nr8.a;
            Level level = Level.WARNING;
            Socket socket = this.socket;
            StringBuilder sb = new StringBuilder("Failed to close timed out socket ");
            sb.append(socket);
            logger.log(level, sb.toString(), e);
        } catch (AssertionError e2) {
            // An AssertionError is logged the same way only when nr8.a accepts it; otherwise it is
            // rethrown.
            if (!nr8.a(e2)) {
                throw e2;
            }
            nr8.a.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e2);
        }
    }
}

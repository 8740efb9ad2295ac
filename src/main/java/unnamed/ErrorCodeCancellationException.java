/*
 * CancellationException that carries an int code set once in the constructor, with no message.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ErrorCodeCancellationException extends CancellationException {
    public final int code;

    public ErrorCodeCancellationException(int code) {
        this.code = code;
    }
}

/*
 * Unchecked Android runtime exception that carries only a message string.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class ServiceRuntimeException extends AndroidRuntimeException {

    public ServiceRuntimeException(String message) {
        super(message);
    }
}

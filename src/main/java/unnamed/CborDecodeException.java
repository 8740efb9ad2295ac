/*
 * Checked I/O exception for CBOR decoding failures, either wrapping a cause under a fixed message
 * or carrying its own message.
 */
package unnamed;

import java.io.IOException;

public final class CborDecodeException extends IOException {
    public CborDecodeException(Exception e) {
        super("Error in decoding CborValue from bytes", e);
    }

    public CborDecodeException(String message) {
        super(message);
    }
}

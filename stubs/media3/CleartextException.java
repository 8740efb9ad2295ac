// Stand-in for Media3's CleartextNotPermittedException: the HTTP failure of a cleartext request that the platform refuses.
package unnamed;

import java.io.IOException;

public final class CleartextException extends HttpIoException {
    public CleartextException(int code, IOException cause, String message) {
        super(code, cause, message);
    }
}

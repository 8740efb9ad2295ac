// Stand-in for Media3's DataSourceException: an I/O failure of a data source with its error code.
package unnamed;

import java.io.IOException;

public class ParsableError extends IOException {
    public final int reason;

    public ParsableError(int reason) {
        this.reason = reason;
    }

    public ParsableError(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public ParsableError(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}

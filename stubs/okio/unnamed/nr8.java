// Stand-in for okio's JVM helpers under their shortened name: okio's logger, and the test for Android's "getsockname failed" assertion.
package unnamed;

import java.util.logging.Logger;

public final class nr8 {
    public static final Logger a = Logger.getLogger("okio.Okio");

    private nr8() {
    }

    /** Whether the error is Android's getsockname failure on a closed socket. */
    public static boolean a(AssertionError error) {
        String message = error.getMessage();
        return error.getCause() != null && message != null && message.contains("getsockname failed");
    }
}

// Stand-in for Media3's ParserException: the media being read is malformed.
package unnamed;

import java.io.IOException;

public class ParseFailure extends IOException {
    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }

    /** A failure for malformed content, with its message and the failure that caused it (either may be null). */
    public static ParseFailure create(Throwable cause, String message) {
        return new ParseFailure(message, cause);
    }
}

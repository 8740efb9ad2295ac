/*
 * Exception type under DataParseException whose three constructors pass a message, a cause or both
 * straight to the superclass.
 */
package unnamed;

public final class ParseFailureException extends DataParseException {
    public ParseFailureException(String message) {
        super(message);
    }

    public ParseFailureException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParseFailureException(Throwable cause) {
        super(cause);
    }
}

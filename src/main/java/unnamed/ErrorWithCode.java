/*
 * RetryableException subtype that only passes the cause and retry count to its parent constructor.
 */
package unnamed;

public final class ErrorWithCode extends RetryableException {
    public ErrorWithCode(Exception cause, int retryCount) {
        super(cause, retryCount);
    }
}

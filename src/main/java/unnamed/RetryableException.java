package unnamed;

/** An exception that wraps its cause together with the number of retries made so far. */
public class RetryableException extends Exception {
    public final int retryCount;

    public RetryableException(Exception cause, int retryCount) {
        super(cause);
        this.retryCount = retryCount;
    }
}

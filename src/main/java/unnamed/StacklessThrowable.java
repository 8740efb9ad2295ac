package unnamed;

/**
 * Exception that doesn't collect a stacktrace.
 */
public final class StacklessThrowable extends Throwable {

    @Override
    public Throwable fillInStackTrace() {
        return this;
    }

    public StacklessThrowable(String message) {
        super(message);
    }
}

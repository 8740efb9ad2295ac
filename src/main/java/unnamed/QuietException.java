/*
 * Base for checked exceptions that carry no stack trace, with a flag telling whether the Surefire
 * test runner property is present.
 */
package unnamed;

public abstract class QuietException extends Exception {
    public static final boolean isSurefireRun;
    public static final StackTraceElement[] EMPTY_STACK;

    static {
        // True only when the surefire.test.class.path system property exists at class load.
        boolean surefire = System.getProperty("surefire.test.class.path") != null;
        isSurefireRun = surefire;
        EMPTY_STACK = new StackTraceElement[0];
    }

    // Skips capturing a stack trace
    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
        }
        // Returning without recording a trace means the cost of walking the stack is never paid.
        return null;
    }
}

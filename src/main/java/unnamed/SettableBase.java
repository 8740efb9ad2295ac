package unnamed;

/**
 * The base of ExceptionHandler: something that can be failed with a throwable, answering whether the
 * failure was taken. ExceptionHandler, the only file naming it, overrides fail.
 */
public abstract class SettableBase {
    public abstract boolean fail(Throwable th);
}

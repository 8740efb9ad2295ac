/*
 * An exception type that only passes its message string up to BaseException.
 */
package unnamed;

public final class AppException extends BaseException {

    public AppException(final String str) {
        super(str);
    }
}

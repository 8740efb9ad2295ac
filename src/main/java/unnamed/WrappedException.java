/*
 * StatusException subclass that passes its cause and int argument straight to the superclass.
 */
package unnamed;

public final class WrappedException extends StatusException {
    public WrappedException(Exception cause, int i) {
        super(cause, i);
    }
}

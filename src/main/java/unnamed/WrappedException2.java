/*
 * Checked exception that only wraps a cause, handed to Exception.
 */
package unnamed;

public final class WrappedException2 extends Exception {
    public WrappedException2(Throwable cause) {
        super(cause);
    }
}

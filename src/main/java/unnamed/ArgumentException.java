/*
 * An unchecked IllegalArgumentException subtype whose two constructors, one taking a message and
 * one taking a message plus a cause, pass straight to the superclass.
 */
package unnamed;

public class ArgumentException extends IllegalArgumentException {
    public ArgumentException(String message) {
        super(message);
    }

    public ArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}

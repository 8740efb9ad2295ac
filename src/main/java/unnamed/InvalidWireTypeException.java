package unnamed;

/** Thrown when a protocol message being parsed has an invalid wire type. */
public final class InvalidWireTypeException extends y9a {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}

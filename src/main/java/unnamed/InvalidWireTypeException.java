package unnamed;

/** Thrown when a protocol message being parsed has an invalid wire type. */
public final class InvalidWireTypeException extends com.google.protobuf.InvalidProtocolBufferException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}

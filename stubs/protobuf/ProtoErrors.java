// Stand-in for protobuf-lite's parse failures as the unknown-field parser calls them: each throws the served InvalidProtocolBufferException.
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoErrors {
    private ProtoErrors() {
    }

    public static void invalidProtocol(String message) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException(message);
    }

    /** A value that does not fit: raised with the message followed by the value. */
    public static void error(long value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void invalidWireType() throws InvalidProtocolBufferException {
        throw new InvalidWireTypeException();
    }

    /** The exception of a tag with an invalid wire type (the app's), for callers that throw it themselves. */
    public static InvalidProtocolBufferException invalidWireTypeException() {
        return new InvalidWireTypeException();
    }

    /** A copy's capacity below the list's size. */
    public static void reject() {
        throw new IllegalArgumentException();
    }
}

// Stand-in for protobuf-lite's parse failures as the unknown-field parser calls them: each throws the served InvalidProtocolBufferException.
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoErrors {
    private ProtoErrors() {
    }

    public static void invalidProtocol(String message) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException(message);
    }

    public static void invalidWireType() throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.");
    }
}

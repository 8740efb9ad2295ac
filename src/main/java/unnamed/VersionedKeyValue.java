/*
 * Protocol-buffer message with an int version as field 1 and a byte-string keyValue as field 2. A
 * single default instance, created and registered at class load, is the starting point for
 * parsing, builders and the parser. dynamicMethod turns a code from ProtoUtil.getMethodFlags into
 * schema info, a new instance, a builder, the default instance or the shared parser.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class VersionedKeyValue extends GeneratedMessage {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    /**
     * volatile, so that a parser created under the class lock in dynamicMethod is seen fully built
     * by other threads.
     */
    private static volatile MessageParser PARSER;
    private int version_ = 0;
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        // Registration happens in the static initializer, so it is done before any static method
        // here can run.
        GeneratedMessage.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    public static VersionedKeyValue parseFrom(ByteString byteString, ExtensionRegistryHolder extensionRegistry) {
        return (VersionedKeyValue) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setKeyValue(VersionedKeyValue message, ByteString keyValue) {
        // Only message is null-checked, through getClass; keyValue is stored as given.
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int x = ProtoUtil.getMethodFlags(i);
        if (x != 0) {
            if (x != 2) {
                if (x != 3) {
                    if (x != 4) {
                        if (x != 5) {
                            if (x != 6) {
                                // Any code outside 0 and 2 through 6 reaches throw null, which
                                // raises NullPointerException.
                                throw null;
                            }
                            // Double-checked locking: the lock is taken only while PARSER is null,
                            // and the field is read again inside the lock, so at most one
                            // DefaultParser is ever created.
                            MessageParser messageParser = PARSER;
                            if (messageParser == null) {
                                synchronized (VersionedKeyValue.class) {
                                    messageParser = PARSER;
                                    if (messageParser == null) {
                                        messageParser = new DefaultParser(DEFAULT_INSTANCE);
                                        PARSER = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
                }
                return new VersionedKeyValue();
            }
            // Field names are listed in the order version_, keyValue_ and must match the declared
            // field names.
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
        }
        // Code 0 returns 1 as a byte.
        return (byte) 1;
    }
}

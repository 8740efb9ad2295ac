/*
 * Lite protocol message with a single optional config field whose presence is tracked in bit 0 of
 * bitField0. A shared default instance, registered in the static block, backs the builder, the
 * parser and parseFrom, and dynamicMethod answers the runtime's requests by ordinal.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0;
    private CompressionOptions config;

    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static LiteMessageBuilder newBuilder() {
        return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage parseFrom(com.google.protobuf.ByteString input, ExtensionRegistryHolder extensions) throws com.google.protobuf.InvalidProtocolBufferException {
        return (ConfigMessage) GeneratedMessage.parseMessage(DEFAULT_INSTANCE, input, extensions);
    }

    /**
     * Both the value and the presence bit are set; a null config still sets the bit, and getConfig
     * then falls back to the default instance.
     */
    public static void setConfig(ConfigMessage configMessage, CompressionOptions config) {
        configMessage.config = config;
        configMessage.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Lookup is at i - 1, so callers number methods from 1; the mapped ordinal picks a new
        // instance, a builder, message info, the default, the parser or the byte 1.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objects = {"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read under the class lock stops two threads from each creating
                // one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final CompressionOptions getConfig() {
        CompressionOptions compressionOptions = this.config;
        return compressionOptions == null ? CompressionOptions.getDefaultInstance() : compressionOptions;
    }
}

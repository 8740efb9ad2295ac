/*
 * Protocol Buffers lite message holding a repeated list of ConfigItem and an int version. Static
 * helpers build, parse and mutate instances. The runtime reaches the rest through dynamicMethod,
 * which hands out new instances, builders, schema info, the shared default instance and a lazily
 * made parser.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class ProtoConfig extends GeneratedMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private ProtobufList items;
    private int version;

    static {
        // The default instance is registered with GeneratedMessage when the class loads, before
        // any parse or builder call can use it.
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoConfig.class, defaultInstance);
    }

    public ProtoConfig() {
        // Starts on the shared empty list, which addItem copies once it finds the list not
        // mutable.
        this.items = ProtoArrayList.EMPTY;
    }

    public static LiteMessageBuilder newBuilder() {
        return (LiteMessageBuilder)ProtoConfig.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfig parseFrom(ByteArrayInputStream stream, ExtensionRegistryHolder registry) throws com.google.protobuf.InvalidProtocolBufferException {
        GeneratedMessage message = GeneratedMessage.parsePartial(ProtoConfig.DEFAULT_INSTANCE, com.google.protobuf.CodedInputStream.newInstance(stream), registry);
        // Throws InvalidProtocolBufferException when the parsed message is not initialized; the
        // byte-array overload below makes no such separate call.
        GeneratedMessage.checkInitialized(message);
        return (ProtoConfig)message;
    }

    public static ProtoConfig parseFrom(byte[] bytes, ExtensionRegistryHolder registry) {
        return (ProtoConfig)GeneratedMessage.parseBytes(ProtoConfig.DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setVersion(ProtoConfig config, int version) {
        config.version = version;
    }

    @Override  // GeneratedMessage
    public final Object dynamicMethod(int method) {
        // method must be at least 1, since it indexes ORDINALS at method - 1; ordinals without a
        // case end in a NullPointerException from throw null.
        switch(MethodSwitchMap.ORDINALS[method - 1]) {
            case 1: {
                return new ProtoConfig();
            }
            case 2: {
                return new LiteMessageBuilder(ProtoConfig.DEFAULT_INSTANCE);
            }
            case 3: {
                Object[] objects = {"", "", ConfigItem.class};
                return new RawMessageInfo(ProtoConfig.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return ProtoConfig.DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read under the lock stops two threads from creating two parsers.
                MessageParser parser = ProtoConfig.PARSER;
                if(parser == null) {
                    synchronized(ProtoConfig.class) {
                        parser = ProtoConfig.PARSER;
                        if(parser == null) {
                            parser = new DefaultParser(ProtoConfig.DEFAULT_INSTANCE);
                            ProtoConfig.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            case 6: {
                // Reports 1, marking the message as initialized.
                return (byte)1;
            }
        }

        throw null;
    }

    public static void addItem(ProtoConfig config, ConfigItem item) {
        ProtobufList current = config.items;
        // Copy into a larger list when the current one is immutable
        if(!((ProtoArrayList)current).isMutable) {
            // The copy is sized from the current count shifted left by one, so 3 items request 6.
            config.items = ((ProtoArrayList)current).slice(((ProtoArrayList)current).size() << 1);
        }

        ((ProtoArrayList)config.items).add(item);
    }

    public final ProtobufList getItemsList() {
        // Returns the live field, not a copy; after addItem swaps in a new list, a list returned
        // earlier no longer sees additions.
        return this.items;
    }

    public final int getItemsCount() {
        return ((ProtoArrayList)this.items).size();
    }

    public int getVersion() {
        return this.version;
    }
}

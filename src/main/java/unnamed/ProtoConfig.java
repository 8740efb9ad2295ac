package unnamed;

import java.io.ByteArrayInputStream;

public final class ProtoConfig extends LiteMessage {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private MessageList items;
    private int version;

    static {
        ProtoConfig defaultInstance = new ProtoConfig();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ProtoConfig.class, defaultInstance);
    }

    public ProtoConfig() {
        this.items = ProtoList.EMPTY;
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder)ProtoConfig.DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoConfig parseFrom(ByteArrayInputStream stream, ExtensionSet registry) throws InvalidMessageException {
        LiteMessage message = LiteMessage.parsePartial(ProtoConfig.DEFAULT_INSTANCE, new StreamInput(stream), registry);
        LiteMessage.checkInitialized(message);
        return (ProtoConfig)message;
    }

    public static ProtoConfig parseFrom(byte[] bytes, ExtensionSet registry) {
        return (ProtoConfig)LiteMessage.parseBytes(ProtoConfig.DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setVersion(ProtoConfig config, int version) {
        config.version = version;
    }

    @Override  // LiteMessage
    public final Object dispatch(int method) {
        switch(MethodSwitchMap.ordinals[method - 1]) {
            case 1: {
                return new ProtoConfig();
            }
            case 2: {
                return new ProtoConfigBuilder(ProtoConfig.DEFAULT_INSTANCE);
            }
            case 3: {
                Object[] objects = {"", "", ConfigItem.class};
                return new MessageSchemaInfo(ProtoConfig.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return ProtoConfig.DEFAULT_INSTANCE;
            }
            case 5: {
                MessageParser parser = ProtoConfig.PARSER;
                if(parser == null) {
                    synchronized(ProtoConfig.class) {
                        parser = ProtoConfig.PARSER;
                        if(parser == null) {
                            parser = new DefaultParser();
                            ProtoConfig.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            case 6: {
                return (byte)1;
            }
        }

        throw null;
    }

    public static void addItem(ProtoConfig config, ConfigItem item) {
        MessageList current = config.items;
        // Copy into a larger list when the current one is immutable
        if(!((ProtoList)current).modifiable) {
            config.items = ((ProtoList)current).withCapacity(((ProtoList)current).count << 1);
        }

        ((ProtoList)config.items).add(item);
    }

    public final MessageList getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return ((ProtoList)this.items).size();
    }

    public int getVersion() {
        return this.version;
    }
}

/*
 * Protobuf-lite message holding one repeated field, with a single default instance registered when
 * the class loads and a shared parser created on first request. dynamicMethod dispatches on an
 * integer code to supply message info, new instances, builders, the default instance or the
 * parser.
 */
package unnamed;

import java.util.List;

public final class MessageCore extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final MessageCore DEFAULT_INSTANCE;
    private int bitField0;
    private SubMessage unknownFields;
    private ProtobufList fieldList;

    public MessageCore() {
        // The list starts as ProtoArrayList.EMPTY, so getFieldsList does not return null on a new
        // instance.
        this.fieldList = ProtoArrayList.EMPTY;
    }

    static {
        MessageCore messageCore;
        messageCore = new MessageCore();
        DEFAULT_INSTANCE = messageCore;
        GeneratedMessage.registerDefaultInstance(MessageCore.class, messageCore);
    }

    public final List getFieldsList() {
        return this.fieldList;
    }

    public final SubMessage getUnknownFields() {
        SubMessage unknownFields;
        unknownFields = this.unknownFields;
        // A null unknownFields reads as SubMessage's default instance.
        return unknownFields == null ? SubMessage.getDefaultInstance() : unknownFields;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        int ordinal = methodToInvoke;
        // Codes are shifted down by one before the switch. Code 1 yields the byte 1, 3 the message
        // info, 4 a new instance, 5 a builder, 6 the default instance and 7 the parser; code 2 and
        // any other value reach default and throw a NullPointerException.
        ordinal--;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[4];
                objects[0] = "";
                objects[1] = "";
                objects[2] = CoreEntry.class;
                objects[3] = "";
                return new RawMessageInfo(MessageCore.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MessageCore();
            case 4:
                return new LiteMessageBuilder(MessageCore.DEFAULT_INSTANCE);
            case 5:
                return MessageCore.DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = MessageCore.PARSER;
                // Double-checked locking on the volatile PARSER creates at most one DefaultParser
                // even when several threads ask at once.
                if (parser == null) {
                    synchronized (MessageCore.class) {
                        parser = MessageCore.PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(MessageCore.DEFAULT_INSTANCE);
                            MessageCore.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}

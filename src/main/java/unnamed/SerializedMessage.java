/*
 * Lite protobuf message holding a label, an enabled flag and a list field whose message info names
 * SerializedItem; its generic operations are dispatched through dynamicMethod. One default
 * instance is built in the static initializer and registered with GeneratedMessage, and the
 * builder and parser are created from it.
 */
package unnamed;

public final class SerializedMessage extends GeneratedMessage {
    private static final SerializedMessage DEFAULT_INSTANCE;

    static {
        final SerializedMessage mutableDefaultInstance = new SerializedMessage();
        GeneratedMessage.registerDefaultInstance(SerializedMessage.class, DEFAULT_INSTANCE = mutableDefaultInstance);
    }

    private int bitField0;
    private String label = "";
    private boolean enabled;
    private ProtobufList items = ProtoArrayList.EMPTY;

    @Override
    public final Object dynamicMethod(final int methodToInvoke) {
        // methodToInvoke is shifted down by one, so 1 returns the byte 1, 3 the message info, 4 a
        // new empty instance, 5 a builder, 6 the default instance and 7 the shared parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", SerializedItem.class, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SerializedMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Parser is created lazily with double-checked locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SerializedMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    /**
     * This is written only inside the synchronized block of case 6. It is volatile so that a
     * thread reading it outside the lock sees a fully built parser.
     */
    private static volatile MessageParser PARSER;

    public final String getLabel() {
        return label;
    }
}

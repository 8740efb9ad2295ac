/*
 * Lite protobuf message with a boolean field and a presence bitfield; a static block registers the
 * shared default instance, and dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private boolean bool0;
    private int bitField0;

    @Override
    public final Object dynamicMethod(int method) {
        // Switches on method - 1: method 1 gives byte 1, 3 message info, 4 a new message, 5 a
        // builder, 6 the default instance; 2 and any other value throw NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] fields = new Object[] { "", "" };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 4: {
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                throw null;
        }
    }

    static {
        registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }
}

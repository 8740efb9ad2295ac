/*
 * Protocol-buffer-lite message with one shared default instance that answers runtime requests
 * through dynamicMethod codes.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessage {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    private int bitField;
    private boolean flag;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here.
        GeneratedMessage.registerDefaultInstance(ProtoMessage4.class, ProtoMessage4.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Code 1 returns byte 1, code 3 message info over the default instance, code 4 a new empty
        // message, code 5 a builder seeded with the default, and code 6 the default itself. Any
        // other code throws NullPointerException.
        switch(method) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                return new RawMessageInfo(ProtoMessage4.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 4: {
                return new ProtoMessage4();
            }
            case 5: {
                return new LiteMessageBuilder(ProtoMessage4.DEFAULT_INSTANCE);
            }
            case 6: {
                return ProtoMessage4.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}

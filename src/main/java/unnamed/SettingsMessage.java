/*
 * Message type backed by a generated-message runtime. One shared default instance is registered
 * when the class loads. Two stored ints are exposed through DirectBootUtils.mapCode. dynamicMethod
 * answers the runtime's requests for initialization state, schema info, new instances, builders,
 * the default instance and a parser.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private int zze;
    private int zzf;

    static {
        SettingsMessage e = new SettingsMessage();
        DEFAULT_INSTANCE = e;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, e);
    }

    public final int getFirstOption() {
        int i = DirectBootUtils.mapCode(this.zze);
        // A mapped value of 0 is reported as 1, so neither getter ever returns 0.
        return i == 0 ? 1 : i;
    }

    public final int getSecondOption() {
        int i = DirectBootUtils.mapCode(this.zzf);
        return i == 0 ? 1 : i;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: code 1 returns 1, and codes 3 to 7 reach cases 2 to 6.
        // Code 2, like any other unmatched code, throws a NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifier.INSTANCE, "", EnumVerifier.INSTANCE});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field creates the parser once,
                // even when calls race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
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
}

package unnamed;

public final class VersionedKeyValue extends i83 {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private static volatile ds5 PARSER;
    private int version_ = 0;
    private ByteString keyValue_ = ByteString.b;

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        i83.t(VersionedKeyValue.class, versionedKeyValue);
    }

    public static VersionedKeyValue parseFrom(ByteString byteString, um2 extensionRegistry) {
        return (VersionedKeyValue) i83.r(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ds5 parser() {
        return DEFAULT_INSTANCE.k();
    }

    public static void setKeyValue(VersionedKeyValue message, kp0 keyValue) {
        message.getClass();
        message.keyValue_ = keyValue;
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ua2 newBuilder() {
        return (ua2) DEFAULT_INSTANCE.g();
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object h(int i) {
        int x = q19.x(i);
        if (x != 0) {
            if (x != 2) {
                if (x != 3) {
                    if (x != 4) {
                        if (x != 5) {
                            if (x != 6) {
                                throw null;
                            }
                            ds5 messageParser = PARSER;
                            if (messageParser == null) {
                                synchronized (VersionedKeyValue.class) {
                                    messageParser = PARSER;
                                    if (messageParser == null) {
                                        messageParser = new c83();
                                        PARSER = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ua2(DEFAULT_INSTANCE);
                }
                return new VersionedKeyValue();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
        }
        return (byte) 1;
    }
}

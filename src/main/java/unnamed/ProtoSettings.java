/*
 * Protobuf-lite message holding seven boolean settings, each with a getter and a setter. Each
 * setter also sets its own bit in bitField0_, which records that the field was set. dynamicMethod
 * answers the runtime's numbered requests. It returns a flag value, the message info, a new
 * instance, a new builder, the default instance, or a parser that is created once and shared.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private boolean allowAds_;
    private boolean allowCache_;
    private boolean allowDebug_;
    private boolean allowLogs_;
    private boolean allowPersonalization_;
    private boolean allowRetry_;
    private boolean allowTracking_;
    /**
     * Bits: cache 1, retry 2, logs 4, tracking 8, ads 16, personalization 32, debug 64; for
     * example, setting ads and debug gives 80.
     */
    private int bitField0_;

    static {
        // Registers the default instance with GeneratedMessage when the class is loaded.
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getAllowAds() {
        return this.allowAds_;
    }

    public final boolean getAllowCache() {
        return this.allowCache_;
    }

    public final boolean getAllowDebug() {
        return this.allowDebug_;
    }

    public final boolean getAllowLogs() {
        return this.allowLogs_;
    }

    public final boolean getAllowPersonalization() {
        return this.allowPersonalization_;
    }

    public final boolean getAllowRetry() {
        return this.allowRetry_;
    }

    public final boolean getAllowTracking() {
        return this.allowTracking_;
    }

    public final void setAllowAds(boolean z) {
        this.bitField0_ |= 16;
        this.allowAds_ = z;
    }

    public final void setAllowCache(boolean z) {
        this.bitField0_ |= 1;
        this.allowCache_ = z;
    }

    public final void setAllowDebug(boolean z) {
        this.bitField0_ |= 64;
        this.allowDebug_ = z;
    }

    public final void setAllowLogs(boolean z) {
        this.bitField0_ |= 4;
        this.allowLogs_ = z;
    }

    public final void setAllowPersonalization(boolean z) {
        this.bitField0_ |= 32;
        this.allowPersonalization_ = z;
    }

    public final void setAllowRetry(boolean z) {
        this.bitField0_ |= 2;
        this.allowRetry_ = z;
    }

    public final void setAllowTracking(boolean z) {
        this.bitField0_ |= 8;
        this.allowTracking_ = z;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1, and i − 1 selects the case; for example, i = 7 asks for
        // the parser.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new ProtoSettings();
        }
        if (i2 == 4) {
            return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            if (i2 != 6) {
                // Request numbers other than 1 and 3–7 throw NullPointerException.
                throw null;
            }
            MessageParser messageParser = PARSER;
            // Double-checked creation: the volatile PARSER is read once without the lock and
            // checked again under the class lock. Only one parser is created, and every caller
            // sees it.
            if (messageParser == null) {
                synchronized (ProtoSettings.class) {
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
}

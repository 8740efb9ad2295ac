/*
 * Message type in the generated-message style, holding two optional sub-settings and a compression
 * format number. Static setters write the fields directly and mark presence bits in zze. Getters
 * return the sub-type's default instance when a sub-message was never set. dynamicMethod answers
 * the message runtime's requests: a new instance, a builder, message info, the default instance, a
 * lazily built shared parser, and a byte flag. The static block creates and registers the default
 * instance that builders and parsers start from.
 */
package unnamed;

public final class CompressionOptions extends GeneratedMessage {
    private static final CompressionOptions DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 1 means zzf was set, 2 means zzg was set.
     */
    private int zze;
    private PrimarySettings zzf;
    private BwtSettings zzg;

    /**
     * Wire number of the CompressionFormat; it defaults to 0, which reads back as UNKNOWN_FORMAT.
     */
    private int zzh;

    public static void setSecondarySettings(CompressionOptions byriCompressionInfo, BwtSettings SecondarySettings) {
        BwtSettings bwtSettings = SecondarySettings;
        byriCompressionInfo.zzg = bwtSettings;
        // Sets presence bit 2 together with the field.
        byriCompressionInfo.zze |= 2;
    }

    public static void setCompressionFormat(CompressionOptions byriCompressionInfo, CompressionFormat byriEncoding) {
        // Only the enum's number is kept, and no presence bit is touched for the format.
        byriCompressionInfo.zzh = byriEncoding.getNumber();
    }

    public static void setPrimarySettings(CompressionOptions byriCompressionInfo, PrimarySettings primarySettings) {
        byriCompressionInfo.zzf = primarySettings;
        byriCompressionInfo.zze |= 1;
    }

    public static LiteMessageBuilder newBuilder() {
        // Builders start from the shared default instance.
        return ((LiteMessageBuilder) ((CompressionOptions) DEFAULT_INSTANCE).createBuilder());
    }

    public static CompressionOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final PrimarySettings getPrimarySettings() {
        PrimarySettings primarySettings = this.zzf;
        return primarySettings == null ? PrimarySettings.getDefaultInstance() : primarySettings;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code i is mapped through MethodSwitchMap.ORDINALS at index i - 1 before a
        // case is chosen.
        switch (MethodSwitchMap.ORDINALS[i - 1]) {
            case 1:
                return new CompressionOptions();
            case 2:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = new Object[]{"", "", "", ""};
                CompressionOptions defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "",
                        objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                // Double-checked locking: the volatile PARSER is read without the lock and again
                // inside it, so racing threads create at most one parser.
                if (parser == null) {
                    synchronized (CompressionOptions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultParser instanceParser = new DefaultParser(DEFAULT_INSTANCE);
                            parser = instanceParser;
                            PARSER = instanceParser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final CompressionFormat getCompressionFormat() {
        int i = this.zzh;
        CompressionFormat byriEncoding;
        // For example, zzh 2 yields COMPRESSED, while an unlisted number such as 7 leaves null and
        // is reported as UNRECOGNIZED.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        byriEncoding = null;
                    } else {
                        byriEncoding = CompressionFormat.DO_NOT_USE_CRUNCHY_UNCOMPRESSED;
                    }
                } else {
                    byriEncoding = CompressionFormat.COMPRESSED;
                }
            } else {
                byriEncoding = CompressionFormat.UNCOMPRESSED;
            }
        } else {
            byriEncoding = CompressionFormat.UNKNOWN_FORMAT;
        }
        return byriEncoding == null ? CompressionFormat.UNRECOGNIZED : byriEncoding;
    }

    public final BwtSettings getSecondarySettings() {
        BwtSettings bwtSettings = this.zzg;
        return bwtSettings == null ? BwtSettings.getDefaultInstance() : bwtSettings;
    }

    static {
        CompressionOptions defaultInstance = new CompressionOptions();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering lets the message runtime find this default instance by its class.
        GeneratedMessage.registerDefaultInstance(CompressionOptions.class, defaultInstance);
    }
}

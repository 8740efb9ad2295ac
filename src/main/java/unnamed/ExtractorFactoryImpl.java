/*
 * Creates a StreamExtractor by kind: kind 0, used by the shared INSTANCE, wraps one built by
 * ExtractorBuilders from the player context, and any other kind returns a new DefaultExtractor;
 * the options are ignored.
 */
package unnamed;

public final class ExtractorFactoryImpl implements ExtractorFactory {
    public static final ExtractorFactoryImpl INSTANCE;
    public final int kind;

    public ExtractorFactoryImpl(int kind) {
        this.kind = kind;
    }

    static {
        INSTANCE = new ExtractorFactoryImpl(0);
    }

    @Override
    public final StreamExtractor createExtractor(PlayerContext playerContext, FactoryOptions options) {
        switch (this.kind) {
            case 0:
                return InternalUtils.wrap(ExtractorBuilders.create(playerContext));
            default:
                return new DefaultExtractor();
        }
    }
}

package unnamed;

/**
 * The platform the API client runs on, and its executor for callbacks.
 */
public final class PlatformDefaults {
    public static final CallbackExecutor callbackExecutor = new CallbackExecutor();
    public static final PlatformSupport platform = new PlatformSupport();

    private PlatformDefaults() {
    }
}

package unnamed;

public final class DefaultConfig implements ConfigProvider {
    public static final IntHolder DEFAULT_LIMIT = new IntHolder(5);
}

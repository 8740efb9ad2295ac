package unnamed;

public final class DefaultConfig implements ConfigProvider {
    public static final CounterHolder DEFAULT_LIMIT = new CounterHolder(5);
}

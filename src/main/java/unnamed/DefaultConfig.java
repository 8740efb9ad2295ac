/*
 * Exposes one shared CounterHolder, built from 5, as the default limit.
 */
package unnamed;

public final class DefaultConfig implements ConfigDefaults {
    public static final CounterHolder DEFAULT_LIMIT = new CounterHolder(5);
}

/*
 * Specialises ConfigEntry for strings. Parsing and converting for storage return the string
 * unchanged, so the stored text is the value itself.
 */
package unnamed;

public final class StringConfigValue extends ConfigEntry {
    public final String defaultValue;
    /**
     * Volatile, so a value set on one thread is visible to readers on other threads. It stays null
     * until setCachedValue runs.
     */
    public volatile String cachedValue;

    public StringConfigValue(String key, ConfigSource source, String defaultValue) {
        super(key, source);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getCachedValue() {
        return this.cachedValue;
    }

    @Override
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public final Object parseValue(String str) {
        return str;
    }

    @Override
    public final void setCachedValue(Object obj) {
        this.cachedValue = (String) obj;
    }

    @Override
    public final Object toStoredValue(Object obj) {
        return (String) obj;
    }
}

package unnamed

/** Where a config entry's value is kept, by the entry's key. */
interface ConfigSource

/**
 * One typed config entry under its [key] in its [source] (StringConfigValue is one): its default,
 * the value cached from the source, how a kept string becomes the value and how the value is kept.
 */
abstract class ConfigEntry(@JvmField val key: String, @JvmField val source: ConfigSource) {
    abstract fun getCachedValue(): Any?

    abstract fun setCachedValue(value: Any?)

    abstract fun getDefaultValue(): Any?

    abstract fun parseValue(str: String): Any?

    abstract fun toStoredValue(value: Any?): Any?
}

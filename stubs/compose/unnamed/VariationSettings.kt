// Stand-in for Compose's FontVariation.Settings: the variation settings that a font is loaded with.
package unnamed

/** Settings are equal when they hold the same entries in the same order. */
class VariationSettings(val settings: List<Any?>) {
    override fun equals(other: Any?) = other is VariationSettings && settings == other.settings
    override fun hashCode() = settings.hashCode()
}

package unnamed

/** A configuration's defaults (VariantHolder2.DEFAULT_SPEC): a size, two switches, two limits. */
class ConfigSpec(
    @JvmField val size: Int,
    @JvmField val enabled: Boolean,
    @JvmField val strict: Boolean,
    @JvmField val min: Int,
    @JvmField val max: Int,
)

/** An empty entry that others are copied from (VariantHolder2.DEFAULT_ENTRY). */
class EntryTemplate

/** A service component of a kind (VariantHolder2.SECONDARY_COMPONENT has kind 5). */
class ComponentVariant(@JvmField val kind: Int)

/** A look-up of a name. */
class LookupRequest(@JvmField val name: String?)

/** The answer of a look-up that found nothing. */
class EmptyResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = EmptyResult()
    }
}

/** Builds a configuration of [capacity] entries. */
class ConfigBuilder(@JvmField val capacity: Int)

/** A built configuration. */
class BuiltConfig(@JvmField val entries: Map<Any, Any>)

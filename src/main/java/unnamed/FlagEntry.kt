package unnamed

/**
 * A split test's flag on the debug screen: its remote value ([defaultValue]) and the value forced
 * on this device ([override]; null when none is forced).
 */
data class FlagEntry @JvmOverloads constructor(
    @JvmField val name: String,
    @JvmField val defaultValue: Boolean,
    @JvmField val override: Boolean? = null
)

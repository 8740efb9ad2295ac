// Stand-in for the GrowthBook SDK's feature values (what a feature evaluates to): a string, a boolean, a number or a list of values.
package unnamed

sealed class ConfigValue

data class ConfigString(@JvmField val value: String) : ConfigValue()

data class ConfigBoolean(@JvmField val value: Boolean) : ConfigValue()

data class ConfigNumber(@JvmField val value: Number) : ConfigValue()

data class ConfigArray(@JvmField val value: List<ConfigValue>) : ConfigValue()

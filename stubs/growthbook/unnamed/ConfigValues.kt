// Stand-in for the GrowthBook SDK's feature values (what a feature evaluates to): a string, a boolean, a number or a list of values.
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

sealed class ConfigValue

data class ConfigString(@JvmField val value: String) : ConfigValue()

data class ConfigBoolean(@JvmField val value: Boolean) : ConfigValue()

data class ConfigNumber(@JvmField val value: Number) : ConfigValue()

data class ConfigArray(@JvmField val value: List<ConfigValue>) : ConfigValue()

object ConfigValues {
    /** The value a JSON element holds (null for JSON null and for objects, which the stand-in does not evaluate). */
    @JvmStatic
    fun from(element: JsonElement?): ConfigValue? = when (element) {
        null, JsonNull -> null
        is JsonArray -> ConfigArray(element.mapNotNull { from(it) })
        is JsonPrimitive -> when {
            element.isString -> ConfigString(element.content)
            element.booleanOrNull != null -> ConfigBoolean(element.booleanOrNull!!)
            element.longOrNull != null -> ConfigNumber(element.longOrNull!!)
            element.doubleOrNull != null -> ConfigNumber(element.doubleOrNull!!)
            else -> ConfigString(element.content)
        }
        is JsonObject -> null
    }
}

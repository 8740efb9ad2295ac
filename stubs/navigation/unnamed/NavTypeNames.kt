// Stand-in names for androidx.navigation's NavType pieces: BundleValueType is a NavType of any value; ErrorHelpers fails a type that can't be an argument.
package unnamed

typealias BundleValueType = androidx.navigation.NavType<Any?>

object ErrorHelpers {
    @JvmStatic
    fun failFor(type: Class<*>, message: String): Nothing =
        throw IllegalArgumentException(type.toString() + message)
}

/** navigation's CollectionNavType: a NavType of a collection, built up one route value at a time. */
abstract class CollectionNavTypeBase<T>(nullable: Boolean) : androidx.navigation.NavType<T>(nullable) {
    abstract fun name(): String

    override val name: String get() = name()

    /** Adds the element parsed from value to the previous collection. */
    abstract fun parseValue(previous: T, value: String): T

    abstract fun emptyValue(): T

    /** Each element as the route string it came from. */
    abstract fun serializeAsValue(value: T): List<String>
}

/** navigation's EnumType as an element parser: an enum constant by name, ignoring case. */
data class EnumValueType<D : Enum<*>>(val enumClass: Class<D>) {
    val valueClass: Class<D> get() = enumClass

    fun parse(value: String): D =
        enumClass.enumConstants!!.firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: throw IllegalArgumentException("Enum value $value not found for type ${enumClass.name}.")
}

/*
 * Stores a list of enum values as a navigation argument. parseValue turns each string into an enum
 * through EnumValueType and appends it to any previous list. put writes the list into a Bundle as
 * a serializable ArrayList, and get reads it back with a safe cast that yields null for any other
 * type.
 */
package unnamed

import android.os.Bundle

/**
 * Custom NavType for lists of enums
 */
class ListNavType<T : Enum<T>>(type: Class<T>) : CollectionNavTypeBase<List<T>?>(true) {
    val elementType = EnumValueType(type)

    override fun get(bundle: Bundle, key: String): List<T>? = bundle.get(key) as? List<T>
    override fun name(): String = "List<" + elementType.enumClass.name + ">"
    override fun parseValue(previous: List<T>?, value: String): List<T> =
        if (previous != null) {
            // Repeated values build up the list: a previous list [A] and the value "B" give [A,
            // B].
            previous + listOf(elementType.parse(value))
        } else {
            listOf(elementType.parse(value))
        }

    override fun parseValue(value: String): List<T> = listOf(elementType.parse(value))

    override fun put(bundle: Bundle, key: String, value: List<T>?) {
        bundle.putSerializable(key, value?.let { ArrayList(it) })
    }

    override fun equals(other: Any?): Boolean = when {
        (this === other) -> true
        (other !is ListNavType<*>) -> false
        else -> (elementType == other.elementType)
    }

    override fun valueEquals(value: List<T>?, other: List<T>?): Boolean =
        (value?.let { ArrayList(it) }) == (other?.let { ArrayList(it) })

    override fun emptyValue(): List<T> = emptyList()

    override fun hashCode(): Int = elementType.valueClass.hashCode()

    override fun serializeAsValue(value: List<T>?): List<String> {
        return value?.let {
            val arrayList = ArrayList<String>(CollectionUtils.sizeOrDefault(it, 10))
            for (item in it) {
                arrayList.add(item.toString())
            }
            arrayList
        } ?: emptyList()
    }
}

// Stand-in for androidx.navigation.NavType: how an argument is parsed from a route and kept in a Bundle.
package androidx.navigation

import android.os.Bundle

abstract class NavType<T>(open val isNullableAllowed: Boolean) {
    abstract val name: String

    abstract fun get(bundle: Bundle, key: String): T?

    abstract fun put(bundle: Bundle, key: String, value: T)

    abstract fun parseValue(value: String): T

    open fun valueEquals(value: T, other: T): Boolean = value == other

    @Suppress("UNCHECKED_CAST")
    class EnumType<D : Enum<*>>(private val type: Class<D>) : NavType<D>(false) {
        override val name: String get() = type.name
        override fun get(bundle: Bundle, key: String): D? = bundle.getSerializable(key) as D?
        override fun put(bundle: Bundle, key: String, value: D) = bundle.putSerializable(key, value)
        override fun parseValue(value: String): D =
            type.enumConstants!!.firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("Enum value $value not found for type ${type.name}.")
    }

    /**
     * Only these five built-in types exist here; the library also has array, reference, Parcelable
     * and Serializable types, and lookups such as fromArgType.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val StringType: NavType<Any?> = object : NavType<String?>(true) {
            override val name = "string"
            override fun get(bundle: Bundle, key: String): String? = bundle.getString(key)
            override fun put(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)
            override fun parseValue(value: String): String? = if (value == "null") null else value
        } as NavType<Any?>

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val IntType: NavType<Any?> = object : NavType<Int>(false) {
            override val name = "integer"
            override fun get(bundle: Bundle, key: String): Int = bundle.getInt(key)
            override fun put(bundle: Bundle, key: String, value: Int) = bundle.putInt(key, value)
            override fun parseValue(value: String): Int =
                if (value.startsWith("0x")) value.substring(2).toInt(16) else value.toInt()
        } as NavType<Any?>

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val LongType: NavType<Any?> = object : NavType<Long>(false) {
            override val name = "long"
            override fun get(bundle: Bundle, key: String): Long = bundle.getLong(key)
            override fun put(bundle: Bundle, key: String, value: Long) = bundle.putLong(key, value)
            // Only a trailing L is stripped, so hex such as "0x1F" throws NumberFormatException
            // here, while the library's LongType parses it in base 16.
            override fun parseValue(value: String): Long = value.removeSuffix("L").toLong()
        } as NavType<Any?>

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val FloatType: NavType<Any?> = object : NavType<Float>(false) {
            override val name = "float"
            override fun get(bundle: Bundle, key: String): Float = bundle.getFloat(key)
            override fun put(bundle: Bundle, key: String, value: Float) = bundle.putFloat(key, value)
            override fun parseValue(value: String): Float = value.toFloat()
        } as NavType<Any?>

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val BoolType: NavType<Any?> = object : NavType<Boolean>(false) {
            override val name = "boolean"
            override fun get(bundle: Bundle, key: String): Boolean = bundle.getBoolean(key)
            override fun put(bundle: Bundle, key: String, value: Boolean) = bundle.putBoolean(key, value)
            override fun parseValue(value: String): Boolean = when (value) {
                "true" -> true
                "false" -> false
                else -> throw IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.")
            }
        } as NavType<Any?>
    }
}

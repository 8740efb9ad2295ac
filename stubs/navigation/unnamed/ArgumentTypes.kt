// Stand-in for navigation's built-in argument types (NavType) under the merged names ArgumentType's companion uses:
// dk0 the single values (kind 0 int, 1 long, 2 float, 3 boolean, 4 string), ck0 their arrays and lists
// (kind 0 int array, 1 int list, 2 long array, 3 long list, 4 float array, 5 float list, 6 boolean array,
// 7 boolean list, 8 string array, 9 string list). Each keeps its value in a Bundle under the argument's key.
package unnamed

import android.os.Bundle

class dk0(nullable: Boolean, private val kind: Int) : ArgumentType<Any>(nullable) {
    override val name: String
        get() = when (kind) {
            0 -> "integer"
            1 -> "long"
            2 -> "float"
            3 -> "boolean"
            else -> "string"
        }

    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (kind) {
            0 -> bundle.putInt(key, value as Int)
            1 -> bundle.putLong(key, value as Long)
            2 -> bundle.putFloat(key, value as Float)
            3 -> bundle.putBoolean(key, value as Boolean)
            else -> bundle.putString(key, value as String?)
        }
    }

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): Any? = bundle.get(key)

    override fun parseValue(value: String): Any = when (kind) {
        0 -> if (value.startsWith("0x")) value.substring(2).toInt(16) else value.toInt()
        1 -> (if (value.endsWith("L")) value.dropLast(1) else value).let { if (it.startsWith("0x")) it.substring(2).toLong(16) else it.toLong() }
        2 -> value.toFloat()
        3 -> when (value) {
            "true" -> true
            "false" -> false
            else -> throw IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.")
        }
        else -> value
    }
}

class ck0(nullable: Boolean, private val kind: Int) : ArgumentType<Any>(nullable) {
    private val element = dk0(false, kind / 2)

    override val name: String
        get() = (if (kind == 8 || kind == 9) "string" else element.name) + if (kind % 2 == 0) "[]" else "_list"

    override fun put(bundle: Bundle, key: String, value: Any?) {
        when (kind) {
            0 -> bundle.putIntArray(key, value as IntArray?)
            1 -> bundle.putIntArray(key, (value as List<*>?)?.map { it as Int }?.toIntArray())
            2 -> bundle.putLongArray(key, value as LongArray?)
            3 -> bundle.putLongArray(key, (value as List<*>?)?.map { it as Long }?.toLongArray())
            4 -> bundle.putFloatArray(key, value as FloatArray?)
            5 -> bundle.putFloatArray(key, (value as List<*>?)?.map { it as Float }?.toFloatArray())
            6 -> bundle.putBooleanArray(key, value as BooleanArray?)
            7 -> bundle.putBooleanArray(key, (value as List<*>?)?.map { it as Boolean }?.toBooleanArray())
            8 -> @Suppress("UNCHECKED_CAST") bundle.putStringArray(key, value as Array<String>?)
            else -> bundle.putStringArray(key, (value as List<*>?)?.map { it as String }?.toTypedArray())
        }
    }

    override fun get(bundle: Bundle, key: String): Any? = when (kind) {
        0 -> bundle.getIntArray(key)
        1 -> bundle.getIntArray(key)?.toList()
        2 -> bundle.getLongArray(key)
        3 -> bundle.getLongArray(key)?.toList()
        4 -> bundle.getFloatArray(key)
        5 -> bundle.getFloatArray(key)?.toList()
        6 -> bundle.getBooleanArray(key)
        7 -> bundle.getBooleanArray(key)?.toList()
        8 -> bundle.getStringArray(key)
        else -> bundle.getStringArray(key)?.toList()
    }

    /** One value given in a route becomes an array or list of that one value. */
    override fun parseValue(value: String): Any {
        val single = if (kind == 8 || kind == 9) value else element.parseValue(value)
        return when (kind) {
            0 -> intArrayOf(single as Int)
            2 -> longArrayOf(single as Long)
            4 -> floatArrayOf(single as Float)
            6 -> booleanArrayOf(single as Boolean)
            8 -> arrayOf(single as String)
            else -> listOf(single)
        }
    }
}

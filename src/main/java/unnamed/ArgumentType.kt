/*
 * Declares the abstract contract for a typed argument kind. Each kind writes and reads values of T
 * in an Android Bundle under a key, parses them from strings and prints as its name. The nullable
 * flag records whether the kind accepts null.
 */
package unnamed

import android.os.Bundle

public abstract class ArgumentType<T : Any>(
    public val nullable: Boolean,
) {
    public abstract val name: String
    public abstract fun put(bundle: Bundle, key: String, value: T?)
    public abstract fun get(bundle: Bundle, key: String): T?
    public abstract fun parseValue(value: String): T

    public open fun parseValueWithDefault(value: T, key: String): T =
        parseValue(value = key)

    /**
     * By default a null value becomes the text "null", because Kotlin's toString on a nullable
     * receiver returns that string.
     */
    public open fun valueToString(value: T?): String = value.toString()
    /**
     * The default comparison is structural ==, so two nulls count as equal.
     */
    public open fun valueEquals(a: T?, b: T?): Boolean = a == b

    /**
     * This is final, so every subclass prints as its name and cannot override it.
     */
    public final override fun toString(): String = name

    // Shared argument type instances; the first argument is the nullable flag.
    public companion object {
        @JvmField public val valueType2: dk0 = dk0(false, 2)
        @JvmField public val nullableType4: ck0 = ck0(true, 4)
        @JvmField public val nullableType5: ck0 = ck0(true, 5)
        @JvmField public val valueType3: dk0 = dk0(false, 3)
        @JvmField public val nullableType6: ck0 = ck0(true, 6)
        @JvmField public val nullableType7: ck0 = ck0(true, 7)
        @JvmField public val valueType1: dk0 = dk0(false, 1)
        @JvmField public val nullableType2: ck0 = ck0(true, 2)
        @JvmField public val nullableType3: ck0 = ck0(true, 3)
        @JvmField public val valueType0: dk0 = dk0(false, 0)
        @JvmField public val nullableType0: ck0 = ck0(true, 0)
        @JvmField public val nullableType1: ck0 = ck0(true, 1)
        @JvmField public val nullableValueType4: dk0 = dk0(true, 4)
        @JvmField public val nullableType8: ck0 = ck0(true, 8)
        @JvmField public val nullableType9: ck0 = ck0(true, 9)
    }
}

// Stand-ins for small library helpers that ServiceBridge names: R8's unboxed-enum helpers (enums as 1-based ints), a recorder of int flags, an int-keyed value, and a string join.
package unnamed

import com.google.zxing.BarcodeFormat

object UnboxedEnums {
    /** The ordinal of an unboxed enum value (values count from 1). */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1

    /** The name of an unboxed barcode format. */
    @JvmStatic
    fun nameOf(value: Int): String = BarcodeFormat.entries[value - 1].name
}

/** Records the flags it is given, in order. */
class FlagRecorder(initialCapacity: Int) {
    @JvmField val flags = ArrayList<Int>(initialCapacity)

    fun record(flag: Int) {
        flags.add(flag)
    }
}

object IntegerKeys {
    @JvmStatic
    fun of(id: Int): Int = id
}

/** A value known by a key. */
class IdKeyHolder(@JvmField val key: Any?)

object KeyedValues {
    @JvmStatic
    fun wrap(key: Any?): IdKeyHolder = IdKeyHolder(key)
}

object TextJoiner {
    /** The parts one after another. */
    @JvmStatic
    fun join(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}

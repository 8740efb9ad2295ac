// Stand-in for two small library helpers under the decompiled code's name: kotlinx.serialization's PrimitiveSerialDescriptor for a string, and rounding a size up to whole pixels (kotlin.math.ceil).
package unnamed

import kotlin.math.ceil
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object Utils {
    /** The descriptor of a value encoded as a plain string. */
    @JvmStatic
    fun stringDescriptor(serialName: String): SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    /** value rounded up to the next whole number. */
    @JvmStatic
    fun ceilToInt(value: Float): Int = ceil(value).toInt()
}

// Stand-in for ZXing's writer interface as the merged code names it, and the EAN writer it hands to (the real ZXing EAN-13 writer does the encoding).
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.EAN13Writer
import java.util.EnumMap

/** A barcode as a grid of bits. */
typealias BitGrid = com.google.zxing.common.BitMatrix

/** Encodes contents as a barcode of an (unboxed) format, with hints. */
interface BarcodeWriter {
    fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid?
}

/** Writes EAN-13 barcodes (format 8). */
class EanWriter(@Suppress("UNUSED_PARAMETER") kind: Int) : BarcodeWriter {
    override fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? {
        val format = BarcodeFormat.entries[UnboxedEnums.ordinal(i)]
        if (format != BarcodeFormat.EAN_13) {
            Failures.illegalArgument("Can only encode EAN_13, but got " + format.name)
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return EAN13Writer().encode(s, format, 0, 0, map as Map<EncodeHintType, *>?)
    }
}

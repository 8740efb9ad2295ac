// Stand-in for ZXing's writer interface as the merged code names it, and the EAN/UPC writer it hands to (the real ZXing writers do the encoding).
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.UPCEWriter
import java.util.EnumMap

/** A barcode as a grid of bits. */
typealias BitGrid = com.google.zxing.common.BitMatrix

/** Encodes contents as a barcode of an (unboxed) format, with hints. */
interface BarcodeWriter {
    fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid?
}

/** Writes the EAN/UPC barcodes: kind 0 EAN-13 (format 8), 1 EAN-8 (format 7), 2 UPC-E (format 16). */
class EanWriter(private val kind: Int) : BarcodeWriter {
    override fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? {
        val format = BarcodeFormat.entries[UnboxedEnums.ordinal(i)]
        val expected = when (kind) {
            1 -> BarcodeFormat.EAN_8
            2 -> BarcodeFormat.UPC_E
            else -> BarcodeFormat.EAN_13
        }
        if (format != expected) {
            Failures.illegalArgument("Can only encode " + expected.name + ", but got " + format.name)
            return null
        }
        val writer = when (kind) {
            1 -> EAN8Writer()
            2 -> UPCEWriter()
            else -> EAN13Writer()
        }
        @Suppress("UNCHECKED_CAST")
        return writer.encode(s, format, 0, 0, map as Map<EncodeHintType, *>?)
    }
}

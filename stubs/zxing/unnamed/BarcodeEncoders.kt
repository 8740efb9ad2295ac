// Stand-in for ZXing's per-format writers under the merged code's names: each checks the (unboxed)
// format and hands the encoding to the real ZXing writer of that format.
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.datamatrix.DataMatrixWriter
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.Code93Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

/**
 * Each encoder turns the unboxed format number into a ZXing BarcodeFormat through
 * UnboxedEnums.ordinal and checks it against its own format. On a mismatch it calls
 * Failures.illegalArgument and returns null. Otherwise it passes the contents and hints to the
 * matching ZXing writer, with width and height 0.
 */
typealias CodeWriter = BarcodeWriter
typealias EncodeException = com.google.zxing.WriterException
typealias EanEncoder = EanWriter

/** The unboxed barcode formats (ordinal + 1) by ordinal and name. */
typealias ProgressIndicator = UnboxedEnums

private fun writeAs(writer: Writer, expected: BarcodeFormat, s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? {
    val format = BarcodeFormat.entries[UnboxedEnums.ordinal(i)]
    if (format != expected) {
        Failures.illegalArgument("Can only encode " + expected.name + ", but got " + format.name)
        return null
    }
    @Suppress("UNCHECKED_CAST")
    return writer.encode(s, format, 0, 0, map as Map<EncodeHintType, *>?)
}

class AztecEncoder(@Suppress("UNUSED_PARAMETER") kind: Int) : BarcodeWriter {
    override fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? = writeAs(AztecWriter(), BarcodeFormat.AZTEC, s, i, map)
}

class CodabarEncoder : BarcodeWriter {
    override fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? = writeAs(CodaBarWriter(), BarcodeFormat.CODABAR, s, i, map)
}

/** The linear writers: kind 0 ITF, 1 Code 128, 2 Code 39, 3 Code 93. */
class LinearEncoder(private val kind: Int) : BarcodeWriter {
    override fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? = when (kind) {
        1 -> writeAs(Code128Writer(), BarcodeFormat.CODE_128, s, i, map)
        2 -> writeAs(Code39Writer(), BarcodeFormat.CODE_39, s, i, map)
        3 -> writeAs(Code93Writer(), BarcodeFormat.CODE_93, s, i, map)
        else -> writeAs(ITFWriter(), BarcodeFormat.ITF, s, i, map)
    }
}

class DataMatrixEncoder(@Suppress("UNUSED_PARAMETER") kind: Int) : BarcodeWriter {
    override fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? = writeAs(DataMatrixWriter(), BarcodeFormat.DATA_MATRIX, s, i, map)
}

class Pdf417Encoder : BarcodeWriter {
    override fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? = writeAs(PDF417Writer(), BarcodeFormat.PDF_417, s, i, map)
}

class QrEncoder(@Suppress("UNUSED_PARAMETER") kind: Int) : BarcodeWriter {
    override fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? = writeAs(QRCodeWriter(), BarcodeFormat.QR_CODE, s, i, map)
}

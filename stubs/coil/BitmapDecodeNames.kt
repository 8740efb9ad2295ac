// Stand-in for Coil 3's BitmapFactory decoder pieces under the names DisposableCallback kind 5 uses: the decoder's
// source and options, the peeking source that records a read error, the EXIF input stream and orientation, the
// extras keys it reads (colour space, premultiplied, max bitmap size), the size with its pixel limits, the
// target-size calculation, the paint it draws a rotated bitmap with, and the decode result. Reading is okio's.
package unnamed

import android.graphics.ColorSpace
import android.graphics.Paint
import android.graphics.drawable.Drawable
import java.io.InputStream
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/** Where a decoder reads its bytes from. */
interface ImageSource {
    fun source(): BufferedSource
}

/** A decoder of [source] for a request resolved to [request]. */
class DecodeHolder(@JvmField val source: ImageSource, @JvmField val request: ImageRequest2)

/** Reads [delegate], keeping the first IOException it throws so that a decode that swallowed it can rethrow it. */
class PeekingSource(delegate: Source) : ForwardingSource(delegate) {
    @JvmField var exception: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long = try {
        super.read(sink, byteCount)
    } catch (e: Exception) {
        exception = e
        throw e
    }
}

/** [source] buffered. */
fun SourceBuffer(source: Source): BufferedSource = source.buffer()

/** [source] as an InputStream ([kind]: the caller's tag). */
@Suppress("UNUSED_PARAMETER")
fun SourceInputStream(source: BufferedSource, kind: Int): InputStream = source.inputStream()

/** An input stream for the EXIF reader: [available] reports what is left, since the reader trusts it. */
class ExifStream(private val delegate: InputStream) : InputStream() {
    private var left = 1 shl 30

    override fun read(): Int = delegate.read().also { left = if (it == -1) 0 else left - 1 }

    override fun read(b: ByteArray, off: Int, len: Int): Int =
        delegate.read(b, off, len).also { left = if (it == -1) 0 else left - it }

    override fun skip(n: Long): Long = delegate.skip(n).also { left -= it.toInt() }

    override fun available(): Int = left

    override fun close() = delegate.close()
}

/** Whether the image is mirrored and by how many degrees it is turned. */
class OrientationInfo(@JvmField val flipped: Boolean, @JvmField val rotation: Int) {
    companion object {
        @JvmField val NONE = OrientationInfo(false, 0)
    }
}

/** The decoder's extras keys (read with ExtrasLookup.getOptionExtra). */
object ColorSpaceKey {
    @JvmField val colorSpace = Extras.Key(null as ColorSpace?)
    @JvmField val premultiplied = Extras.Key(true)
    @JvmField val bitmapConfig = ImageExtras.bitmapConfig
    @JvmField val allowRgb565 = ImageExtras.allowRgb565
}

/** One side of a size: a number of pixels, or left undefined. */
sealed interface SizeDimension

class LimitDimension(@JvmField val value: Int) : SizeDimension

object UndefinedDimension : SizeDimension

/** A size of two sides. */
class SizeRequest(@JvmField val width: SizeDimension, @JvmField val height: SizeDimension)

object SizeKey {
    /** The largest bitmap a decode may produce: 4096 x 4096. */
    @JvmField val maxSize = Extras.Key(SizeRequest(LimitDimension(4096), LimitDimension(4096)))
}

object SizeCalc {
    /**
     * The size to decode a [srcWidth] x [srcHeight] image at: the target's sides (a side of 0 or less is left
     * undefined and takes the source's), the undefined one following the source's aspect ratio, then scaled down
     * (keeping the ratio) to fit [maxSize]'s pixel limits. Packed with the width in the high 32 bits.
     */
    @JvmStatic
    fun computeDstSize(srcWidth: Int, srcHeight: Int, target: TargetSize, scale: coil3.request.ImageRequest.Scale, maxSize: SizeRequest): Long {
        var width = target.width
        var height = target.height
        if (width <= 0 && height <= 0) {
            width = srcWidth; height = srcHeight
        } else if (width <= 0) {
            width = (srcWidth.toLong() * height / srcHeight.coerceAtLeast(1)).toInt()
        } else if (height <= 0) {
            height = (srcHeight.toLong() * width / srcWidth.coerceAtLeast(1)).toInt()
        }
        val maxW = (maxSize.width as? LimitDimension)?.value
        val maxH = (maxSize.height as? LimitDimension)?.value
        var factor = 1.0
        if (maxW != null && width > maxW) factor = minOf(factor, maxW.toDouble() / width)
        if (maxH != null && height > maxH) factor = minOf(factor, maxH.toDouble() / height)
        if (factor < 1.0) {
            width = (width * factor).toInt().coerceAtLeast(1)
            height = (height * factor).toInt().coerceAtLeast(1)
        }
        return (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
    }
}

object SnapshotPaint {
    /** Draws bitmaps filtered. */
    @JvmField val paint = Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
}

/** An image that is a drawable, of the drawable's size. */
class DrawableImage(@JvmField val drawable: Drawable) : coil3.Image {
    override val width: Int get() = drawable.intrinsicWidth
    override val height: Int get() = drawable.intrinsicHeight
}

object DrawableImages {
    @JvmStatic
    fun toImage(drawable: Drawable): coil3.Image = DrawableImage(drawable)
}

/** What a decode gives: the image, and whether it was sampled or scaled down from the source. */
class DecodeResult(@JvmField val image: coil3.Image, @JvmField val isSampled: Boolean)

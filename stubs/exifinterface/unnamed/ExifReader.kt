// Stand-in for androidx.exifinterface's ExifInterface (renamed): reads a JPEG stream's EXIF tags through the platform's reader.
package unnamed

import android.media.ExifInterface
import java.io.InputStream

class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The image's EXIF orientation (1 normal .. 8), or defaultValue when it has none. */
    fun readOrientation(defaultValue: Int): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, defaultValue)
}

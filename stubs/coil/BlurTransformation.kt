// Stand-in for the blur transformation of Coil's transformations add-on: a box blur of the bitmap.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import coil3.transform.Transformation

/**
 * Blurs a bitmap by setting each pixel to the plain mean of each ARGB channel over the
 * (2·radius+1) square around it, clipped at the edges, into a new ARGB_8888 bitmap.
 */
class BlurTransformation(private val context: Context, private val radius: Int = 10) : Transformation() {
    override val cacheKey: String = "BlurTransformation-$radius"

    override suspend fun transform(input: Bitmap): Bitmap {
        val width = input.width
        val height = input.height
        val pixels = IntArray(width * height)
        input.getPixels(pixels, 0, width, 0, 0, width, height)
        val blurred = IntArray(pixels.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (dy in -radius..radius) {
                    val yy = y + dy
                    if (yy < 0 || yy >= height) continue
                    for (dx in -radius..radius) {
                        val xx = x + dx
                        if (xx < 0 || xx >= width) continue
                        val c = pixels[yy * width + xx]
                        a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                    }
                }
                blurred[y * width + x] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(blurred, 0, width, 0, 0, width, height)
        return output
    }
}

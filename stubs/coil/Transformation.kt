// Stand-in for Coil 3's transformation: changes a loaded bitmap before it is shown.
package coil3.transform

import android.graphics.Bitmap

abstract class Transformation {
    /** Tells transformed images apart in a cache. */
    abstract val cacheKey: String

    abstract suspend fun transform(input: Bitmap): Bitmap
}

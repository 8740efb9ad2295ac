// Stand-in for Coil 3 compose's painter pieces under the names SuspendRunner (the painter's execute-to-state step)
// uses: the loader's execute as a suspend call, and an image as a painter for a context.
package unnamed

import android.content.Context

/** Runs a request to its result (the image loader's execute). */
typealias SuspendCall = suspend (LoadRequest) -> ImageResult

/** The image as a painter ([filterQuality]: 1, low, unless given). */
fun coil3.Image.toPainter(context: Context, filterQuality: Int = 1): Painter2 = ImagePainters.of(this, context, filterQuality)

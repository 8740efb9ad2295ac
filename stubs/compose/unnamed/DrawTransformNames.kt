// Stand-in for Compose's draw context under the decompiled code's names: the canvas that a draw transform moves (kept as a matrix; the stand-in renders nothing) and the context holding it with the drawing's size.
package unnamed

import android.graphics.Matrix

/** A canvas as draw transforms move it: each call is applied to [matrix] before what is drawn next. */
class DrawCanvas {
    @JvmField
    val matrix = Matrix()

    fun translate(dx: Float, dy: Float) {
        matrix.preTranslate(dx, dy)
    }

    fun rotate(degrees: Float) {
        matrix.preRotate(degrees)
    }

    fun scale(sx: Float, sy: Float) {
        matrix.preScale(sx, sy)
    }

    private val saved = ArrayList<Pair<FloatArray, OutlinePath?>>()

    /** The path that clips what is drawn next (none: nothing is clipped). */
    @JvmField var clip: OutlinePath? = null

    /** Keeps the transform and clip until the matching restore. */
    fun save() {
        saved.add(Pair(FloatArray(9).also { matrix.getValues(it) }, clip))
    }

    fun restore() {
        val (values, savedClip) = saved.removeAt(saved.size - 1)
        matrix.setValues(values)
        clip = savedClip
    }

    fun clipPath(path: OutlinePath) {
        clip = path
    }
}

/** The canvas a draw scope draws on and its size (packed floats: width high, height low). */
class DrawContextHolder(private val canvas: DrawCanvas, private var size: Long) {
    fun getCanvas(): DrawCanvas = canvas

    fun getSize(): Long = size

    fun setSize(size: Long) {
        this.size = size
    }

    /** The draw transform that moves this context's canvas. */
    @JvmField val transform = TransformHolder(this)

    /** The graphics layer being drawn into, if any. */
    @JvmField var layer: LayerNode? = null
}

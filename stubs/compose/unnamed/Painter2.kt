// Stand-in for Compose's Painter and painterResource: something to draw at a size; the tree names a resource painter by its resource name (nothing is drawn).
package unnamed

/** Where a painter draws: the size, packed as two floats (width high, height low). */
interface PaintScope {
    val size: Long
}

/** A colour filter a painter may be given. */
class PaintColorFilter(val color: Long)

/** Something that draws itself at a size. */
abstract class Painter2 {
    open fun setAlpha(alpha: Float): Boolean = false
    open fun setColorFilter(colorFilter: PaintColorFilter?): Boolean = false
    abstract fun getIntrinsicSize(): Long
    protected abstract fun PaintScope.onDraw()

    /** Draws in scope at size, with alpha and colorFilter applied where the painter takes them. */
    fun draw(scope: PaintScope, size: Long, alpha: Float = 1f, colorFilter: PaintColorFilter? = null) {
        setAlpha(alpha)
        setColorFilter(colorFilter)
        scope.onDraw()
    }
}

/** A drawable resource of the app, by id and name. */
class ResourcePainter(val id: Int, val name: String) : Painter2() {
    override fun getIntrinsicSize(): Long = DpSizeUtil.pack(Float.NaN, Float.NaN)
    override fun PaintScope.onDraw() {}
    override fun equals(other: Any?) = other is ResourcePainter && other.id == id
    override fun hashCode() = id
    override fun toString() = "@drawable/$name"
}

/** Painters of the app's drawables, remembered per resource id (open: screens' bases extend it). */
open class PainterResources {
  companion object {
    @JvmStatic fun painterResource(id: Int, changed: Int, composer: Composer): ResourcePainter {
        val context = composer.consume(AndroidLocals.context) as android.content.Context
        return composer.cache(composer.changed(id)) {
            ResourcePainter(id, runCatching { context.resources.getResourceEntryName(id) }.getOrDefault(id.toString()))
        }
    }
    @JvmStatic fun load(id: Int, changed: Int, composer: Composer) = painterResource(id, changed, composer)
    @JvmStatic fun resource(id: Int, changed: Int, composer: Composer) = painterResource(id, changed, composer)
  }
}

typealias Painters = PainterResources
// ImagePainter is Coil's AsyncImagePainter: its alias is beside it (src/main/java/unnamed/AsyncImagePainter.kt).
typealias RememberHooks = RememberObserver

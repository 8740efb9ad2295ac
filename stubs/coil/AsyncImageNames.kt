// Stand-in for Coil 3's compose AsyncImage internals under their shortened names: the image loader of a context, the model's state, the painters shown while loading, on error and for no data.
package unnamed

import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult

/** The context's local. */
object dl {
    @JvmField val b = AndroidLocals.context
}

/** The image loader of a context. */
object k67 {
    @JvmStatic fun a(context: android.content.Context): ImageLoader = SingletonImageLoader.get(context)
}

/** Whether two models are the same image: equal models are. */
open class l00 {
    open fun equals(self: Any?, other: Any?): Boolean = self == other
}

/** The model equality's local. */
object li4 {
    @JvmField val a = androidx.compose.runtime.staticCompositionLocalOf<l00> { l00() }
}

/** A model with its equality and loader, as the image composable takes it. */
class w00(@JvmField val model: Any?, @JvmField val equality: l00, @JvmField val imageLoader: ImageLoader)

object lb1 {
    @JvmField val a: ContentScale = ContentScale.Fit
    @JvmField val b: ContentScale = ContentScale.Fit
}

/** The image's filter quality: b the default (low). */
object qb8 {
    @JvmField val b: Int = 1
}

/** What an image shows in each state: the loader's result as is (s00.v), or the given painters (h98). */
open class s00 {
    open fun shown(state: String, result: Any?): Any? = result

    companion object {
        @JvmField val v: s00 = s00()
    }
}

/** (placeholder, fallback, error, kind): the placeholder while loading, error on failure, fallback when there is no data. */
class h98(@JvmField val placeholder: Painter2?, @JvmField val fallback: Painter2?, @JvmField val error: Painter2?, @JvmField val kind: Int) : s00() {
    override fun shown(state: String, result: Any?): Any? = when (state) {
        "empty" -> fallback ?: error
        "error" -> error
        "loading" -> placeholder
        else -> result
    }
}

/** The image composable: (model, modifier, transform, onState, alignment, contentScale, clipToBounds, composer, changed, defaults). */
object gi5 {
    @JvmStatic fun c(
        model: w00, modifier: Modifier3, transform: s00, onState: Function1<*, *>?, alignment: Any?, contentScale: ContentScale?,
        clipToBounds: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) {
        val data = model.model
        val shown = if (data == null) {
            transform.shown("empty", null)
        } else {
            val request = data as? ImageRequest ?: ImageRequest.Builder(model.imageLoader.context).data(data).build()
            val result = model.imageLoader.execute(request)
            if (result is SuccessResult) transform.shown("success", result.image) else transform.shown("error", null)
        }
        emitNode("Image", modifier then PainterInfo(shown))
    }
}

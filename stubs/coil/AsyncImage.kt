// Stand-in for Coil 3's AsyncImage: asks the image loader stand-in for the model and shows the result as an image node.
package coil3.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import unnamed.SemanticsElement
import unnamed.emitNode

/** model is an [ImageRequest] or its data (a URL, a resource...); placeholder shows until the image is loaded. */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Any? = null,
    error: Any? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    val request = model as? ImageRequest ?: ImageRequest.Builder(context).data(model).build()
    val result = SingletonImageLoader.get(context).execute(request)
    val shown = if (result is SuccessResult) result.image else error ?: placeholder
    emitNode("Image", modifier then SemanticsElement(description = contentDescription ?: shown?.toString()))
}

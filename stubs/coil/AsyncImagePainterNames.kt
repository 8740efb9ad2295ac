// Stand-in for Coil 3 compose's painter pieces under the names AsyncImagePainter (kept in the tree) and its load block (SwitchSuspendLambda kind 9) use: the painter's states, the request's target and defaults, the transition a result asks for, the dispatcher that runs the load undispatched, and the image as a painter. The stand-in loader decodes nothing, so an image is drawn as nothing of its size.
package unnamed

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Runnable

/** The painter's state: what it shows (its painter, null for none) and why. */
typealias ImageState = SourceProvider

/** The painter a state shows. */
val SourceProvider.painter: Painter2?
    get() = source

/** Nothing asked for yet. */
object EmptyImageState : SourceProvider {
    override fun getSource(): Painter2? = null
    override fun toString() = "Empty"
}

/** Loading, showing the placeholder if there is one. */
data class ImageLoadingState(val painter: Painter2?) : SourceProvider {
    override fun getSource(): Painter2? = painter
    override fun toString() = "Loading(painter=$painter)"
}

/** Loaded: the image as a painter, and the result. */
data class SuccessState(val painter: Painter2, val result: SuccessResult) : SourceProvider {
    override fun getSource(): Painter2 = painter
    override fun toString() = "Success(painter=$painter, result=$result)"
}

/** The names the load block gives the painter's model, results and states. */
typealias PainterInput = ImageRequestInput
typealias PainterLoader = ImageLoader
typealias LoadRequest = ImageRequest
typealias LoadResult = coil3.request.ImageResult
typealias LoadFailure = ErrorResult
typealias LoadError = ErrorResult
typealias PainterState = SourceProvider
typealias PainterSuccess = SuccessState
typealias PainterError = ErrorState
typealias RequestScale = ImageRequest.Scale
typealias RequestPrecision = ImageRequest.Precision

/** The painter's launched load. */
typealias LaunchedJob = kotlinx.coroutines.Job

typealias SnapshotStates = StateFactory

/** Runs the request with the caller's continuation last: the stand-in loader answers at once. */
@Suppress("UNUSED_PARAMETER")
fun ImageLoader.execute(request: ImageRequest, continuation: Continuation<*>): Any? = execute(request)

/** Answers a request in previews (set only there): the state to show. */
interface PreviewHandler {
    fun handle(loader: ImageLoader, request: ImageRequest, continuation: Continuation<*>): Any?
}

/** A size resolver that asks for the image's own size. */
object OriginalSizeResolver

/** Coil images as painters. */
object ImagePainters {
    @JvmStatic
    fun of(image: coil3.Image, context: Context, filterQuality: Int): Painter2 = CoilImagePainter(image)
}

/** An image as a painter: its size; the stand-in draws no pixels. */
class CoilImagePainter(val image: coil3.Image) : Painter2() {
    override fun getIntrinsicSize(): Long =
        if (image.width < 0 || image.height < 0) 9205357640488583168L
        else DpSizeUtil.pack(image.width.toFloat(), image.height.toFloat())

    override fun PaintScope.onDraw() {}

    override fun toString() = "Image(${image.width}x${image.height})"
}

/** The image as a painter, under the load block's name. */
@Suppress("UNUSED_PARAMETER")
fun PainterFactory.toPainter(image: coil3.Image, context: Context, filterQuality: Int): Painter2 =
    ImagePainters.of(image, context, filterQuality)

/** A transition between the state shown and the result. */
interface ImageTransition

/** Fades the result in over [durationMillis]. */
class CrossfadeTransition(val durationMillis: Long) : ImageTransition

/** The result shown at once. */
object NoTransition : ImageTransition

/** Makes the transition for a result. */
interface TransitionFactory {
    fun create(target: Any?, result: coil3.request.ImageResult): ImageTransition
}

/** The keys of a request's extras. */
object TransitionFactoryKey {
    @JvmField val KEY = "coil#transition_factory"
}

object ExactSizeKey {
    @JvmField val KEY = "coil#crossfade_prefer_exact_intrinsic_size"
}

/** The request's extras by key: its transition (a crossfade when the request asks for one) and whether a crossfade keeps the exact size (no). */
object RequestExtras {
    @JvmStatic
    fun get(request: ImageRequest, key: String): Any = when (key) {
        TransitionFactoryKey.KEY -> object : TransitionFactory {
            override fun create(target: Any?, result: coil3.request.ImageResult): ImageTransition =
                if (request.crossfadeMillis > 0) CrossfadeTransition(request.crossfadeMillis.toLong()) else NoTransition
        }
        ExactSizeKey.KEY -> false
        else -> throw IllegalArgumentException("No request extra $key")
    }
}

/** The target a transition is made for: the painter's, which has no view. */
object Globals {
    @JvmField val transitionTarget: Any? = null
}

/**
 * The crossfade from [start] to [end]. The stand-in runs no frames, so the fade is over at once:
 * it shows [end] (the size is the larger of both while the fade would run).
 */
class FadePainter(
    val start: Painter2?,
    val end: Painter2?,
    val contentScale: ScaleMode,
    val duration: kotlin.time.Duration,
    val fadeStart: Boolean,
    val preferExactSize: Boolean,
) : Painter2() {
    override fun getIntrinsicSize(): Long = end?.getIntrinsicSize() ?: start?.getIntrinsicSize() ?: 9205357640488583168L

    override fun PaintScope.onDraw() {
        end?.draw(this, size)
    }
}

/** The result a successful load gives. */
typealias SuccessfulResult = SuccessResult

/** A coroutine dispatcher. */
typealias TaskDispatcher = CoroutineDispatcher

object DispatcherRegistry {
    @JvmField val unconfined: CoroutineDispatcher = Dispatchers.Unconfined
    @JvmField val background: CoroutineDispatcher = Dispatchers.IO
}

object ScopeFactory {
    @JvmStatic fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** A scope's context as it is, for the scope the load runs in. */
class ForwardingContext(private val context: CoroutineContext) : CoroutineContext by context

/** Hands every dispatch on to [dispatcher]. */
class ForwardingDispatcher(private val dispatcher: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}

/** The flow operators under the painter's name. */
typealias FlowAdapters = FlowOps

fun FlowOps.asReadOnly(flow: Any?): kotlinx.coroutines.flow.StateFlow<Any?> = asStateFlow(flow)

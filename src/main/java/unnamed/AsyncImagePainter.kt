/*
 * Loads an image for the current model and draws whichever painter the latest load state carries.
 * Remember hooks drive the lifecycle: onRemembered starts a request in scope, forgetting or
 * abandoning cancels it, and setting a new model restarts it while remembered. Load progress comes
 * back through updateState, for example from RequestTarget.onStart with the placeholder; it
 * transforms the state, publishes it to transformState, puts a crossfade or plain painter into
 * painterState, and moves the remember hooks from the old painter to the new one. onDraw hands the
 * painter in painterState the stored alpha and color filter, and updateRequest fills request
 * defaults before a load.
 */
package unnamed

import android.os.Trace
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

class AsyncImagePainter(
  model: ImageModel?,
) : Painter2(), RememberHooks {

  /**
   * The load started by startRequest; it is replaced on each restart and cancelled when the model
   * becomes null or the painter is forgotten or abandoned.
   */
  var job: LaunchedJob? = null

  val painterState = SnapshotStates.mutableStateOf<Painter2?>(null)

  /**
   * True between onRemembered and onForgotten or onAbandoned; while false, a model change is
   * recorded but starts no request.
   */
  var remembered: Boolean = false

  private var alpha: Float = 1.0f

  private var colorFilter: PaintColorFilter? = null

  lateinit var scope: TaskScope

  var onStateChanged: ((ImageState) -> Unit)? = null

  var contentScale: ScaleMode = ScaleModes.Fit

  // Last size seen while drawing; starts out as the unspecified size.
  var drawSize: Long = 9205357640488583168L

  var filterQuality: Int = 1

  // The preview handler the composition provides (set by rememberAsyncImagePainter; none outside previews).
  var previewHandler: PreviewHandler? = null

  var loader: PainterLoader? = null

  var model: ImageModel? = model
    set(value) {
      if (field != value) {
        field = value
        // A null model cancels the load and is not pushed to requestState, so requestState keeps
        // the last non-null model.
        if (value == null) {
          job?.cancel(null)
          job = null
        } else if (remembered) {
          startRequest()
        }

        if (value != null) {
          requestState.value = value
        }
      }
    }

  /**
   * Starts with the constructor's model, which may be null; after that the model setter pushes
   * only non-null models.
   */
  val requestState = MutableStateFlow(value = model)

  val transformState = MutableStateFlow<ImageState>(value = EmptyImageState)

  val stateFlow = FlowAdapters.asReadOnly(transformState)

  /**
   * Applied to every state updateState receives, before it is stored or used to pick a painter.
   */
  var transform: (imageState: ImageState) -> ImageState = defaultTransform

  /**
   * Clearing remembered means later model changes launch nothing until onRemembered runs again.
   */
  override fun onForgotten() {
    job?.cancel(null)
    job = null
    (painter as? RememberHooks)?.onForgotten()
    remembered = false
  }

  override fun onAbandoned() {
    job?.cancel(null)
    job = null
    (painter as? RememberHooks)?.onAbandoned()
    remembered = false
  }

  override fun onRemembered() {
    Trace.beginSection("AsyncImagePainter.onRemembered")
    try {
      (painter as? RememberHooks)?.onRemembered()

      // scope must be assigned before this point, because startRequest reads the lateinit field.
      startRequest()

      remembered = true
    } finally {
      Trace.endSection()
    }
  }

  /**
   * The value is only stored here and handed to the current painter on each onDraw.
   */
  override fun setAlpha(alpha: Float): Boolean {
    this.alpha = alpha
    return true
  }

  override fun setColorFilter(colorFilter: PaintColorFilter?): Boolean {
    this.colorFilter = colorFilter
    return true
  }

  override fun getIntrinsicSize(): Long {
    // Falls back to the unspecified size when nothing is loaded.
    return painter?.getIntrinsicSize() ?: 9205357640488583168L
  }

  override fun PaintScope.onDraw() {
    // Stays at the unspecified size until the first draw.
    if (size != drawSize) {
      drawSize = size
    }

    painter?.draw(
      scope = this,
      size = size,
      alpha = alpha,
      colorFilter = colorFilter,
    )
  }

  /**
   * Returns a copy of request that targets this painter and fills only the options the caller left
   * undefined: original size, a scale from contentScale, and inexact precision. For example
   * contentScale Inside gives RequestScale.FIT, while any mode other than Fit or Inside gives
   * FILL.
   */
  fun updateRequest(request: LoadRequest, synchronous: Boolean): LoadRequest {
    val builder = LoadRequest.newBuilder(request)
    builder.target = RequestTarget(request, false, this, 7)
    val defined = request.defined
    if (defined.sizeResolver == null) {
      builder.sizeResolver = OriginalSizeResolver
    }
    if (defined.scale == null) {
      val contentScale = contentScale
      builder.scale = if (contentScale != ScaleModes.Fit && contentScale != ScaleModes.Inside) {
        RequestScale.FILL
      } else {
        RequestScale.FIT
      }
    }
    if (defined.precision == null) {
      builder.precision = RequestPrecision.INEXACT
    }
    if (synchronous) {
      // Keep every loading stage on the caller's context.
      val context = EmptyCoroutineContext
      builder.interceptorContext = context
      builder.fetcherContext = context
      builder.decoderContext = context
    }
    return builder.build()
  }

  /**
   * Does nothing without a model. Both branches start UNDISPATCHED, so the load block begins on
   * the calling thread at once and reaches a dispatcher only after its first suspension.
   */
  private fun startRequest() {
    val model = this.model ?: return
    val scope = this.scope
    val block = PainterLoadBlock(this, model, null, 9)
    val context = scope.coroutineContext
    val dispatcher = context[ContinuationInterceptor] as? TaskDispatcher
    // A dispatcher from the scope is wrapped in ForwardingDispatcher and run in a fresh scope over
    // ForwardingContext; a missing or unconfined one falls back to launching in scope itself with
    // the unconfined dispatcher.
    val newJob = if (dispatcher != null && dispatcher != DispatcherRegistry.unconfined) {
      KotlinExt.launch(
        ScopeFactory.create(ForwardingContext(scope.coroutineContext)),
        ForwardingDispatcher(dispatcher),
        StartMode.UNDISPATCHED,
        block,
      )
    } else {
      KotlinExt.launch(scope, DispatcherRegistry.unconfined, StartMode.UNDISPATCHED, block)
    }
    // The old job is cancelled only after the new one exists, so job is never left empty during a
    // restart.
    job?.cancel(null)
    job = newJob
  }

  /**
   * Builds the painter to show from the transformed state: a FadePainter when the result's request
   * yields a CrossfadeTransition, otherwise the state's own painter, and finally reports the state
   * to onStateChanged.
   */
  fun updateState(state: ImageState) {
    val previous = transformState.value
    val current = transform(state)
    transformState.value = current
    val contentScale = contentScale
    val result = when (current) {
      is SuccessState -> current.result
      is ErrorState -> current.result
      else -> null
    }
    val crossfadePainter: Painter2? = if (result == null) {
      null
    } else {
      val transition = (RequestExtras.get(result.request, TransitionFactoryKey.KEY) as TransitionFactory)
        .create(Globals.transitionTarget, result)
      if (transition is CrossfadeTransition) {
        val previousPainter = previous.painter
        // The fade starts from the old painter only when the previous state was loading, such as a
        // placeholder; from any other state it starts from nothing.
        val startPainter = if (previous !is ImageLoadingState) null else previousPainter
        val endPainter = current.painter
        val duration = KotlinExt.toDuration(transition.durationMillis, TimeScale.MILLISECONDS)
        // Requested for error results and for successful ones whose placeholder was not cached.
        val fadeStart = result !is SuccessfulResult || !result.placeholderCached
        val preferExactSize = RequestExtras.get(result.request, ExactSizeKey.KEY) as Boolean
        FadePainter(startPainter, endPainter, contentScale, duration, fadeStart, preferExactSize)
      } else {
        null
      }
    }
    painterState.value = crossfadePainter ?: current.painter

    // On a painter swap the outgoing one gets onForgotten and the incoming one onRemembered,
    // keeping their hooks paired.
    if (previous.painter !== current.painter) {
      (previous.painter as? RememberHooks)?.onForgotten()
      (current.painter as? RememberHooks)?.onRemembered()
    }

    onStateChanged?.invoke(current)
  }

  val painter: Painter2?
    get() = painterState.value

  companion object {
    @JvmField
    val defaultTransform: (ImageState) -> ImageState = SharedLambda(12) as (ImageState) -> ImageState
  }
}

/** The painter under the name ContentLambda2 and SwitchSuspendLambda call it by. */
typealias ImagePainter = AsyncImagePainter

/** The request's target by [kind]: 7, a painter's, which shows the placeholder while its load runs. */
class RequestTarget(
  private val request: coil3.request.ImageRequest,
  private val flag: Boolean,
  private val owner: Any?,
  @JvmField val kind: Int,
) : coil3.request.ImageRequest.Target {
  /**
   * Wraps the placeholder, if any, into a painter with the owner's filterQuality and publishes a
   * loading state; without a placeholder the loading state carries a null painter.
   */
  override fun onStart(placeholder: coil3.Image?) {
    when (kind) {
      7 -> {
        val painter = owner as AsyncImagePainter
        painter.updateState(ImageLoadingState(placeholder?.let { ImagePainters.of(it, request.context, painter.filterQuality) }))
      }
      else -> throw IllegalArgumentException("No request target of kind $kind")
    }
  }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Told how far something went (0..1). */
interface ProgressListener {
    fun onProgress(d: Double)
}

/**
 * The gifts' watching-bonus section: its state, how far the rewarded watching went, and the
 * callbacks of its dialog.
 */
open class ProgressViewModel(
    @JvmField val scope: CoroutineScope,
    @JvmField val setLoading: (Boolean) -> Unit,
    @JvmField val onDismiss: () -> Unit,
) {
    @JvmField
    val stateHolder = StateHolder<Any?>(null)

    /** How far the watching went (0..1). */
    @JvmField
    val progress = MutableStateFlow(0.0)
}

/** Records the progress on the view model. */
class ProgressUpdateTask(
    private val viewModel: ProgressViewModel,
    private val value: Double,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.progress.value = value
    }
}

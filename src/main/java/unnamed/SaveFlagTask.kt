package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The split-tests screen's view model, as its screen names it. */
typealias SplitTestsViewModel = SplitFlagsState

/** Saves the value that the split-tests screen forced for the flag [key] on this device. */
class SaveFlagTask(
    private val viewModel: SplitFlagsState,
    private val key: String,
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.environment.setForced(key, value)
    }
}

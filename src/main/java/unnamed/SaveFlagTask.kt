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

/** Clears every value that the split-tests screen forced on this device. */
class ResetFlagsTask(
    private val viewModel: SplitFlagsState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.environment.clearForced()
    }
}

/** The flags with the override of [key] (every flag's, for a null key) set to [value] (null: not overridden). */
fun FlagsState.withOverride(key: String?, value: Boolean?): FlagsState =
    FlagsState(ArrayList(flags.map { if (key == null || it.name == key) it.copy(override = value) else it }))

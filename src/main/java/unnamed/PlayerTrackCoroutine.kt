package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The daily check-in's work: kind 0 claims the day's bonus and shows the congratulations dialog
 * with the coins it paid; kind 1 (once that dialog is closed) loads the check-in config again, so
 * the claimed day and the next claim's time show, and tells the host of the fresh config (onReset).
 */
class PlayerTrackCoroutine(
    private val viewModel: PlayerTrackViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) claim() else reload()
    }

    private suspend fun claim() {
        val result = try {
            viewModel.api.applyGiftInfinityCheckin()
        } catch (e: Exception) {
            viewModel.setLoading(false)
            viewModel.onFailure()
            return
        }
        viewModel.setLoading(false)
        viewModel.stateHolder.reduce { it.copy(dialog = ConfirmDialogState(result.reward)) }
    }

    private suspend fun reload() {
        val config = try {
            viewModel.api.getGiftConfigV2().header
        } catch (e: Exception) {
            null
        }
        if (config == null) {
            viewModel.onFailure()
            return
        }
        viewModel.stateHolder.reduce { PlayerTrackViewModel.withConfig(it, config) }
        viewModel.onReset()
    }
}

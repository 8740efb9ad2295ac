package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The daily check-in's work: kind 0 claims the day's bonus and shows the congratulations dialog
 * with the coins it paid (the offer to double them with an ad while the check-in's ad offer is open);
 * kind 1 (once that dialog is closed) loads the check-in config again, so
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
        val ad = viewModel.state.checkIn.adConfig
        // While an ad may double the claimed reward, the dialog offers it (ClaimErrorDialogState),
        // over the check-in as it is now (its close reloads nothing) and with the balance read again.
        val config = if (ad != null && ad.shown < ad.limit) fresh() else null
        viewModel.setLoading(false)
        if (config?.adConfig != null && config.adConfig.shown < config.adConfig.limit) {
            viewModel.stateHolder.reduce { DailyCheckInState(config, ClaimErrorDialogState(result.reward)) }
            viewModel.onReset()
            return
        }
        viewModel.stateHolder.reduce { it.copy(dialog = ConfirmDialogState(result.reward)) }
    }

    private suspend fun fresh(): CheckInConfig? = try {
        viewModel.api.getGiftConfigV2().header
    } catch (e: Exception) {
        null
    }

    private suspend fun reload() {
        val config = fresh()
        if (config == null) {
            viewModel.onFailure()
            return
        }
        viewModel.stateHolder.reduce { PlayerTrackViewModel.withConfig(it, config) }
        viewModel.onReset()
    }
}

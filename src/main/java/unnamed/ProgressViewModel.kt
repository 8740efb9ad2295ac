package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Told how far something went (0..1). */
interface ProgressListener {
    fun onProgress(d: Double)
}

/**
 * The gifts' watching-bonus section: its state (the bonus config, the coins of a claim while its
 * dialog shows, a reload after the dialog), how far the rewarded watching went, and the callbacks
 * of its dialog. Claims and reloads go through [api]; a claim that fails calls [onFailure] (the gifts
 * screen's error dialog).
 */
open class ProgressViewModel(
    @JvmField val scope: CoroutineScope,
    @JvmField val setLoading: (Boolean) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    initialConfig: WatchingBonusConfig,
    @JvmField val api: DemandApi,
    @JvmField val onFailure: () -> Unit,
) {
    @JvmField
    val stateHolder = StateHolder(ProgressState(initialConfig, null, false))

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

/**
 * The watching-bonus section's state: its config, the coins the last claim paid (its dialog shows
 * while set) and whether the config is being loaded again.
 */
data class ProgressState(
    @JvmField val config: WatchingBonusConfig,
    @JvmField val claimedBonus: Int?,
    @JvmField val isReloading: Boolean,
) {
    companion object {
        /** The copy as Java callers make it: each bit of [mask] keeps that field of [state] (1 config, 2 claimedBonus, 4 isReloading). */
        @JvmStatic
        fun copy(state: ProgressState, config: WatchingBonusConfig?, claimedBonus: Int?, isReloading: Boolean, mask: Int): ProgressState =
            ProgressState(
                if (mask and 1 != 0) state.config else config!!,
                if (mask and 2 != 0) state.claimedBonus else claimedBonus,
                if (mask and 4 != 0) state.isReloading else isReloading,
            )
    }
}

/**
 * The watching bonus's work: kind 0 claims the bonus (the dialog then shows the coins it paid);
 * kind 1 loads the bonus config again after the dialog closed.
 */
class ProgressCoroutine(
    private val viewModel: ProgressViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val result = runCatching { viewModel.api.applyGiftWatching() }.getOrNull()
            viewModel.setLoading(false)
            if (result != null) {
                viewModel.stateHolder.reduce { it.copy(config = result.config, claimedBonus = result.bonus) }
            } else {
                viewModel.onFailure()
            }
        } else {
            val config = runCatching { viewModel.api.getGiftConfigV2().footer }.getOrNull()
            viewModel.stateHolder.reduce { it.copy(config = config ?: it.config, isReloading = false) }
        }
    }
}

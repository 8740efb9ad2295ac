package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The gifts screen's daily check-in: the backend's check-in config (the days and their bonuses,
 * when the next claim opens, the ad that doubles a bonus) and the dialog it shows. It loads its
 * config when made, telling its host about loading ([setLoading]), a fresh config ([onReset]) and
 * a failed load ([onFailure]); [trackQueue] sends what it tracked, in order. Claiming the day's
 * bonus goes through [api]; doubling it shows a rewarded ad from [adManager] (the test unit while
 * [debugFlags] ask for test ads); when the wait for the next claim ends, [onDismiss] tells the host.
 * [tracker] reports the check-in's ad requests.
 */
class PlayerTrackViewModel(
    initialConfig: CheckInConfig,
    @JvmField val syncManager: CheckInLoader,
    @JvmField val trackQueue: MessageRouter,
    @JvmField val setLoading: (Boolean) -> Unit,
    @JvmField val onReset: () -> Unit,
    @JvmField val onFailure: () -> Unit,
    @JvmField val api: DemandApi,
    @JvmField val adManager: AdManager,
    @JvmField val debugFlags: DebugFlagStore,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val tracker: VariantHolder,
) : KeyedComponent<DailyCheckInState>(DailyCheckInState(initialConfig, null)) {

    init {
        setLoading(true)
        CoroutineBuilders.launch(scope, null, null, SuspendLambda2(this, null, 0), 3)
        CoroutineBuilders.launch(scope, null, null, SuspendLambda2(this, null, 1), 3)
    }

    companion object {
        /** [state] with the check-in config that the backend gave. */
        @JvmStatic
        fun withConfig(state: DailyCheckInState, config: CheckInConfig): DailyCheckInState = state.copy(checkIn = config)
    }
}

/** Loads the daily check-in config from the backend. */
class CheckInLoader(private val api: DemandApi) {
    /**
     * For a caller that passes its own continuation: the config, or an [OperationFailure], when
     * the answer is at hand; else COROUTINE_SUSPENDED, and [continuation] is resumed with the
     * answer boxed in an [OperationResult].
     */
    fun load(continuation: Continuation<Any?>): Any? {
        val boxing = Continuation<Any?>(continuation.context) { result ->
            continuation.resumeWith(result.map { OperationResult(it) })
        }
        return CoroutineBuilders.callSuspending(boxing) { fetch() }
    }

    private suspend fun fetch(): Any = try {
        api.getGiftConfigV2().header ?: OperationFailure(IllegalStateException("No daily check-in"))
    } catch (e: Exception) {
        OperationFailure(e)
    }
}

/** A queue of messages (suspending sends) that are sent one after the other when drained. */
class MessageRouter {
    private val queue = java.util.concurrent.ConcurrentLinkedQueue<suspend () -> Unit>()

    fun post(message: suspend () -> Unit) {
        queue.add(message)
    }

    /** For a caller that passes its own continuation: sends every queued message, in order. */
    fun drain(continuation: Continuation<Any?>): Any? = CoroutineBuilders.callSuspending(continuation) {
        while (true) {
            val message = queue.poll() ?: break
            message()
        }
    }
}

/*
 * Runs one of many short suspend blocks chosen by a case number, for example posting a log batch
 * over HTTP, editing stored preferences, swapping a single running job, or updating view model
 * state. A caller invokes the instance with an argument and a continuation; create builds a fresh
 * copy holding the two objects the chosen block needs, then invokeSuspend switches on caseIndex to
 * run that block. Most blocks that change UI state do it with a read-copy-compare-and-set loop on
 * a StateFlowCell, retrying until no other writer changed the value in between. Each block returns
 * its result directly: Unit, a Boolean, a stored value or a wrapped outcome.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.CancellationException

/**
 * Several suspend blocks compiled into one class; [caseIndex] selects the block that runs.
 * [receiver] holds either a captured object or the block's own argument, [captured] the other capture.
 */
class SuspendTaskLambda : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and copied by create, so a new instance always runs the same block as
     * the one it came from.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because create fills it with the call argument after constructing the new instance.
     */
    @JvmField
    var receiver: Any?

    @JvmField
    val captured: Any?

    constructor(receiver: Any?, captured: Any?, completion: TaskContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Leaves receiver null; create then sets it to the block's argument.
     */
    constructor(captured: Any?, completion: TaskContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = null
        this.captured = captured
    }

    /**
     * Builds the instance that actually runs, so the receiver stored here is never overwritten by
     * a call.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return when (caseIndex) {
            // These blocks capture two objects and ignore their argument
            0, 1, 2, 10, 15, 16, 19, 20, 21 -> SuspendTaskLambda(receiver, captured, completion, caseIndex)
            else -> {
                // The value becomes receiver, so in blocks such as 5 or 9 the receiver is the
                // preferences object handed to the block.
                val task = SuspendTaskLambda(captured, completion, caseIndex)
                task.receiver = value
                task
            }
        }
    }

    /**
     * Each call runs on a new instance from create, started with Unit as its resume value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as TaskContinuation) as SuspendTaskLambda).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        ResultSupport.throwOnFailure(result)
        // Case numbers not listed below fall through to the final branch.
        when (caseIndex) {
            0 -> {
                val uploader = receiver as LogUploader
                val entries = captured as List<*>
                var connection: HttpURLConnection? = null
                // Every failure, including a bad status code, becomes an OutcomeFailure value
                // instead of being thrown to the caller.
                val outcome: Any? = try {
                    // The batch is encoded to JSON with the uploader's encoder and sent as UTF-8
                    // bytes.
                    val body = (uploader.json as JsonEncoder).encode(LogBatch(entries)).toByteArray(Charsets.UTF_8)
                    // The connection is wrapped by Firebase Performance instrumentation before it
                    // is cast to HttpURLConnection.
                    val opened = FirebasePerfUrlConnection.instrument(URL("https://logs.collector.example/logs").openConnection()) as URLConnection
                    val http = opened as HttpURLConnection
                    http.requestMethod = "POST"
                    http.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    http.doOutput = true
                    http.connect()
                    // Only a connected connection is closed afterwards
                    connection = http
                    val stream: OutputStream = BufferedOutputStream(http.outputStream)
                    stream.write(body)
                    stream.flush()
                    // The body is closed before responseCode is read, so the full request is sent
                    // before the status is awaited.
                    stream.close()
                    // For example, 200 and 413 give Unit, while 500 gives a failure whose message
                    // carries the code and the server's message.
                    val responseCode = http.responseCode
                    // 413 counts as delivered as well
                    if (responseCode != 200 && responseCode != 413) {
                        OutcomeFailure(RuntimeException("Code: " + responseCode + " message: " + http.responseMessage))
                    } else {
                        Unit
                    }
                } catch (e: Exception) {
                    // The exception is printed as well as returned, so it also shows in the log.
                    e.printStackTrace()
                    OutcomeFailure(e)
                } finally {
                    connection?.disconnect()
                }
                // Both success (Unit) and failure are wrapped in the same Outcome type.
                return Outcome(outcome)
            }
            1 -> {
                val owner = receiver as StorageClient
                val fallback = captured as String
                // Returns the stored value for key 3, or the captured fallback string when storage
                // gives null.
                return owner.storage.read(3) ?: fallback
            }
            2 -> {
                // The state is read when the block runs, so the action fires only if the latest
                // value is completed.
                if (((captured as ValueState).value as AuthState).completed) {
                    (receiver as NavigationAction).invoke()
                }
                return Unit
            }
            3 -> {
                val scope = receiver as TaskScope
                val runner = captured as SingleJobRunner
                // Takes the current job out of the slot and hands it to the restart block, which
                // receives it as its first argument.
                val previous = runner.activeJob.getAndSet(null) as JobHandle?
                val activeJob = runner.activeJob
                // Launches the new job before trying to store it.
                val job = CoroutineBuilders.launch(scope, null, null, JobRestartLambda(previous, runner, null, 24), 3)
                // Store the new job unless another one was stored meanwhile
                while (true) {
                    // Succeeds only while the slot is still empty; if the slot is empty again
                    // after a failed attempt, the loop retries.
                    if (activeJob.compareAndSet(null, job)) {
                        return true
                    }
                    // Another caller stored its job first, so this one reports false and keeps its
                    // own job out of the slot.
                    if (activeJob.get() != null) {
                        return false
                    }
                }
            }
            4 -> {
                val target = receiver as EpisodeTarget
                // For example, a target index of 3 against a captured index of 5 gives true; any
                // target that is not an EpisodeIndex gives false.
                return target is EpisodeIndex && target.index <= (captured as EpisodeIndex).index
            }
            5 -> {
                val preferences = receiver as androidx.datastore.preferences.core.MutablePreferences
                // Keys are collected first and removed in a second loop, so the map is not edited
                // while its key set is being iterated.
                val forced = ArrayList<PreferenceKey>()
                for (key in preferences.asMap().keys) {
                    // The prefix match is case-sensitive.
                    if ((key as PreferenceKey).name.startsWith("debug_force_", false)) {
                        forced.add(key)
                    }
                }
                for (key in forced) {
                    preferences.remove(key)
                }
                return Unit
            }
            6 -> {
                // Passes the deep link's value, media source and campaign id to record, along with
                // the fixed tag "af".
                val deepLink = receiver as AppsFlyerDeepLink
                (captured as ProductSync).record(deepLink.deepLinkValue, "af", deepLink.mediaSource, deepLink.campaignId)
                return Unit
            }
            7 -> {
                val holder = receiver as ModelStateHolder
                // Nothing happens unless the holder's key is ModelKeys.ACTIVE and the view model
                // is still marked running.
                if (holder.key == ModelKeys.ACTIVE) {
                    val viewModel = captured as FullAccessSubsViewModel
                    if (viewModel.isRunning) {
                        // Clearing the flag before launching means a second trigger finds
                        // isRunning false and launches nothing more.
                        viewModel.isRunning = false
                        val flow = viewModel.stateContainer.flow as StateFlowCell
                        // The copy is rebuilt from the freshly read value on each retry, so
                        // updates from other writers are not lost.
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(current, PaywallState.copyWith(current as PaywallState, false, true, null, false, null, null, 125)))
                        // The purchase-state block starts only after the state has been updated.
                        CoroutineBuilders.launch(viewModel.scope, null, null, PurchaseStateLambda(viewModel, null, 0), 3)
                    }
                }
                return Unit
            }
            8 -> {
                val scope = receiver as TaskScope
                val context = scope.coroutineContext
                val block = captured as Function0<*>
                try {
                    val threadState = InterruptibleThreadState()
                    // Registers threadState as a completion handler on the scope's job before the
                    // blocking call starts.
                    threadState.cancelHandle = JobSupport.invokeOnCompletion(JobSupport.jobOf(context), true, threadState)
                    while (true) {
                        val state = InterruptibleThreadState.STATE.get(threadState)
                        // State 0 is followed by a compare-and-set; states 2 and 3 go straight to
                        // the call.
                        if (state == 0) {
                            if (!InterruptibleThreadState.STATE.compareAndSet(threadState, 0, 0)) {
                                continue
                            }
                        } else if (state != 2 && state != 3) {
                            // Any other state is reported as invalid, and the block then throws.
                            InterruptibleThreadState.invalidState(state)
                            throw NullPointerException()
                        }
                        try {
                            // Runs the captured block on the current thread and returns its
                            // result.
                            return block.invoke()
                        } finally {
                            // Runs whether the block returns or throws.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during the call is rethrown as a CancellationException, with
                    // the InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            // Applies the captured edit function to the preferences passed in as the argument.
            9 -> {
                (captured as Function1<Any?, Any?>).invoke(receiver as androidx.datastore.preferences.core.MutablePreferences)
                return Unit
            }
            10 -> {
                val viewModel = receiver as SettingsViewModel2
                val controller = (captured as ValueState).value as ControllerState
                // The change tracker is reset before the dialog state is replaced.
                viewModel.changeTracker.reset()
                val flow = viewModel.uiState.flow as StateFlowCell
                // The new dialog state holds the controller and records whether that controller is
                // not a QueueableTask.
                do {
                    val current = flow.value
                } while (!flow.compareAndSet(current, DialogState.copy(current as DialogState, controller, null, false, controller !is QueueableTask, false, 22)))
                return Unit
            }
            11 -> {
                val uiState = (captured as SettingsViewModel2).uiState
                val direction = receiver as ScrollDirection
                // Ordinal 0 sets the copied state's flag to true and ordinal 1 sets it to false;
                // both keep everything else from the current value.
                when (direction.ordinal) {
                    0 -> {
                        val flow = uiState.flow as StateFlowCell
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(current, DialogState.copy(current as DialogState, null, null, true, false, false, 27)))
                    }
                    1 -> {
                        val flow = uiState.flow as StateFlowCell
                        do {
                            val current = flow.value
                        } while (!flow.compareAndSet(current, DialogState.copy(current as DialogState, null, null, false, false, false, 27)))
                    }
                    else -> {
                        // Any other direction is reported as unmatched and the block returns null.
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
                return Unit
            }
            // This block always ends by throwing
            12 -> throw NullPointerException()
            13 -> {
                // Pushes a reducer built from the request's value into the view model's state
                // store.
                val request = receiver as UserRequest
                (captured as EpisodeOpenViewModel).stateStore.update(StateReducer(request.value, 18))
                return Unit
            }
            // Writes true under the captured flag's key into the preferences passed as the
            // argument.
            14 -> {
                (receiver as androidx.datastore.preferences.core.MutablePreferences).set((captured as PreferenceFlag).key, true)
                return Unit
            }
            15 -> {
                // Same check as block 2, applied to a SettingsState.
                if (((captured as ValueState).value as SettingsState).completed) {
                    (receiver as NavigationAction).invoke()
                }
                return Unit
            }
            // Wraps the captured string in a StreamLink and hands it to the callback.
            16 -> {
                (receiver as StringCallback).invoke(StreamLink(captured as String))
                return Unit
            }
            17 -> {
                val keys = (receiver as PreferenceSnapshot).asMap().keys
                // The list is pre-sized from the key collection, with 10 as the default size.
                val names = ArrayList<String>(CollectionSizes.sizeOrDefault(keys, 10))
                for (key in keys) {
                    names.add((key as PreferenceKey).name)
                }
                val required = captured as Set<*>
                // The shared empty set always matches
                if (required === emptySet<Any?>()) {
                    return true
                }
                // Gives true when at least one required name is missing; for example, required
                // {"a","b"} against stored names ["a"] gives true.
                return required.any { !names.contains(it as String) }
            }
            18 -> {
                // Acts only when playback has reached its end, that is, when position equals
                // duration.
                val progress = receiver as PlaybackProgress?
                if (progress != null && progress.position == progress.duration) {
                    val viewModel = captured as EpisodePlayerViewModel
                    val state = viewModel.state as PagerState
                    var episode: EpisodeInfo? = null
                    // The episode is looked up at the current index; getOrNull gives null when the
                    // index is out of range.
                    val index = state.currentIndex
                    if (index != null) {
                        val episodes = state.episodes
                        if (episodes != null) {
                            episode = episodes.getOrNull(index)
                        }
                    }
                    if (episode != null) {
                        val currentIndex = (viewModel.state as PagerState).currentIndex
                        if (currentIndex != null) {
                            val episodes = (viewModel.state as PagerState).episodes
                            if (episodes != null) {
                                val next = currentIndex + 1
                                // For example, current index 1 with 3 episodes moves to 2; at
                                // index 2 the state is left unchanged.
                                if (next < episodes.size) {
                                    val flow = viewModel.uiState.flow as StateFlowCell
                                    do {
                                        val current = flow.value
                                    } while (!flow.compareAndSet(current, PagerState.copy(current as PagerState, false, false, null, next, null, 23)))
                                }
                            }
                        }
                        // Sent even when there is no next episode, and it carries the URL of the
                        // episode found before the index moved.
                        viewModel.send(viewModel.events, Pair(StreamLink(episode.videoUrl), false))
                    }
                }
                return Unit
            }
            // Registers the captured listener on the bus's primary list.
            19 -> {
                (receiver as EventBus2).primaryListeners.add(captured as PrimaryListener)
                return Unit
            }
            // Registers the captured listener on the bus's secondary list.
            20 -> {
                (receiver as EventBus2).secondaryListeners.add(captured as SecondaryListener)
                return Unit
            }
            21 -> {
                // Same check as block 2, applied to a PromptState.
                if (((captured as ValueState).value as PromptState).completed) {
                    (receiver as ActionRunnable2).invoke()
                }
                return Unit
            }
            22 -> {
                val scope = receiver as TaskScope
                val viewModel = captured as SubscriptionPageViewModel
                // All three loads start before the controller is built, so they run alongside it;
                // AwaitResultsFunction receives their handles.
                val first = CoroutineBuilders.async(scope, null, SubscriptionLoadTask(viewModel, null, 0), 3)
                val second = CoroutineBuilders.async(scope, null, SubscriptionLoadTask(viewModel, null, 1), 3)
                val third = CoroutineBuilders.async(scope, null, SubscriptionLoadTask(viewModel, null, 2), 3)
                // The three handlers differ only by the index passed with the view model.
                val controller = viewModel.controllerFactory.create(
                    viewModel.placement,
                    SyncMode.DEFAULT,
                    AwaitResultsFunction(viewModel, first, second, third, 9),
                    SubscriptionEventHandler(viewModel, 0),
                    SubscriptionEventHandler(viewModel, 1),
                    SubscriptionEventHandler(viewModel, 2)
                )
                val flow = viewModel.uiState.flow as StateFlowCell
                do {
                    val current = flow.value
                    // The updated state is recomputed on every retry, from whatever value was
                    // current at that moment.
                    val updated = SubscriptionState.copy(current as SubscriptionState, false, false, controller, null, null, null, 59)
                } while (!flow.compareAndSet(current, updated))
                // The controller is attached only after it has been published in the UI state.
                viewModel.attach(controller)
                return Unit
            }
            23 -> {
                val progress = receiver as PlaybackProgress?
                if (progress != null && progress.position == progress.duration) {
                    val viewModel = captured as MovieRecommendationsViewModel
                    val items = (viewModel.state as RecommendationsState).items
                    if (items != null) {
                        // For example, selected index 2 with 5 items moves to 3; at index 4
                        // nothing changes.
                        val next = (viewModel.state as RecommendationsState).selectedIndex + 1
                        if (next < items.size) {
                            val flow = viewModel.uiState.flow as StateFlowCell
                            do {
                                val current = flow.value
                            } while (!flow.compareAndSet(current, RecommendationsState.copy(current as RecommendationsState, false, false, null, next, 15)))
                        }
                    }
                }
                return Unit
            }
            24 -> {
                val request = receiver as UserRequest
                (captured as ItemListViewModel).submit(request.key, request.value)
                return Unit
            }
            else -> {
                // The final branch handles every case number not matched above.
                val purchase = receiver as PaywallState
                val flow = (captured as TrialPaywallViewModel).uiState.flow as StateFlowCell
                do {
                    val current = flow.value
                    // The flag in the new state is true only when the offer and its details are
                    // both non-null.
                    val product = purchase.offer
                } while (!flow.compareAndSet(current, PlayerState4.copy(current as PlayerState4, false, false, null, product?.details != null, 7)))
                return Unit
            }
        }
    }
}

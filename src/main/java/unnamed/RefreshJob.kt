/*
 * Runs one of thirty suspend bodies, chosen by the integer kind, and each body works on the single
 * captured object given to the constructor. A caller builds a job with a receiver and a kind.
 * invoke then receives a scope and a continuation, create clones the job with the same receiver
 * and kind, and invokeSuspend sends control to the matching private body. Every multi-step body is
 * a resumable state machine: label 0 starts the work, label is set to the next resume point before
 * each suspending call, and a later resume with that label jumps to the code after that call.
 * Results of suspending calls arrive as p1 on resume, and throwOnFailure rethrows any failure
 * before work continues. Kind 16 stands apart: it uses label as a target index and finishes in one
 * step.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import android.net.Uri
import androidx.work.impl.workers.ConstraintTrackingWorker
import java.io.Serializable
import java.time.Instant
import java.util.Collections
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import unnamed.EpisodeStreamOwner as EpisodeViewModel
import unnamed.ExclusiveQueue as WorkQueue
import unnamed.NonNullCollector as CollectorAdapter
import unnamed.OwnerCollector as ValueCollector
import unnamed.PairedFlow as CombinedFlow
import unnamed.PlaylistSourceHolder as SourceHolder
import unnamed.ProfileLinkViewModel as ProfileViewModel
import unnamed.RefreshBlock as SuspendBlock
import unnamed.RefreshTask as BackgroundTask
import unnamed.RefreshableFeed as FeedViewModel
import unnamed.RenewalStore as SubscriptionStore
import unnamed.SectionGroup as GroupItem
import unnamed.SectionVideo as VideoItem
import unnamed.SessionFlowStore as SessionStore
import unnamed.StoredConfigSource as ConfigStore
import unnamed.SubscriptionStatusService as StatusService
import unnamed.SubscriptionStatusViewModel as SubscriptionViewModel
import unnamed.SuspendTaskHolder as TaskHolder

/**
 * Suspend block shared by several screens: [kind] selects the body that runs and
 * [captured] is the object that body works on. [label] holds the resume point; for
 * kind 16 it carries the target item index instead.
 */
class RefreshJob(
    @JvmField val captured: Any?,
    cont: Continuation?,
    @JvmField val kind: Int
) : SuspendLambda(2, cont), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. It is 0 before the first run and 1 or 2 after a
     * suspension in the running body. For kind 16 it holds the scroll target index instead and is
     * never advanced.
     */
    @JvmField
    var label: Int = 0

    /**
     * Secondary constructor used only for kind 16. It parks the target index in label so that
     * create can copy it into the fresh job.
     */
    constructor(state: ListScrollState, target: Int, cont: Continuation?) : this(state, cont, 16) {
        label = target
    }

    /**
     * Builds a fresh job for a new run. It casts the captured object to the type its kind expects,
     * so a wrong receiver fails here with a ClassCastException rather than inside the body. The
     * value argument is ignored. Any kind outside 0..28 falls through to the consent body with
     * kind 29.
     */
    override fun create(value: Any?, cont: Continuation?): Continuation {
        val receiver = captured
        return when (kind) {
            0 -> RefreshJob(receiver as AdsStarter, cont, 0)
            1 -> RefreshJob(receiver as SessionBinder, cont, 1)
            2 -> RefreshJob(receiver as ConstraintTrackingWorker, cont, 2)
            3 -> RefreshJob(receiver as DelayedAction?, cont, 3)
            4 -> RefreshJob(receiver as TextFetcher, cont, 4)
            5 -> RefreshJob(receiver as CounterScreen, cont, 5)
            6 -> RefreshJob(receiver as SectionViewModel, cont, 6)
            7 -> RefreshJob(receiver as EpisodeViewModel, cont, 7)
            8 -> RefreshJob(receiver as TickerScreen, cont, 8)
            9 -> RefreshJob(receiver as QueueOwner, cont, 9)
            10 -> RefreshJob(receiver as TransformedFlow<*>, cont, 10)
            11 -> RefreshJob(receiver as PendingFlow, cont, 11)
            12 -> RefreshJob(receiver as BackgroundTask, cont, 12)
            13 -> RefreshJob(receiver as FeedViewModel, cont, 13)
            14 -> RefreshJob(receiver as ProfileViewModel, cont, 14)
            15 -> RefreshJob(receiver as ConfigStore, cont, 15)
            // Kind 16 goes through the secondary constructor so the target index held in label
            // carries over. Every other kind starts with label 0.
            16 -> RefreshJob(receiver as ListScrollState, label, cont)
            17 -> RefreshJob(receiver as DualHolder, cont, 17)
            18 -> RefreshJob(receiver as FrameDriver, cont, 18)
            19 -> RefreshJob(receiver as TaskHolder, cont, 19)
            20 -> RefreshJob(receiver as LoadingIndicator, cont, 20)
            21 -> RefreshJob(receiver as FloatAnimator, cont, 21)
            22 -> RefreshJob(receiver as LayoutScheduler, cont, 22)
            23 -> RefreshJob(receiver as SwitchScreen, cont, 23)
            24 -> RefreshJob(receiver as MovieDetailsViewModel, cont, 24)
            25 -> RefreshJob(receiver as SessionBinder, cont, 25)
            26 -> RefreshJob(receiver as SubscriptionViewModel, cont, 26)
            27 -> RefreshJob(receiver as LibraryViewModel, cont, 27)
            28 -> RefreshJob(receiver as UpcomingViewModel, cont, 28)
            else -> RefreshJob(receiver as ConsentViewModel, cont, 29)
        }
    }

    /**
     * Each call makes a new job through create and runs its first step at once, returning either
     * the body's result or COROUTINE_SUSPENDED. Kind 16 expects a scroll scope as its first
     * argument, and every other kind expects a CoroutineScope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        16 -> (create(p1 as ScrollScope, p2 as Continuation) as RefreshJob).invokeSuspend(Unit)
        18 -> {
            (create(p1 as CoroutineScope, p2 as Continuation) as RefreshJob).invokeSuspend(Unit)
            // For kind 18 the caller always sees COROUTINE_SUSPENDED. Starting from label 0, the
            // retry loop body returns that same value on its first step anyway.
            CoroutineSingletons.COROUTINE_SUSPENDED
        }
        else -> (create(p1 as CoroutineScope, p2 as Continuation) as RefreshJob).invokeSuspend(Unit)
    }

    /**
     * Dispatches to the body for the current kind. p1 is Unit on the first step and the result of
     * the awaited call on later resumes. Kinds outside 0..28 run the consent submission body,
     * matching what create produces.
     */
    override fun invokeSuspend(p1: Any?): Any? = when (kind) {
        0 -> runSettingsInit(p1)
        1 -> runAppsFlyerSetup(p1)
        2 -> runWorkerRetry(p1)
        3 -> runDelayedAction(p1)
        4 -> runDebugFlagRead(p1)
        5 -> runCounters(p1)
        6 -> runUpcomingLoad(p1)
        7 -> runEpisodeAccess(p1)
        8 -> runCollectTicker(p1)
        9 -> runAwaitCollect(p1)
        10 -> runFlowLauncher(p1)
        11 -> runScheduleCollect(p1)
        12 -> runInvokeTask(p1)
        13 -> runDebugFlagCheck(p1)
        14 -> runProfileLink(p1)
        15 -> runConfigRead(p1)
        16 -> runCancelScopeJobs(p1)
        17 -> runAnimateFling(p1)
        18 -> runRetryLoop(p1)
        19 -> runSuspendTask(p1)
        20 -> runSpinner(p1)
        21 -> runSpinnerAlt(p1)
        22 -> runDispatchLayout(p1)
        23 -> runSwitchFlow(p1)
        24 -> runMovieDetails(p1)
        25 -> runHomeSync(p1)
        26 -> runEpisodeState(p1)
        27 -> runLibraryCollect(p1)
        28 -> runUpcomingFlow(p1)
        else -> runBlockingTask(p1)
    }

    /**
     * Kind 0. Waits for the starter's prepare step, then fetches an object through the ads SDK
     * lookup and launches the starter's callback on the scope taken from it. If gt0.b is set, the
     * stopped-SDK error is raised instead and the result stays null.
     */
    private fun runSettingsInit(p1: Any?): Any? {
        val starter = captured as AdsStarter
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        // A label other than 0 or 1 means resume was called on a job that was never started. The
        // same guard opens every multi-step body below.
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resumed after prepare suspended. Any failure is rethrown here, and otherwise the
            // launch below proceeds.
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            // label is set before calling prepare. If prepare suspends, the resume then lands in
            // the branch above instead of running prepare again.
            label = 1
            if (starter.prepare(this) === suspended) {
                return suspended
            }
        }
        val callback = AdsStarterCallback(starter, 0)
        var result: Any? = null
        // The launch happens, and the body returns Unit, only when gt0.b is false.
        if (!ads_mobile_sdk.gt0.b) {
            val uc = ((ads_mobile_sdk.gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as ads_mobile_sdk.fb0).T2
                .get()) as ads_mobile_sdk.uc1
            val scope = uc.b
            val pc = ads_mobile_sdk.pc1(uc, callback, null)
            // Fire-and-forget: the launched job runs on the fetched scope, so this body returns
            // Unit without waiting for the callback.
            Launcher.launch(scope, EmptyCoroutineContext, null, ads_mobile_sdk.sd3(pc, null), 2)
            result = Unit
        } else {
            Errors.illegalState("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }
        return result
    }

    /**
     * Kind 1. Waits for the first mapped session value, passes it as the customer id to the
     * repository's SDK, and then collects the session state for as long as it emits. The
     * collection is the second suspension and is resumed with label 2.
     */
    private fun runAppsFlyerSetup(p1: Any?): Any? {
        val binder = captured as SessionBinder
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val first: Any?
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    CoroutineHelpers.throwOnFailure(p1)
                    return Unit
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            // Resumed with the first session value, delivered through p1.
            first = p1
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            // first suspends until the mapped session flow emits once. That value becomes the
            // customer id below.
            val sessionState = (binder.sessionSource as SessionStore).state
            label = 1
            first = Flows.first(MappedFlow(sessionState, 3), this)
            if (first === suspended) {
                return suspended
            }
        }
        val customerId = (first as CustomerId).value
        val repository = binder.repository as AppsFlyerRepository
        // Logging and the customer-id call are wrapped so that any Throwable is swallowed. A
        // failure there never stops the collection that follows.
        try {
            val logger = repository.logger
            val message = "start - " + CustomerId.format(customerId)
            (logger.delegate as Logger).debug("AppsFlyerRepository", message)
            AppsFlyerRepository.appsFlyer().setCustomerIdAndLogSession(customerId, repository.context)
        } catch (_: Throwable) {
        }
        val sessionState = (binder.sessionSource as SessionStore).state
        val collector = ValueCollector(binder, 1)
        // label 2 is set before collecting. A suspended collection then resumes in the state-2
        // branch, which ends the body with Unit.
        label = 2
        val adapter = CollectorAdapter(collector, 7)
        val collected = sessionState.upstream.collect(adapter, this)
        // Normalizes the collect result: any return that is not a suspension becomes Unit, and
        // only COROUTINE_SUSPENDED is passed up. The same pattern appears in later collecting
        // bodies.
        if ((if (collected !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else collected) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Kind 2. Delegates to ConstraintTrackingWorker.e and returns its result unchanged; on resume,
     * p1 carries that result. An unexpected label leaves the result null after the illegal-state
     * call.
     */
    private fun runWorkerRetry(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        var result: Any? = null
        if (state != 0) {
            if (state == 1) {
                CoroutineHelpers.throwOnFailure(p1)
                result = p1
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val worker = captured as ConstraintTrackingWorker
            label = 1
            result = ConstraintTrackingWorker.e(worker, this)
            // The result passes through as it is, and COROUTINE_SUSPENDED tells the caller to wait
            // for a resume.
            if (result === suspended) {
                result = suspended
            }
        }
        return result
    }

    /**
     * Kind 3. Waits 300 ms and then performs the action. A null action skips both and finishes at
     * once with Unit.
     */
    private fun runDelayedAction(p1: Any?): Any? {
        val action = captured as DelayedAction?
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            // Resumed after the delay. perform is called here because the first-step branch
            // returned before reaching its own perform call.
            DelayedAction.perform(action)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            if (action != null) {
                label = 1
                if (Delays.delay(300L, this) === suspended) {
                    return suspended
                }
                // Reached only when delay returned without suspending, so the action is still
                // performed exactly once per run.
                DelayedAction.perform(action)
            }
        }
        return Unit
    }

    /**
     * Kind 4. Fetches a value from the fetcher's source and pushes it into the fetcher's output
     * when it is a non-null String and not a failure. Failures and null are dropped silently.
     */
    private fun runDebugFlagRead(p1: Any?): Any? {
        val fetcher = captured as TextFetcher
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val outcome: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            // On resume the fetch result arrives wrapped in an Outcome. Its value field holds
            // either the text or an OutcomeFailure.
            outcome = (p1 as Outcome).value
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val source = fetcher.source
            label = 1
            val serializable = source.fetch(this)
            if (serializable === suspended) {
                return suspended
            }
            outcome = serializable
        }
        var value: Any? = null
        // A failure outcome becomes null here, so only a real value reaches the String cast below.
        if (outcome !is OutcomeFailure) {
            value = outcome
        }
        val text = value as String?
        if (text != null) {
            fetcher.output.update(text)
        }
        return Unit
    }

    /**
     * Kind 5. Collects the screen's counter events with a collector that shares three counters.
     * The counters start at zero each run, and the body ends with Unit when the collection ends.
     */
    private fun runCounters(p1: Any?): Any? {
        val screen = captured as CounterScreen
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            // New holders are made for each run, so counts from an earlier run are not carried
            // over.
            val first = IntHolder(0)
            val second = IntHolder(0)
            val third = IntHolder(0)
            val events = screen.counterSource.events()
            val collector = CounterCollector(first, second, third, screen, 3)
            label = 1
            if (events.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 6. Loads one section and turns each item into its UI model, then attaches the models
     * that need the view model. It hands the shuffled trailer media ids of the first video to a
     * callback and writes the models, together with the header, into the UI state. A failed load
     * instead writes a state copy built with different flags and no item list.
     */
    private fun runUpcomingLoad(p1: Any?): Any? {
        val model = captured as SectionViewModel
        val uiState = model.uiState
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val outcome: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            outcome = (p1 as Outcome).value
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val repository = model.repository
            val sectionId = model.sectionId
            val sectionKey = model.sectionKey
            label = 1
            outcome = repository.loadSection(sectionId, sectionKey, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // A null exceptionOrNull marks a successful load. Any exception takes the else branch
        // further down.
        if (Outcome.exceptionOrNull(outcome) == null) {
            val result = outcome as SectionResult
            val items = result.items
            val models = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(items, 10))
            val size = items.size
            var index = 0
            while (index < size) {
                val item = items.get(index) as SectionItem
                index++
                val itemModel: Any
                // Each item must be a video, link or group item. Any other type reaches
                // Exhaustive.fail, and the body returns null without touching the UI state.
                if (item is VideoItem) {
                    // Video models take their dependencies straight from the factory's component
                    // graph: the details repository, a newly created helper and the graph's
                    // appScope.
                    val factory = model.itemFactory
                    val key = model.sectionKey
                    val component = factory.component
                    val graph = component.graph
                    val details = graph.detailsRepository.get() as DetailsRepository
                    val helper = component.helperProvider.create()
                    val scope = graph.appScope.get() as CoroutineScope
                    itemModel = VideoItemModel(key, item, details, helper, scope)
                } else if (item is LinkItem) {
                    itemModel = LinkItemModel(item.title, item.entries)
                } else {
                    if (item !is GroupItem) {
                        Exhaustive.fail()
                        return null
                    }
                    itemModel = GroupItemModel(item.title, item.subtitle, item.entries)
                }
                models.add(itemModel)
            }
            // Attachable models are gathered first and attached in a second pass, once every item
            // has been converted.
            val attachables = ArrayList<Any?>()
            for (i in 0 until models.size) {
                val candidate = models[i]
                if (candidate is Attachable) {
                    attachables.add(candidate)
                }
            }
            for (i in 0 until attachables.size) {
                model.attach(attachables[i] as Attachable)
            }
            // Video items are taken from the raw result, not from the models, so the trailers come
            // from the first VideoItem in the original order.
            val allItems = result.items
            val videoItems = ArrayList<Any?>()
            for (i in 0 until allItems.size) {
                val candidate = allItems.get(i)
                if (candidate is VideoItem) {
                    videoItems.add(candidate)
                }
            }
            val firstVideo = videoItems.firstOrNull() as VideoItem?
            val trailers: Iterable<*>? = firstVideo?.trailers
            // Example: if the first video has trailers with media ids a, b and c, the callback
            // gets those three ids in random order. No video, null trailers or an empty trailer
            // list means no callback.
            val mediaIds: Collection<*>? = if (firstVideo != null && trailers != null) {
                val ids = ArrayList<Any?>(CollectionHelpers.sizeOrDefault(trailers, 10))
                for (trailer in trailers as Iterable<Trailer>) {
                    ids.add(trailer.media.id)
                }
                ids.shuffled()
            } else {
                null
            }
            if (mediaIds != null && !mediaIds.isEmpty()) {
                model.onMediaIds.invoke(mediaIds)
            }
            // Compare-and-set retry loop. It rereads the current state and retries until no
            // concurrent writer has replaced it, so fields changed by others in the meantime are
            // kept.
            val flow = uiState.flow as AtomicStateFlow
            var current: Any?
            do {
                current = flow.value
                val previous = current as SectionUiState
                val header = result.header
                val subtitle = header?.subtitle
                val title = header?.title
            } while (!flow.compareAndSet(current, SectionUiState.copy(previous, false, false, false, models, null, subtitle, title, false, null, 1837)))
            // Called only after the new state is in place, so onSectionLoaded runs with the loaded
            // items already published.
            model.onSectionLoaded()
        } else {
            // Failure path. It uses the same retry loop and passes null where the success path
            // passes the models.
            val flow = uiState.flow as AtomicStateFlow
            while (true) {
                val current = flow.value
                if (flow.compareAndSet(current, SectionUiState.copy(current as SectionUiState, false, true, false, null, null, null, null, false, null, 2041))) {
                    break
                }
            }
        }
        return Unit
    }

    /**
     * Kind 7. Asks the repository whether the current episode of the show may be streamed. On a
     * StreamAccess result it stores the result, builds a media entry from its URL and appends that
     * entry to the player's playlist. Failures and other access results leave the player
     * untouched.
     */
    private fun runEpisodeAccess(p1: Any?): Any? {
        val model = captured as EpisodeViewModel
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val outcome: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            outcome = (p1 as Outcome).value
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val repository = model.repository
            // The episode id is read from the state snapshot at the start, so later state changes
            // do not affect this request.
            val episodeId = (model.getState() as EpisodeState).episode
            val showId = model.route.show.id
            label = 1
            outcome = repository.checkAccess(episodeId, showId, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        if (outcome !is OutcomeFailure) {
            val access = outcome as AccessResult?
            var stream: StreamAccess? = null
            if (access is StreamAccess) {
                stream = access
            }
            if (stream != null) {
                // Stored on the model before the player is updated.
                model.stream = access as StreamAccess
                val playerHolder = model.playerHolder
                val mediaIdSource = model.mediaIdSource
                val url = stream.url
                val clip = ClipBuilder()
                DrmBuilder()
                val entries = Collections.emptyList<Any>()
                val noItems = ImmutableItems.empty
                val live = LiveBuilder()
                val requestInfo = RequestInfo.EMPTY
                val mediaId = mediaIdSource.currentId()
                // A null parse result leaves the entry without a local source.
                val uri = Uri.parse(url)
                val local = if (uri != null) LocalSource(uri, null, null, entries, noItems, -9223372036854775807L) else null
                val entry = MediaEntry(mediaId, ClipProperties(clip), local, LiveSettings(live), MediaEntry.Metadata.EMPTY, requestInfo)
                val player = playerHolder.player
                val snapshots = player.holderSnapshots
                val single = ImmutableLists.of(entry)
                player.verifyThread()
                val sources = player.createSources(single)
                player.verifyThread()
                // The insertion index is the current playlist size, so the new entry goes at the
                // end. Math.min with Int.MAX_VALUE never lowers it.
                val insertAt = Math.min(Int.MAX_VALUE, snapshots.size)
                // With an empty timeline the whole source list is replaced. The second argument is
                // true exactly when maskingIndex is -1.
                if (player.playbackInfo.timeline.isEmpty()) {
                    player.setSources(sources, player.maskingIndex == -1)
                } else {
                    val info = player.playbackInfo
                    val timeline = info.timeline
                    // pendingAcks is raised before the message to the internal handler is sent
                    // below.
                    player.pendingAcks++
                    val holders = ArrayList<Any?>()
                    for (i in 0 until sources.size) {
                        val source = sources.get(i) as SourceItem
                        val lazyPreparation = player.lazyPreparation
                        val holder = SourceHolder(source, lazyPreparation)
                        holders.add(holder)
                        val uid = holder.uid
                        val holderSource = holder.source
                        // Snapshots are inserted at consecutive positions starting at insertAt, in
                        // the same order as the sources.
                        snapshots.add(i + insertAt, HolderSnapshot(uid, holderSource))
                    }
                    // The shuffle order gets the same count of new slots at the same index, so it
                    // stays in step with the snapshots.
                    player.shuffleOrder = player.shuffleOrder.insert(insertAt, holders.size)
                    val playlist = Playlist(snapshots, player.shuffleOrder)
                    // The masked playback info is computed from the new playlist here, before the
                    // internal handler receives the message.
                    val masked = player.maskTimeline(info, playlist, player.periodPosition(timeline, playlist, player.currentWindowIndex(info), player.contentPosition(info)))
                    val internal = player.internal
                    val order = player.shuffleOrder
                    val wrapper = internal.handlerWrapper
                    val update = SourceListUpdate(holders, order, -1, -9223372036854775807L)
                    val message = HandlerWrapper.obtainMessageHolder()
                    // The message carries insertAt as its first integer argument, plus the update
                    // that holds the new holders and the shuffle order.
                    message.message = wrapper.handler.obtainMessage(18, insertAt, 0, update)
                    message.send()
                    player.updatePlaybackInfo(masked, 0, false, 5, -9223372036854775807L, -1, false)
                }
            }
        }
        return Unit
    }

    /**
     * Kind 8. Collects the screen's tick channel as a flow and passes each tick to a collector
     * bound to the screen.
     */
    private fun runCollectTicker(p1: Any?): Any? {
        val screen = captured as TickerScreen
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val ticks = screen.ticks
            val flow = ReceiveFlow(ticks, true)
            val collector = ValueCollector(screen, 3)
            label = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 9. Runs a queue task through runExclusive on the work queue from the owner's provider,
     * and waits until it returns.
     */
    private fun runAwaitCollect(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            // obtain is called on every run, so each run uses whatever queue the provider returns
            // at that moment.
            val queue = (captured as QueueOwner).queueProvider.obtain()
            label = 1
            val workQueue = queue as WorkQueue
            val result = workQueue.runExclusive(QueueTask(workQueue, 19), this)
            if ((if (result !== suspended) Unit else result) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 10. Drives the captured transformed flow to completion and discards each value with a
     * no-op collector.
     */
    private fun runFlowLauncher(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val flow = captured as TransformedFlow<*>
            label = 1
            val result = flow.collect(NoOpCollector.instance, this)
            if ((if (result !== suspended) Unit else result) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 11. Hands the pending flow to FlowRunner.run with a null second argument and waits for
     * it to return.
     */
    private fun runScheduleCollect(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val flow = captured as PendingFlow
            label = 1
            if (FlowRunner.run(flow, null, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 12. Awaits the captured task's execute call and ends with Unit, ignoring its result.
     */
    private fun runInvokeTask(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val task = captured as BackgroundTask
            label = 1
            if (task.execute(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 13. Awaits one refresh from the feed model's refresher, and the refresh result is
     * ignored.
     */
    private fun runDebugFlagCheck(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val refresher = (captured as FeedViewModel).refresher
            label = 1
            if (refresher.refresh(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 14. Resolves the profile link. A resolved link launches a follow-up block in the view
     * model's scope with the target and the credentials. An unavailable link writes
     * StatusCodes.unavailable into the UI state, and a dismissed one writes null there instead.
     */
    private fun runProfileLink(p1: Any?): Any? {
        val model = captured as ProfileViewModel
        val uiState = model.uiState
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val result: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            result = p1
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val linkService = model.linkService
            label = 1
            result = linkService.resolve(this)
            if (result === suspended) {
                return suspended
            }
        }
        val resolution = result as LinkResolution?
        if (resolution is LinkResolved) {
            val target = resolution.target
            val credentials = resolution.credentials
            val key = credentials.key
            val secret = credentials.secret
            // Key and secret are repackaged into a fresh pair. The launched block gets the request
            // and the model, not the resolution itself.
            val pair = CredentialPair(key, secret)
            val request = LinkRequest(target, pair)
            // Launched and not awaited: this body returns Unit while the link request runs in the
            // view model's scope.
            Launcher.launch(model.viewModelScope, null, null, LinkLaunchBlock(model, request, null, 3), 3)
        } else if (resolution is LinkUnavailable) {
            val flow = uiState.flow as AtomicStateFlow
            while (true) {
                val current = flow.value
                if (flow.compareAndSet(current, ProfileUiState.copy(current as ProfileUiState, StatusCodes.unavailable, 2))) {
                    break
                }
            }
        } else {
            // Any result other than the three known types, null included, reaches Exhaustive.fail
            // and returns null.
            if (resolution !is LinkDismissed) {
                Exhaustive.fail()
                return null
            }
            val flow = uiState.flow as AtomicStateFlow
            while (true) {
                val current = flow.value
                if (flow.compareAndSet(current, ProfileUiState.copy(current as ProfileUiState, null, 1))) {
                    break
                }
            }
        }
        return Unit
    }

    /**
     * Kind 15. Reads the first stored config from the data store and converts it to a map. An
     * empty store, or a null first value, gives EmptyConfig.instance instead.
     */
    private fun runConfigRead(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val result: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            result = p1
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val data = (captured as ConfigStore).dataStore.data
            label = 1
            result = Flows.firstOrNull(data, this)
            if (result === suspended) {
                return suspended
            }
        }
        val config = result as StoredConfig?
        return if (config != null) config.toMap() else EmptyConfig.instance
    }

    // Scrolls to the target index in [label], dropping pending prefetches when the position changes.
    private fun runCancelScopeJobs(p1: Any?): Any? {
        // Runs in one step with no suspension, which leaves label free to hold the target index.
        CoroutineHelpers.throwOnFailure(p1)
        val scrollState = captured as ListScrollState
        val target = label
        val position = scrollState.position
        // Example: at index 5 with offset 0 and a target of 5, pending prefetches are kept. A
        // target of 7, or an offset of 12 at index 5, cancels them.
        if (position.index.intValue() != target || position.offset.intValue() != 0) {
            val prefetcher = scrollState.prefetcher
            prefetcher.cancel()
            prefetcher.current = null
            scrollState.owner
        }
        // The position is requested with offset 0 whether or not it changed, and lastKey is
        // cleared after the request.
        position.requestPosition(target, 0)
        position.lastKey = null
        val remeasurement = scrollState.remeasurement
        // A remeasure is forced only when a remeasurement handle is attached.
        if (remeasurement != null) {
            remeasurement.forceRemeasure()
        }
        return Unit
    }

    /**
     * Kind 17. Animates the holder's second value back to 0 with a spring built from the listed
     * parameters.
     */
    private fun runAnimateFling(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val offset = (captured as DualHolder).second as AnimatableValue
            val target = 0.0f
            val spec = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
            label = 1
            if (Animations.animateTo(offset, target, spec, true, null, this, 8) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    // Waits for a wake-up signal, then invalidates once per frame while an invalidator is set.
    private fun runRetryLoop(p1: Any?): Any? {
        // Kind 18. label 1 marks a pending signal wait and label 2 a pending frame wait. This body
        // never ends with Unit.
        val driver = captured as FrameDriver
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        // Set when resuming from a signal wait, so the first pass skips the initial wait and goes
        // straight to the frame loop.
        var resumedFromSignal = false
        if (state != 0) {
            if (state == 1) {
                CoroutineHelpers.throwOnFailure(p1)
                resumedFromSignal = true
            } else {
                if (state != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineHelpers.throwOnFailure(p1)
                // Resuming from a frame wait: invalidate now, because the suspension skipped the
                // code after awaitFrame in the loop.
                val invalidator = driver.invalidator
                if (invalidator != null) {
                    (invalidator as Invalidator).invalidate()
                }
            }
        } else {
            CoroutineHelpers.throwOnFailure(p1)
        }
        if (!resumedFromSignal) {
            val wakeups = driver.wakeups
            // With no wake-up channel the body moves on to the frame loop at once.
            if (wakeups != null) {
                label = 1
                if (SignalChannel.awaitSignal(wakeups, this) === suspended) {
                    return suspended
                }
            }
        }
        while (true) {
            // Each pass waits one frame and invalidates if an invalidator is present, then waits
            // for the next signal if a channel exists. The invalidator is read again after the
            // frame because it may have been cleared during the wait.
            if (driver.invalidator != null) {
                val task = FrameTask(19)
                label = 2
                if (FrameClocks.from(context).awaitFrame(FrameCallbackAdapter(task, 2), this) === suspended) {
                    // break leads to returning COROUTINE_SUSPENDED, and label tells the next
                    // resume whether it was a frame wait or a signal wait.
                    break
                }
                val invalidator = driver.invalidator
                if (invalidator != null) {
                    (invalidator as Invalidator).invalidate()
                }
            }
            val wakeups = driver.wakeups
            if (wakeups != null) {
                label = 1
                if (SignalChannel.awaitSignal(wakeups, this) === suspended) {
                    break
                }
            }
        }
        return suspended
    }

    /**
     * Kind 19. Runs the holder's task and returns its result unchanged, either on the first step
     * or through p1 on resume.
     */
    private fun runSuspendTask(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        var result: Any? = null
        if (state != 0) {
            if (state == 1) {
                CoroutineHelpers.throwOnFailure(p1)
                result = p1
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val task = (captured as TaskHolder).task
            label = 1
            result = task.run(this)
            if (result === suspended) {
                result = suspended
            }
        }
        return result
    }

    /**
     * Kind 20. Animates the indicator's rotation to 0 and ends with Unit.
     */
    private fun runSpinner(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val rotation = (captured as LoadingIndicator).rotation
            val target = 0.0f
            label = 1
            if (FloatAnimator.animateTo(rotation, target, null, this, 14) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 21. The same animation as kind 20, applied to the captured animator itself.
     */
    private fun runSpinnerAlt(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val animator = captured as FloatAnimator
            val target = 0.0f
            label = 1
            if (FloatAnimator.animateTo(animator, target, null, this, 14) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 22. Runs a child block over the scheduler's requests inside coroutineScope. This body
     * therefore waits for every child the block starts, and it returns the block's result.
     */
    private fun runDispatchLayout(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        var result: Any? = null
        if (state != 0) {
            if (state == 1) {
                CoroutineHelpers.throwOnFailure(p1)
                result = p1
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val requests = (captured as LayoutScheduler).requests
            label = 1
            result = ScopeBuilders.coroutineScope(SuspendBlock(requests, null, 23), this)
            if (result === suspended) {
                result = suspended
            }
        }
        return result
    }

    /**
     * Kind 23. Builds a pipeline over the screen's event channel: a transform, then a key-based
     * operator, then a collector bound to the screen. It starts the pipeline undispatched in a
     * scope built on this job's context.
     */
    private fun runSwitchFlow(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val screen = captured as SwitchScreen
            label = 1
            val events = screen.events
            val received = ReceiveFlow(events, false)
            val transform = TransformBlock(screen, null, 19)
            val transformed = TransformedFlow(received, transform, 1)
            val keyMapper = KeyMapper(17)
            val keyed = KeyedFlow(keyMapper, transformed, null)
            val collector = ValueCollector(screen, 8)
            val block = CollectBlock(keyed, collector, null, 27)
            val scope = ScopeCoroutine(this, context)
            // Because the start is undispatched, the block runs on the current thread until its
            // first suspension.
            val result = Undispatched.start(scope, true, scope, block)
            if ((if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) Unit else result) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 24. Asks the details repository to refresh the current movie. The refresh outcome is
     * discarded on both paths.
     */
    private fun runMovieDetails(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            p1 as Outcome
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val model = captured as MovieDetailsViewModel
            val detailsRepository = model.detailsRepository
            val movieId = (model.state as MovieDetailsState).movieId
            label = 1
            if (detailsRepository.refresh(movieId, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 25. Collects the binder's home state through the same adapter wrapping as kind 1,
     * passing values to a collector bound to the binder.
     */
    private fun runHomeSync(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val binder = captured as SessionBinder
            val homeState = (binder.homeSource as SessionStore).state
            val collector = ValueCollector(binder, 9)
            label = 1
            val adapter = CollectorAdapter(collector, 7)
            val collected = homeState.upstream.collect(adapter, this)
            if ((if (collected !== suspended) Unit else collected) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 26. Fetches the subscription status, stores it and writes it into the UI state. When
     * the status is active it also refreshes the renewal store and reports the plan.
     */
    private fun runEpisodeState(p1: Any?): Any? {
        val model = captured as SubscriptionViewModel
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val result: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            result = p1
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val statusService = model.statusService
            label = 1
            result = statusService.fetch(this)
            if (result === suspended) {
                return suspended
            }
        }
        val status = result as SubscriptionStatus?
        model.store.status.update(status)
        val flow = model.uiState.flow as AtomicStateFlow
        var outcome: Any? = null
        while (true) {
            val current = flow.value
            current as SubscriptionStatus?
            if (flow.compareAndSet(current, status)) {
                if (status != null) {
                    val plan = status.plan
                    // Only an active status code triggers renewal work. Any other code, or a null
                    // status, ends with Unit right after the UI update.
                    if (status.code.equals(StatusCodes.active)) {
                        val renewal = model.renewal
                        // An active status with no plan reaches Exhaustive.fail, and the body
                        // returns null.
                        if (plan == null) {
                            Exhaustive.fail()
                            break
                        }
                        val policy = renewal.policy as RenewalPolicy
                        val now = Instant.now()
                        val store = policy.store as SubscriptionStore
                        // Example: if lastCheck is T and the schedule gives T plus one hour, a run
                        // at T plus 30 minutes skips the write below, while a run at T plus one
                        // hour or later writes a new time. A missing previous check always writes.
                        val lastCheck = store.lastCheck()
                        // Records a new check time once the previous one is due again.
                        if (lastCheck == null || !now.isBefore((policy.schedule as Schedule).after(lastCheck))) {
                            val checkedAt = Instant.now()
                            // runBlocking holds the current thread until the store block finishes,
                            // so the new check time is saved before the details are read.
                            Launcher.runBlocking(SuspendBlock(store, checkedAt, null, 24))
                        }
                        // Null details from the service store null as the refreshed status.
                        val details = (policy.service as StatusService).current()
                        var refreshed: Any? = null
                        if (details != null) {
                            refreshed = SubscriptionStatus(plan, details)
                        }
                        (renewal.store as SubscriptionStore).status.update(refreshed)
                        // onPlanActive runs last, after both stores are updated.
                        model.onPlanActive.invoke(plan)
                    }
                }
                outcome = Unit
                break
            }
        }
        return outcome
    }

    /**
     * Kind 27. Pairs the user flow from the panels' first store with the panels flow, and collects
     * the combination into a collector bound to the library model.
     */
    private fun runLibraryCollect(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val model = captured as LibraryViewModel
            val panels = model.panels
            val user = (panels.first as UserStore).user
            val combined = CombinedFlow(4, user, panels)
            val collector = ValueCollector(model, 10)
            label = 1
            if (combined.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 28. Collects the source's state as a filtered, distinct-until-changed flow. The model's
     * collector therefore sees only values that pass the filter and differ from the previous one.
     */
    private fun runUpcomingFlow(p1: Any?): Any? {
        val model = captured as UpcomingViewModel
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val stateFlow = Flows.asStateFlow((model.source as UpcomingSource).state)
            val distinct = Flows.distinctUntilChanged(FilteredFlow(stateFlow, 4))
            val collector = ValueCollector(model, 11)
            label = 1
            if (distinct.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Kind 29, also the fallback for any unknown kind. Submits through the model's submitter.
     * Success fires onSuccess, clears loading, writes the result into the UI state and posts a
     * count event when the count is positive. Failure clears loading and fires onError.
     */
    private fun runBlockingTask(p1: Any?): Any? {
        val model = captured as ConsentViewModel
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val state = label
        val outcome: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineHelpers.throwOnFailure(p1)
            // On resume the submit result arrives wrapped in an Outcome, and its value is either
            // the result or a failure.
            outcome = (p1 as Outcome).value
        } else {
            CoroutineHelpers.throwOnFailure(p1)
            val submitter = model.submitter
            label = 1
            outcome = submitter.submit(this)
            if (outcome === suspended) {
                return suspended
            }
        }
        if (Outcome.exceptionOrNull(outcome) == null) {
            val submitted = outcome as SubmitResult
            // The success callbacks fire before the UI state is replaced.
            model.onSuccess.invoke()
            model.setLoading.invoke(false)
            // The UI state is replaced by a fresh ResultUiState. The old value is read only for
            // the compare-and-set.
            val flow = model.uiState.flow as AtomicStateFlow
            var current: Any?
            do {
                current = flow.value
                current as ResultUiState
            } while (!flow.compareAndSet(current, ResultUiState(submitted)))
            val count = submitted.count
            // Example: a count of 3 posts CountEvent(3), while a count of 0 or below posts
            // nothing.
            if (count > 0) {
                val tracker = model.tracker
                val event = CountEvent(count)
                tracker.events.post(event)
            }
        } else {
            model.setLoading.invoke(false)
            model.onError.invoke()
        }
        return Unit
    }
}

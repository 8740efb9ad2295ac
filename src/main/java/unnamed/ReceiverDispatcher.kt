/*
 * Routes one argument to one of many screen handlers, picking the handler by the caseIndex fixed
 * at construction and casting the bound receiver to the type that handler expects. A pairing of
 * caseIndex with the wrong receiver or argument type fails with a ClassCastException when invoke
 * runs, not when the object is built. Most handlers log analytics, launch coroutine tasks, call
 * navigation or screen callbacks, or replace an atomic state value. Those replacements copy the
 * old state and retry compareAndSet until it succeeds, so a write that races another is rebuilt
 * from the newer value instead of overwriting it. An event with no matching branch calls
 * WhenChecks.noBranchMatched and makes invoke return null instead of Unit.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import unnamed.VideoPlayerState as PlayerState

/**
 * Bound function reference whose [invoke] dispatches on [caseIndex] to the handler of one receiver type.
 */
class ReceiverDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : x43(arity, flags, owner, boundReceiver, name, signature), Function1<Any?, Any?> {

    /**
     * Returns Unit after a handler runs and null when an event matched no branch. Any caseIndex
     * outside 0..28 falls to the final else branch, which treats p1 as a SeriesPlayerEvent and the
     * receiver as a SeriesPlayerViewModel.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 toggles a DownloadTracker. True only resumes it. False launches a
                // DownloadTask for every download the tracker still holds (but only while a
                // listener is set), then clears the set, forgets the current download and pauses.
                val flag = p1 as Boolean
                val node = receiver as DownloadTracker
                val activeDownloads = node.activeDownloads
                if (flag) {
                    node.resume()
                } else {
                    // Without a listener, no tasks are launched, but the clearing and pausing
                    // below still happen.
                    if (node.listener != null) {
                        val elements = activeDownloads.elements
                        val metadata = activeDownloads.metadata
                        // The scan covers metadata words 0 through size-2. An array with fewer
                        // than two words gives a negative lastIndex and skips the scan entirely.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Every byte of a metadata word describes one slot; bytes below 0x80 mark occupied slots.
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Gives 8 slots for every group before the last and 7 for the
                                    // last one. For group 0 with lastIndex 2, (0-2).inv() is 1,
                                    // ushr 31 gives 0, so count is 8. For group 2, (0).inv() is
                                    // -1, ushr 31 gives 1, so count is 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // Reads the low byte of the shifted word for the current
                                        // slot. The matching element sits at group*8+slot, so
                                        // group 2 slot 3 reads elements[19].
                                        if ((slots and 0xffL) < 128L) {
                                            val dlId = elements[(group shl 3) + slot] as DownloadId
                                            // Each stored download gets its own DownloadTask in
                                            // the tracker's coroutine scope. The task receives the
                                            // id itself, so clearing the set afterwards does not
                                            // affect which ids the tasks were given.
                                            Coroutines.launch(node.coroutineScope(), null, null, DownloadTask(node, dlId, null, 0), 3)
                                        }
                                        slots = slots shr 8
                                    }
                                    if (count != 8) break
                                }
                                if (group == lastIndex) break
                                group++
                            }
                        }
                        // The current download is handled apart from the set and gets its own
                        // DownloadTask, built with a different final argument than the tasks
                        // above.
                        val dlId = node.currentDownload
                        if (dlId != null) Coroutines.launch(node.coroutineScope(), null, null, DownloadTask(node, dlId, null, 1), 3)
                    }
                    // Clearing happens after all tasks are launched, so every id is read before it
                    // is dropped.
                    activeDownloads.clear()
                    node.currentDownload = null
                    node.pause()
                }
                return Unit
            }
            1 -> {
                // Case 1 handles an onboarding age step. Both valid outcomes log analytics and
                // then call onFinished. A skip logs skip_step; a selection logs select_age and
                // also sends a JSON event.
                val pref = p1 as AgeEvent
                val viewModel = receiver as AgeViewModel
                val onDone = viewModel.onFinished
                val analytics = viewModel.analytics
                when {
                    pref == AgeSkipped.INSTANCE -> {
                        val ageAnalytics = analytics.tracker
                        AnalyticsParams.logWithParam("step", StringParam("age"), ageAnalytics, "skip_step", "onboarding")
                        onDone.invoke()
                    }
                    pref is AgeSelected -> {
                        val age = pref.range
                        val analyticsAge = analytics.tracker
                        // Maps the range's ordinal to a bucket id; for example, ordinal 2 gives
                        // "35_44" and ordinal 4 gives "55_". Any other ordinal returns null before
                        // anything is logged or onDone is called.
                        val ageId = when (age.ordinal) {
                            0 -> "18_24"
                            1 -> "25_34"
                            2 -> "35_44"
                            3 -> "45_54"
                            4 -> "55_"
                            else -> {
                                WhenChecks.noBranchMatched()
                                return null
                            }
                        }
                        AnalyticsParams.logWithParam("age_range_id", StringParam(ageId), analyticsAge, "select_age", "onboarding")

                        // A second analytics path: the JSON payload starts with name
                        // "age.selected", AgeEventFiller adds its fields inside the builder, and a
                        // TrackEventTask sends the result in the sender's scope.
                        val revenueAnalytics = analytics.sender
                        val forwarder = AgeEventFiller(revenueAnalytics, age)
                        val payload = buildJsonObject {
                            put("name", "age.selected")
                            forwarder.invoke(this)
                        }
                        Coroutines.launch(revenueAnalytics.scope, null, null, TrackEventTask(revenueAnalytics,
                            payload, null), 3)

                        // onDone runs only after both analytics calls have been issued. The send
                        // itself is launched, so it may still be pending.
                        onDone.invoke()
                    }
                    else -> {
                        // An event that is neither AgeSkipped nor AgeSelected returns null, logs
                        // nothing and does not call onDone.
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                // Cases 2 and 11 behave the same: both build a TagRoute from the tag's id and name
                // and navigate to it.
                val args = p1 as Tag
                (receiver as AppNavigator).navigate(TagRoute(args.id, args.name))
                return Unit
            }
            3 -> {
                // Cases 3, 6, 7, 9 and 10 behave the same: all unwrap the MovieId and open the
                // movie through MovieNavigation.
                val result = p1 as MovieId
                val id = result.value
                MovieNavigation.openMovie(receiver as AppNavigator, id)
                return Unit
            }
            4 -> {
                // Cases 4 and 8 both wrap the string in a StringRoute and navigate to it.
                val adUnit = p1 as String
                (receiver as AppNavigator).navigate(StringRoute(adUnit))
                return Unit
            }
            5 -> {
                // The argument is not used beyond this cast, but the cast still throws for a
                // non-OfferRequest before any navigation happens.
                p1 as OfferRequest
                val nav = receiver as AppNavigator
                nav.navigate("year_offer_route")
                return Unit
            }
            6, 7 -> {
                val result = p1 as MovieId
                val id = result.value
                MovieNavigation.openMovie(receiver as AppNavigator, id)
                return Unit
            }
            8 -> {
                val adUnit = p1 as String
                (receiver as AppNavigator).navigate(StringRoute(adUnit))
                return Unit
            }
            9, 10 -> {
                val result = p1 as MovieId
                val id = result.value
                MovieNavigation.openMovie(receiver as AppNavigator, id)
                return Unit
            }
            11 -> {
                val args = p1 as Tag
                (receiver as AppNavigator).navigate(TagRoute(args.id, args.name))
                return Unit
            }
            12 -> {
                // Case 12 handles video player events. The view model's collaborators are read
                // once up front and shared by all branches below.
                val event = p1 as PlayerEvent
                val viewModel = receiver as VideoPlayerViewModel
                val standalone = viewModel.isStandalone
                val scope = viewModel.scope
                val mutableState = viewModel.stateStore
                val infoUiState = viewModel.settings
                val interactor = viewModel.player
                val analytics = viewModel.analytics
                when {
                    // Back and Close take the same path, and both pass the standalone flag to
                    // close.
                    event == PlayerEvents.Back -> viewModel.close(standalone)
                    event == PlayerEvents.Close -> viewModel.close(standalone)
                    event == PlayerEvents.PlayPause -> {
                        interactor.playOrPause()
                        // isPause is read after playOrPause, so the logged value is the play state
                        // as seen after the toggle.
                        val isPause = interactor.playWhenReady.value == false
                        val analyticsMovie = analytics.tracker as AnalyticsTracker
                        val forwarder = mapOf(Pair("is_pause", BooleanParam(isPause)))
                        analyticsMovie.logEvent("click_play", "player", forwarder)
                    }
                    event == PlayerEvents.Tap -> {
                        // needShow holds the visibility before the toggle. For example, hidden
                        // controls (false) become visible, any pending hide job is cancelled, and
                        // a new PlayerTask is stored in hideJob. Visible controls are hidden and
                        // only the old job is cancelled.
                        val needShow = (viewModel.state as PlayerState).controlsVisible
                        viewModel.setControlsVisible(!needShow)
                        val job = viewModel.hideJob
                        job?.cancel(null)
                        if (!needShow) {
                            val job2 = viewModel.hideJob
                            job2?.cancel(null)
                            viewModel.hideJob = Coroutines.launch(scope, null, null, PlayerTask(viewModel, null, 1), 3)
                        }
                    }
                    event == PlayerEvents.Like -> {
                        // click_like is logged only when the movie is not yet liked, so an unlike
                        // is not logged. The PlayerTask launches on ioScope in both cases.
                        val isLiked = (viewModel.state as PlayerState).likeState.isLiked
                        if (!isLiked) {
                            val movieId = (viewModel.state as PlayerState).movie.id
                            val analyticsMovie = analytics.tracker as AnalyticsTracker
                            AnalyticsParams.logWithParam("movie_id", StringParam(movieId), analyticsMovie, "click_like", "player")
                        }
                        val job = viewModel.ioScope
                        Coroutines.launch(job, null, null, PlayerTask(viewModel, null, 4), 3)
                    }
                    event == PlayerEvents.ClosePanel -> viewModel.setPanelVisible(false)
                    event == PlayerEvents.Share -> {
                        val movieId = (viewModel.state as PlayerState).movie.id
                        val analyticsMovie = analytics.tracker as AnalyticsTracker
                        AnalyticsParams.logWithParam("movie_id", StringParam(movieId), analyticsMovie, "click_share", "player")
                        // Shares are logged first. The state is then copied with one field
                        // changed, and the loop retries until compareAndSet installs it against
                        // the exact value the copy was built from. After that, a PlayerTask runs
                        // on the main scope.
                        val flow = mutableState.flow as AtomicStateFlow
                        while (true) {
                            val oldValue = flow.value
                            val newValue = PlayerState.copyOf(oldValue as PlayerState, false, null, null, null, null, null, null, true, 2047)
                            if (flow.compareAndSet(oldValue, newValue)) break
                        }
                        Coroutines.launch(scope, null, null, PlayerTask(viewModel, null, 2), 3)
                    }
                    event == PlayerEvents.OpenEpisodes -> viewModel.onOpenEpisodes.invoke()
                    event == PlayerEvents.KeepControls -> {
                        val job = viewModel.hideJob
                        job?.cancel(null)
                    }
                    event is ModeSelected -> {
                        val index = event.mode
                        // The chosen mode is JSON-encoded and saved with runBlocking, which blocks
                        // the calling thread until the save finishes. Only after that does the
                        // player's videoSource change and the subtitle track get reapplied.
                        val playerState = infoUiState.json.encodeToString(PlaybackMode.serializer(), index)
                        Coroutines.runBlocking(SaveSettingTask(infoUiState, playerState, null, 1))
                        val interactorState = interactor.videoSource
                        // The value is read and the swap is attempted inside the same iteration. A
                        // concurrent change makes compareAndSet fail, and the loop retries with
                        // the fresh value.
                        while (true) {
                            if (interactorState.compareAndSet(interactorState.value, index)) break
                        }
                        interactor.applySubtitleTrack()
                        viewModel.setControlsVisible(false)
                    }
                    event is LanguageSelected -> {
                        // The language code is saved synchronously first. preferredLanguage must
                        // be set before selectPreferredTrack, which picks the track using it.
                        val speed = event.language.code
                        val playerState = SaveSettingTask(infoUiState, speed, null, 0)
                        Coroutines.runBlocking(playerState)
                        interactor.preferredLanguage = event.language.code
                        interactor.selectPreferredTrack()
                        viewModel.setControlsVisible(false)
                    }
                    event is SpeedSelected -> {
                        val subtitle = event.speed
                        // The speed is saved synchronously, then written into state. The player
                        // then gets new PlaybackParams that keep the current pitch: speed 1.5 with
                        // pitch 1.0 becomes PlaybackParams(1.5, 1.0).
                        val infoState = SharedTask(infoUiState, subtitle, null, 27)
                        Coroutines.runBlocking(infoState)

                        val flow = mutableState.flow as AtomicStateFlow
                        while (true) {
                            val oldValue = flow.value
                            val newValue = PlayerState.copyOf(oldValue as PlayerState, false, null, null, null, null, null, subtitle, false, 3071)
                            if (flow.compareAndSet(oldValue, newValue)) break
                        }

                        val player = interactor.player
                        val offsetMs = subtitle.speed
                        val controller = player.playbackParams()
                        val logger = controller.pitch
                        val newOffset = PlaybackParams(offsetMs, logger)
                        player.setPlaybackParams(newOffset)

                        val movieId = (viewModel.state as PlayerState).movie.id
                        val episodeId = (viewModel.state as PlayerState).episode.id
                        // Movie and episode ids are read from the state after the update above,
                        // and the speed change is logged with them.
                        analytics.logSpeed(movieId, episodeId, subtitle)
                        viewModel.setControlsVisible(false)
                    }
                    event is QualitySelected -> {
                        val selectedQuality = event.quality
                        // A null quality never needs payment. A premium quality with no
                        // subscription only opens the paywall: settings, state, the track override
                        // and analytics are all left unchanged.
                        val needPay = selectedQuality != null && selectedQuality.isPremium
                        if (needPay && !(viewModel.state as PlayerState).isSubscribed) {
                            (viewModel.paywallLauncher.open as OpenPaywallAction).invoke()
                        } else {
                            // The quality is stored in settings and in the state before the player
                            // gets the track override.
                            infoUiState.selectedQuality = selectedQuality
                            val flow = mutableState.flow as AtomicStateFlow
                            while (true) {
                                val oldValue = flow.value
                                val newValue = PlayerState.copyOf(oldValue as PlayerState, false, null, null, null, null, selectedQuality, null, false, 3583)
                                if (flow.compareAndSet(oldValue, newValue)) break
                            }
                            // A null quality passes a null override. Otherwise the override
                            // carries the quality's height.
                            interactor.setTrackOverride(selectedQuality?.let { TrackOverride(it.height) })
                            val movieId = (viewModel.state as PlayerState).movie.id
                            val episodeId = (viewModel.state as PlayerState).episode.id
                            analytics.logQuality(movieId, episodeId, selectedQuality)
                            viewModel.setControlsVisible(false)
                        }
                    }
                    // Speed and quality clicks log with both ids and cancel hideJob, so the
                    // controls are not hidden while the picker is open.
                    event == PlayerEvents.SpeedClicked -> {
                        val movieId = (viewModel.state as PlayerState).movie.id
                        val episodeId = (viewModel.state as PlayerState).episode.id
                        val analyticsMovie = analytics.tracker as AnalyticsTracker
                        val params = mapOf(Pair("movie_id", StringParam(movieId)), Pair("episode_id", StringParam(episodeId)))
                        analyticsMovie.logEvent("click_speed", "player", params)
                        viewModel.hideJob?.cancel(null)
                    }
                    event == PlayerEvents.QualityClicked -> {
                        val movieId = (viewModel.state as PlayerState).movie.id
                        val episodeId = (viewModel.state as PlayerState).episode.id
                        val analyticsMovie = analytics.tracker as AnalyticsTracker
                        val params = mapOf(Pair("movie_id", StringParam(movieId)), Pair("episode_id", StringParam(episodeId)))
                        analyticsMovie.logEvent("click_quality", "player", params)
                        viewModel.hideJob?.cancel(null)
                    }
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
                return Unit
            }
            13 -> {
                // Case 13 handles Discover tab events. Scroll events are forwarded to
                // scrollCallback as a boolean: ScrolledDown passes false and ScrolledUp passes
                // true.
                val event = p1 as DiscoverTabEvent
                val viewModel = receiver as DiscoverTabActions
                val readinessCallback = viewModel.scrollCallback
                val sectionAnalytics = viewModel.analytics
                when {
                    event == DiscoverTabEvents.Refresh -> viewModel.refresh()
                    event == DiscoverTabEvents.LoadMore -> viewModel.loadMore()
                    event == DiscoverTabEvents.ScrolledDown -> readinessCallback.invoke(false)
                    event == DiscoverTabEvents.ScrolledUp -> readinessCallback.invoke(true)
                    event is DiscoverMovieClicked -> {
                        val movieId = event.movieId
                        // Falls back to the state's bottomPaginationBlockId. If both are null, nothing is
                        // logged or sent and the movie is not opened.
                        val sectionId = if (event.sectionId != null) {
                            event.sectionId
                        } else {
                            (viewModel.state as DiscoverTabState).bottomPaginationBlockId
                        }
                        if (sectionId != null) {
                            val tabId = viewModel.tabId
                            val discoverAnalytics = sectionAnalytics.tracker
                            val discoverParams = mapOf(
                                Pair("movie_id", StringParam(movieId)),
                                Pair("section_id", StringParam(sectionId)),
                                Pair("tab_id", StringParam(tabId)),
                            )
                            // The click is reported twice: once through the tracker with typed
                            // parameters, and once through the sender with plain strings under the
                            // same keys. The movie is opened only after both.
                            discoverAnalytics.log("click_player", "discover", discoverParams)

                            val interactor = viewModel.sender
                            interactor.track("click_player", mapOf(Pair("movie_id", movieId), Pair("section_id", sectionId), Pair("tab_id", tabId)))
                            viewModel.onOpenMovie.invoke(MovieId(movieId))
                        }
                    }
                    event is DiscoverTagClicked -> {
                        val movieId = event.movieId
                        // Logs the movie and tag ids, then passes the whole tag object to
                        // onOpenTag.
                        val tagId = event.tag.id
                        val discoverAnalytics = sectionAnalytics.tracker
                        val tagParams = mapOf(Pair("movie_id", StringParam(movieId)), Pair("tag_id", StringParam(tagId)))
                        discoverAnalytics.log("click_tag", "discover", tagParams)
                        viewModel.onOpenTag.invoke(event.tag)
                    }
                    event is RemindClicked -> {
                        val movieId = event.movieId
                        val discoverAnalytics = sectionAnalytics.tracker
                        AnalyticsParams.logWithParam("movie_id", StringParam(movieId), discoverAnalytics, "click_remind", "discover")
                        val isActive = (viewModel.state as DiscoverTabState).isNotificationsEnabled
                        // With notifications on the reminder is set right away. Otherwise the reminder is
                        // wrapped in SharedAction(17, ...) and passed to authGate.
                        if (isActive) {
                            viewModel.setReminder(movieId)
                        } else {
                            viewModel.authGate.runAuthorized(SharedAction(17, viewModel, movieId))
                        }
                    }
                    event == DiscoverTabEvents.ActionClicked -> viewModel.onAction.invoke()
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
                return Unit
            }
            14 -> {
                // Case 14 forwards the offer request into the view model's offerEvents channel
                // through sendOffer.
                val event = p1 as OfferRequest
                val controller = receiver as FeedViewModel
                controller.sendOffer(controller.offerEvents, event)
                return Unit
            }
            15 -> {
                val list = p1 as List<*>
                val ctrl = receiver as FeedViewModel
                // Only the first list is accepted. While items is non-null, later lists are
                // ignored. The state shows the item at index 0, or null for an empty list because
                // getOrNull returns null there.
                if (ctrl.items == null) {
                    ctrl.items = list
                    ctrl.itemIndex = 0
                    val state = ctrl.stateStore
                    val flow = state.flow as AtomicStateFlow
                    while (true) {
                        val oldValue = flow.value
                        val newValue = FeedState.copyOf(oldValue as FeedState, false, false, null, null, list.getOrNull(ctrl.itemIndex) as String?, null, null, null, 239)
                        if (flow.compareAndSet(oldValue, newValue)) break
                    }
                    // Existing children of rotationJob are cancelled before a new FeedTask starts
                    // in the view model scope combined with that job. This makes the new task a
                    // child that the next cancelChildren call will stop.
                    val intervalFlow = ctrl.rotationJob
                    Jobs.cancelChildren(intervalFlow)
                    Coroutines.launch(CoroutineScopes.plus(ViewModelScopes.of(ctrl), intervalFlow), null, null, FeedTask(ctrl, null, 4), 3)
                }
                return Unit
            }
            16 -> {
                val isVisible = p1 as Boolean
                val tracker = (receiver as FeedViewModel).scrollTracker
                // Case 16 turns the boolean into a direction: true sends SCROLLED_UP and false
                // sends SCROLLED_DOWN.
                if (isVisible) tracker.send(ScrollDirection.SCROLLED_UP) else tracker.send(ScrollDirection.SCROLLED_DOWN)
                return Unit
            }
            17 -> {
                val event = p1 as PaywallEvent
                val ctrl = receiver as PlayerPaywallViewModel
                val analytics = ctrl.analytics
                when {
                    // Both purchase buttons log the same click_paywall event before their separate
                    // callbacks. Close, retry and dismiss log nothing.
                    event == PurchaseClicked.INSTANCE -> {
                        AnalyticsTracker.logPlain(analytics.tracker as AnalyticsTracker, "click_paywall", "player")
                        ctrl.onPurchase.invoke()
                    }
                    event == AltPurchaseClicked.INSTANCE -> {
                        AnalyticsTracker.logPlain(analytics.tracker as AnalyticsTracker, "click_paywall", "player")
                        ctrl.onAltPurchase.invoke()
                    }
                    event == PaywallCloseClicked.INSTANCE -> ctrl.onClose.invoke()
                    event == RetryClicked.INSTANCE -> ctrl.retry()
                    event == DismissClicked.INSTANCE -> ctrl.dismiss()
                    else -> {
                        WhenChecks.noBranchMatched()
                        return null
                    }
                }
                return Unit
            }
            18 -> {
                val visible = p1 as Boolean
                // Case 18 writes the visibility flag into the episode state through a copy, using
                // the same compareAndSet retry loop as elsewhere.
                val state = (receiver as EpisodeViewModel).stateStore
                val flow = state.flow as AtomicStateFlow
                while (true) {
                    val oldValue = flow.value
                    val newValue = EpisodeState.copy(oldValue as EpisodeState, visible, false, null, 55)
                    if (flow.compareAndSet(oldValue, newValue)) break
                }
                return Unit
            }
            19 -> {
                val event = p1 as EpisodeEvent
                val ctrl = receiver as EpisodeViewModel
                // Case 19 passes every episode event to handleEvent with false as the second
                // argument.
                ctrl.handleEvent(event, false)
                return Unit
            }
            20, 21 -> {
                val event = p1 as CatalogEvent
                // Cases 20 and 21 both forward the event unchanged to the catalog view model's
                // onEvent.
                val ctrl = receiver as CatalogViewModel
                ctrl.onEvent(event)
                return Unit
            }
            22 -> {
                // Case 22 accepts any Number and truncates it, so 2.9 becomes 2. Values of zero or
                // less, and values equal to the current count, are ignored.
                val intVal = (p1 as Number).toInt()
                val ctrl = receiver as CounterViewModel
                if (intVal > 0) {
                    if (intVal != ctrl.count) {
                        // With count 3 and input 5, the count becomes 5, refresh runs, the old
                        // countJob is cancelled, and a CounterTask for 5 replaces it. Another
                        // input of 5 then does nothing.
                        ctrl.count = intVal
                        ctrl.refresh()
                        val job = ctrl.countJob
                        job?.cancel(null)
                        ctrl.countJob = Coroutines.launch(ctrl.scope, null, null, CounterTask(ctrl, intVal, null, 0), 3)
                    }
                }
                return Unit
            }
            23 -> {
                val result = p1 as MovieId
                val ctrl = receiver as MovieListViewModel
                // Case 23 wraps the raw value in a new MovieId before sending it to movieEvents.
                ctrl.sendMovie(ctrl.movieEvents, MovieId(result.value))
                return Unit
            }
            24 -> {
                val event = p1 as IntroEvent
                val ctrl = receiver as IntroViewModel
                // Case 24 accepts only Next. Any other intro event returns null.
                if (event != IntroEvent.Next) {
                    WhenChecks.noBranchMatched()
                    return null
                }
                // Steps through IntroSlide.entries in declaration order. With slides A, B and C,
                // being on B moves to C, and being on C calls onFinished without changing state.
                val currentSlide = (ctrl.state as IntroState).slide
                val slides = IntroSlide.entries
                if (currentSlide == slides.last()) {
                    ctrl.onFinished.invoke()
                } else {
                    val nextSlide = slides[(ctrl.state as IntroState).slide.ordinal + 1]
                    val state = ctrl.stateStore
                    val flow = state.flow as AtomicStateFlow
                    while (true) {
                        val oldValue = flow.value
                        // Unlike the other updates, this replaces the whole IntroState with a
                        // fresh one rather than copying the old one.
                        if (flow.compareAndSet(oldValue, IntroState(nextSlide))) break
                    }
                }
                return Unit
            }
            25 -> {
                val error = p1 as Throwable
                (receiver as ErrorSink).onError(error)
                return Unit
            }
            26 -> {
                // Case 26 handles Shorts events. The local function gives p1 its ShortsEvent type
                // once, and every branch returns through it.
                fun invoke(event: ShortsEvent): Any? {
                    val size = receiver as ShortsViewModel
                    val openPlayer = size.onOpenPlayer
                    val scope = size.ioScope
                    val mutableState = size.stateStore
                    val analytics = size.analytics
                    when {
                        event == ShortsEvents.Retry -> size.retry()
                        event == ShortsEvents.PlayPause -> {
                            // Here the pause state is read before playOrPause, so the logged
                            // is_pause reflects the state before the toggle.
                            val isPaused = size.player.playWhenReady.value == false
                            val shortsAnalytics = analytics.tracker
                            val forwarder = mapOf(Pair("is_pause", BooleanParam(isPaused)))
                            shortsAnalytics.log("click_play", "shorts", forwarder)
                            size.player.playOrPause()
                        }
                        event == ShortsEvents.Like -> {
                            // click_like is logged only when liking, not unliking. The state then
                            // flips isLiked before the ShortsTask runs on ioScope, so the screen
                            // shows the change before the task finishes.
                            if (!(size.state as ShortsState).flags.isLiked) {
                                val movieId = (size.state as ShortsState).movie.id
                                val analyticsState = analytics.tracker
                                AnalyticsParams.logWithParam("movie_id", StringParam(movieId), analyticsState, "click_like", "shorts")
                            }
                            val flow = mutableState.flow as AtomicStateFlow
                            while (true) {
                                val oldValue = flow.value
                                val t = oldValue as ShortsState
                                val newValue = ShortsState.copyOf(t, UserMovie.`copy$default`(t.flags, !t.flags.isLiked, false, 14), false, 29)
                                if (flow.compareAndSet(oldValue, newValue)) break
                            }
                            Coroutines.launch(scope, null, null, ShortsTask(size, null, 2), 3)
                        }
                        event == ShortsEvents.LibraryToggle -> {
                            // The event name depends on the current isInLibrary flag:
                            // remove_from_library when set, add_to_library otherwise. The flag is
                            // flipped afterwards.
                            if ((size.state as ShortsState).flags.isInLibrary) {
                                val movieId = (size.state as ShortsState).movie.id
                                val analyticsState = analytics.tracker
                                AnalyticsParams.logWithParam("movie_id", StringParam(movieId), analyticsState, "remove_from_library", "shorts")
                            } else {
                                val movieId = (size.state as ShortsState).movie.id
                                val analyticsState = analytics.tracker
                                AnalyticsParams.logWithParam("movie_id", StringParam(movieId), analyticsState, "add_to_library", "shorts")
                            }
                            val flow = mutableState.flow as AtomicStateFlow
                            while (true) {
                                val oldValue = flow.value
                                val t = oldValue as ShortsState
                                // Flips isInLibrary in the copied flags. The analytics event above
                                // was chosen from the value before this flip.
                                val newValue = ShortsState.copyOf(t, UserMovie.`copy$default`(t.flags, false, !t.flags.isInLibrary, 13), false, 29)
                                if (flow.compareAndSet(oldValue, newValue)) break
                            }
                            Coroutines.launch(scope, null, null, ShortsTask(size, null, 1), 3)
                        }
                        event == ShortsEvents.OpenPlayer -> {
                            // OpenPlayer and OpenPlayerFromStart both open the current movie
                            // through onOpenPlayer. They differ only in the boolean they pass:
                            // false here and true below.
                            val result = size.currentMovieId()
                            val query = MovieId(result)
                            openPlayer.invoke(query, false)
                        }
                        event == ShortsEvents.OpenDetails -> {
                            val callback = size.onOpenDetails
                            val result = size.currentMovieId()
                            val query = MovieId(result)
                            callback.invoke(query)
                        }
                        event == ShortsEvents.OpenPlayerFromStart -> {
                            val result = size.currentMovieId()
                            val query = MovieId(result)
                            openPlayer.invoke(query, true)
                        }
                        event == ShortsEvents.Share -> {
                            val movieId = (size.state as ShortsState).movie.id
                            val analyticsState = analytics.tracker
                            AnalyticsParams.logWithParam("movie_id", StringParam(movieId), analyticsState, "click_share", "shorts")
                            val flow = mutableState.flow as AtomicStateFlow
                            while (true) {
                                val oldValue = flow.value
                                val t = oldValue as ShortsState
                                // Sharing sets a flag in state, then launches a ShortsTask on the
                                // view model's scope rather than the ioScope that the like and
                                // library tasks use.
                                val newValue = ShortsState.copyOf(t, null, true, 15)
                                if (flow.compareAndSet(oldValue, newValue)) break
                            }
                            Coroutines.launch(size.scope, null, null, ShortsTask(size, null, 0), 3)
                        }
                        event is ShortsEpisodeClicked -> {
                            val playCallback = size.onOpenEpisode
                            val result = size.currentMovieId()
                            val query = MovieId(result)
                            // Passes both the current movie id and the clicked episode to
                            // onOpenEpisode.
                            playCallback.invoke(query, event.episode)
                        }
                        else -> {
                            WhenChecks.noBranchMatched()
                            return null
                        }
                    }
                    return Unit
                }
                return invoke(p1 as ShortsEvent)
            }
            27 -> {
                val event = p1 as WelcomeEvent
                val ctrl = receiver as WelcomeViewModel
                // Case 27 accepts only Continue. It logs the onboarding screen, then launches a
                // WelcomeTask in the view model scope.
                if (event != WelcomeEvent.Continue) {
                    WhenChecks.noBranchMatched()
                    return null
                }
                val analytics = ctrl.onboardingAnalytics
                analytics.tracker.logScreen("onboarding", null)
                Coroutines.launch(ViewModelScopes.of(ctrl), null, null, WelcomeTask(ctrl, null, 2), 3)
                return Unit
            }
            28 -> {
                fun invoke(event: GiftEvent): Any? {
                    val ctrl = receiver as GiftsComponent
                    val scope = ctrl.scope
                    when {
                        // Case 28 handles gift events. A dismissal copies the gifts state through
                        // the compareAndSet retry loop.
                        event == GiftDialogDismissed.INSTANCE -> {
                            val mutableState = ctrl.stateStore
                            val flow = mutableState.flow as AtomicStateFlow
                            while (true) {
                                val oldValue = flow.value
                                if (flow.compareAndSet(oldValue, GiftsComponentState.copyOf(oldValue as GiftsComponentState, null, null, null, 3))) break
                            }
                        }
                        event is GiftClaimed -> {
                            val data = event.gift
                            // onClaim(true) is called before the GiftTask is launched, so the
                            // callback does not wait for the task.
                            ctrl.onClaim.invoke(true)
                            Coroutines.launch(scope, null, null, GiftTask(ctrl, data, null, 0), 3)
                        }
                        event is GiftClicked -> {
                            val data = event.gift
                            val buttonAnalytics = ctrl.giftAnalytics.tracker
                            val tracker = buttonAnalytics as AnalyticsTracker
                            val buttonId = data.id
                            AnalyticsParams.logWithParam("id", StringParam(buttonId), tracker, "click_bonus", "gifts")
                            val action = ctrl.linkOpener
                            val btnUrl = data.url
                            // Any failure while opening the link is caught: a URL that Uri.parse
                            // cannot handle, a null activity (checkNotNull throws
                            // IllegalStateException), or startActivity throwing. Any of these
                            // calls onOpenFailed. The GiftTask is launched afterwards whether or
                            // not the link opened.
                            val result = runCatching {
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(btnUrl))
                                val activity = checkNotNull((action.activityHolder as ActivityHolder).activity)
                                activity.startActivity(intent)
                            }
                            if (result.exceptionOrNull() != null) {
                                ctrl.onOpenFailed.invoke()
                            }
                            Coroutines.launch(scope, null, null, GiftTask(ctrl, data, null, 1), 3)
                        }
                        else -> {
                            WhenChecks.noBranchMatched()
                            return null
                        }
                    }
                    return Unit
                }
                return invoke(p1 as GiftEvent)
            }
            else -> {
                // Handles the series player for every remaining caseIndex. As in cases 26 and 28,
                // a local function narrows p1 before the event branches run.
                fun invoke(event: SeriesPlayerEvent): Any? {
                    val ctrl = receiver as SeriesPlayerViewModel
                    val controller = ctrl.stateStore
                    val analytics = ctrl.analytics
                    when {
                        event == SeriesPlayerEvents.SubscriptionClicked -> {
                            AnalyticsTracker.logPlain(analytics.tracker as AnalyticsTracker, "click_sub_page", "player")
                            // Logs click_sub_page, then opens the subscription screen with the
                            // view model's stored subscriptionSource.
                            ctrl.openSubscription(ctrl.subscriptionSource)
                        }
                        event == SeriesPlayerEvents.Next -> {
                            val movieState = ctrl.state as SeriesPlayerState
                            // Finds the EpisodeViewModel whose episode id matches the current
                            // episode and takes its contentComponent. If there is no current
                            // episode, no components, or no match, the result is null, and Next
                            // just moves on.
                            val playerData = movieState.currentEpisode
                            val playbackEvent = playerData?.let { target ->
                                var found: EpisodeViewModel? = null
                                val episodeStates = movieState.episodesComponents
                                if (episodeStates != null) {
                                    for (episode in episodeStates) {
                                        val episodeItem = episode as EpisodeViewModel
                                        if (episodeItem.args.episode.id == target.id) {
                                            found = episodeItem
                                            break
                                        }
                                    }
                                }
                                val eventState = found?.state as EpisodeState?
                                eventState?.contentComponent
                            }
                            // Next moves to the following episode directly unless the current
                            // content is a PaywallOverlay holding an EpisodePaywallViewModel.
                            if (playbackEvent is PaywallOverlay) {
                                val videoState = playbackEvent.state as PaywallOverlayState
                                val paywallState = videoState.content
                                if (paywallState is EpisodePaywallViewModel) {
                                    val infoState = paywallState.state as EpisodePaywallState
                                    val rewardedVideo = infoState.nestedPaywall
                                    // Inside that paywall, a nested paywall is dismissed first.
                                    // Otherwise canContinue calls onContinue. Only when neither
                                    // applies is the skip reported and goToNext called.
                                    if (rewardedVideo != null) {
                                        rewardedVideo.dismiss()
                                    } else if (infoState.canContinue) {
                                        paywallState.onContinue.invoke()
                                    } else {
                                        val analyticsPaywall = paywallState.analytics
                                        val movieId = paywallState.movie.id
                                        val episodeInfo = paywallState.episode
                                        val reporterAd = analyticsPaywall.reporter as ReportingChannel
                                        val episodeId = episodeInfo.id
                                        val episodeNumber = episodeInfo.number
                                        val ltkReporter = reporterAd.client as EventReporter
                                        // The skip report carries the movie id, the episode id and
                                        // the episode number, the number as an IntParam.
                                        val finalParams = buildMap {
                                            put("movie_id", StringParam(movieId))
                                            put("episode_id", StringParam(episodeId))
                                            put("episode_index", IntParam(episodeNumber))
                                        }
                                        ltkReporter.report("episode_paywall_skipped", finalParams)
                                        ctrl.goToNext()
                                    }
                                } else {
                                    ctrl.goToNext()
                                }
                            } else {
                                ctrl.goToNext()
                            }
                        }
                        event is EpisodesClicked -> ctrl.showEpisodes()
                        event is ExitClicked -> {
                            // Logs the player screen with the movie id before exiting, so the log
                            // still sees the current state.
                            val movieId = (ctrl.state as SeriesPlayerState).movieId
                            val movieAnalytics = analytics.tracker
                            (movieAnalytics as AnalyticsTracker).logScreen("player", movieId)
                            ctrl.exit()
                        }
                        event is OpenMovieClicked -> {
                            // Replaces the series state with a copy, logs click_movie, then emits
                            // the movie id through movieEvents. The id is read again after the
                            // state update.
                            val flow = controller.flow as AtomicStateFlow
                            while (true) {
                                val oldValue = flow.value
                                if (flow.compareAndSet(oldValue, SeriesPlayerState.copyOf(oldValue as SeriesPlayerState, false, false, false, null, null, null, null, null, null, null, 7679))) break
                            }
                            val movieId = (ctrl.state as SeriesPlayerState).movieId
                            val movieAnalytics = analytics.tracker as AnalyticsTracker
                            AnalyticsParams.logWithParam("movie_id", StringParam(movieId), movieAnalytics, "click_movie", "player")
                            val scope = ctrl.movieEvents
                            val movieId2 = (ctrl.state as SeriesPlayerState).movieId
                            val result = MovieId(movieId2)
                            ctrl.emitMovie(scope, result)
                        }
                        event is EpisodeSelected -> {
                            // event.index is a position in the episodes list. An index out of
                            // range, missing lists, or an episode with no matching component make
                            // this branch do nothing.
                            val episode = event.index
                            val episodeStates = (ctrl.state as SeriesPlayerState).episodesComponents
                            if (episodeStates != null) {
                                val episodes = (ctrl.state as SeriesPlayerState).episodes
                                if (episodes != null) {
                                    val nextEpisode = episodes.getOrNull(episode) as LockableItem?
                                    if (nextEpisode != null) {
                                        var currentIndex = -1
                                        for (i in episodeStates.indices) {
                                            val stateItem = episodeStates[i] as EpisodeViewModel
                                            if (stateItem.args.episode.id == nextEpisode.episode.id) {
                                                currentIndex = i
                                                break
                                            }
                                        }
                                        if (currentIndex >= 0) {
                                            val currentItem = episodeStates[currentIndex] as EpisodeViewModel
                                            val nextItem = episodeStates.getOrNull(currentIndex + 1) as EpisodeViewModel?
                                            var index = 0
                                            // Every component except the matched one is torn down:
                                            // its pending action is cleared, its media item is
                                            // removed from its player when present, its job's
                                            // children are cancelled, and it is released.
                                            for (item in episodeStates) {
                                                val playerItem = item as EpisodeViewModel
                                                if (index != currentIndex) {
                                                    playerItem.pendingAction = null
                                                    val player = playerItem.player
                                                    val videoState = playerItem.media
                                                    (player.loggerHolder.logger as TagLogger).log("VideoPlayer", "removeMediaItem")
                                                    val mediaId = videoState.id
                                                    // A null index means the item is not in the player,
                                                    // so nothing is removed. Index 2 removes the range
                                                    // from 2 to 3, which is exactly one item.
                                                    val movieIndex = player.indexOfMediaItem(mediaId)
                                                    if (movieIndex != null) {
                                                        val engine = player.player
                                                        val from = movieIndex
                                                        engine.removeMediaItems(from, from + 1)
                                                    }
                                                    val job = playerItem.job
                                                    Jobs.cancelChildren(job)
                                                    playerItem.release()
                                                }
                                                index++
                                            }
                                            val flow = controller.flow as AtomicStateFlow
                                            while (true) {
                                                val oldValue = flow.value
                                                // The selected episode is written into the series
                                                // state before the kept component is prepared.
                                                if (flow.compareAndSet(oldValue, SeriesPlayerState.copyOf(oldValue as SeriesPlayerState, false, false, false, null, null, null, currentItem.args.episode, null, null, null, 7935))) break
                                            }
                                            // The callback wraps the component right after the
                                            // selected one, which is null when the selected
                                            // episode is the last.
                                            val nextState = NextEpisodeCallback(nextItem, 0)
                                            currentItem.prepare((currentItem.state as EpisodeState).useTimeFromAccess, nextState)
                                            val itemFlow = currentItem.stateStore.flow as AtomicStateFlow
                                            while (true) {
                                                val oldValue = itemFlow.value
                                                // After preparing, the kept component's own state is
                                                // copied through its own compareAndSet loop.
                                                if (itemFlow.compareAndSet(oldValue, EpisodeState.copy(oldValue as EpisodeState, false, false, null, 59))) break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        event is SheetDismissed -> {
                            // Dismissing the sheet applies the same state copy that
                            // OpenMovieClicked uses, with no analytics or navigation.
                            val flow = controller.flow as AtomicStateFlow
                            while (true) {
                                val oldValue = flow.value
                                if (flow.compareAndSet(oldValue, SeriesPlayerState.copyOf(oldValue as SeriesPlayerState, false, false, false, null, null, null, null, null, null, null, 7679))) break
                            }
                        }
                        // Forwards the new page to setPage unchanged.
                        event is PageChanged -> ctrl.setPage(event.page)
                        else -> {
                            WhenChecks.noBranchMatched()
                            // A series event matching no branch returns null, and no state
                            // changes.
                            return null
                        }
                    }
                    return Unit
                }
                return invoke(p1 as SeriesPlayerEvent)
            }
        }
    }
}

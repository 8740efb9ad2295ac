/*
 * Implements many unrelated one-argument callbacks in one class. The kind chosen at construction
 * picks a branch of invoke, first and second hold the two values that branch captured, and the
 * invoke argument is that callback's own input. The branches cover drawing hooks, tree-traversal
 * visitors, coroutine waiter cleanup, analytics and sign-in setup, typeface resolution, and
 * several screens' event handlers. The screen handlers turn each event into a state update, a
 * captured navigation action or a launched coroutine task. They change state only through
 * updateFlow, whose compare-and-set loop retries against a concurrent change to the same flow
 * instead of overwriting it. The casts are unchecked against the kind, so each dispatcher must be
 * built with the pair of values its kind expects, or invoke throws ClassCastException.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.CancellationSignal
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import com.google.android.ump.UserMessagingPlatform
import com.segment.analytics.kotlin.core.Settings
import emailcontract.AuthMode
import emailcontract.EmailState as AuthState
import com.briroto.video.editprofile.EditProfileViewModel as ProfileViewModel
import unnamed.DiscoverFeedViewModel as DiscoverViewModel
import java.io.IOException
import java.time.Instant
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import okhttp3.internal.cache.DiskLruCache

/**
 * Shared implementation of many single-argument callbacks; [kind] selects the callback body and
 * [first] / [second] hold the values it captured.
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Returns Unit for most kinds. Kinds 3 and the default branch return a DisposeAction, 9 and 10
     * return a Boolean, 14 returns a DateRangeState, and 24 returns a typeface result or null.
     * Kinds 16 and 26 return null for an event they do not handle. Any kind above 28 falls to the
     * default branch.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Drops the captured ResumeWaiter from the captured WaiterList. The input is ignored,
            // so any argument, including null, works.
            0 -> {
                (first as WaiterList).remove(second as ResumeWaiter)
                Unit
            }
            // Configures the analytics setup passed as input from the captured PipelineOptions and
            // request factory; the setup is changed in place.
            1 -> {
                val passedContext = first as PipelineOptions
                val cmpItem = second as HttpRequestFactory
                val update: AnalyticsSetup = input as AnalyticsSetup
                update.flushAt = passedContext.flushAt
                update.flushInterval = passedContext.flushInterval
                update.flushPolicies = passedContext.flushPolicies
                // Automatic adding of the Segment destination is turned off here; the integration
                // this branch supplies is the one written into defaultSettings below.
                update.autoAddSegmentDestination = false
                val current = update.defaultSettings
                // Existing defaultSettings keep their plan, edge function, middleware, metrics,
                // consent and auto-instrumentation values, but their integrations are replaced by
                // a map holding just the one pipeline destination entry, so any other integrations
                // in the current settings are dropped.
                update.defaultSettings = if (current != null) {
                    val integrations = LinkedHashMap<String, JsonObject>()
                    integrations["Customer.io Data Pipelines"] = PipelineDefaults.destinationSettings
                    Settings(
                        JsonObject(integrations),
                        current.plan,
                        current.edgeFunction,
                        current.middlewareSettings,
                        current.metrics,
                        current.consentSettings,
                        current.autoInstrumentation,
                    )
                } else {
                    // With no existing settings, a Settings holding only the integrations map is
                    // built, and every other field keeps its Settings default.
                    val integrations = LinkedHashMap<String, JsonObject>()
                    integrations["Customer.io Data Pipelines"] = PipelineDefaults.destinationSettings
                    Settings(JsonObject(integrations))
                }
                update.trackApplicationLifecycleEvents = passedContext.trackLifecycle
                update.apiHost = passedContext.apiHost
                update.cdnHost = passedContext.cdnHost
                update.requestFactory = cmpItem
                Unit
            }
            // Stops an in-flight scroll animation and resumes whoever is waiting on the captured
            // scroll request.
            2 -> {
                val nodeCoordinator1 = first as AnimatedScrollState
                val nodeCoordinator2 = second as ScrollRequest

                // The animation is cancelled before the field is cleared, so a later check of
                // runningAnimation sees null rather than a cancelled job.
                nodeCoordinator1.runningAnimation?.cancel()
                nodeCoordinator1.runningAnimation = null

                // Completing the continuation lets the waiter on this request continue. Clearing
                // it afterwards means a second invocation finds null and does not complete it
                // again.
                nodeCoordinator2.continuation?.complete(Unit)
                nodeCoordinator2.continuation = null
                Unit
            }
            // Registers the entry on the registry and returns a DisposeAction of kind 0 that
            // carries the same registry and entry, so the returned object has both at hand when it
            // runs later.
            3 -> {
                (first as EffectRegistry).register(second as EffectEntry)
                DisposeAction(0, first, second)
            }
            // Runs the captured callback only when the input state differs from the captured one
            // by equals; with an equal state nothing happens.
            4 -> {
                val focusNode = first as SelectionState
                @Suppress("UNCHECKED_CAST")
                val runIfDifferent = second as (SelectionState) -> Any?
                val node = input as SelectionState
                if (focusNode != node) {
                    runIfDifferent(node)
                }
                Unit
            }
            // Each invocation launches a new ActionTask for the input element and the captured
            // context on the captured scope, so two calls with the same element start two tasks.
            5 -> {
                val p2tActionRouter = first as ActionScope
                val context = second as ActionContext
                val element = input as ActionElement
                Launchers.launch(p2tActionRouter, null, null, ActionTask(element, context, null, 13), 3)
                Unit
            }
            // Draws the node's own content first and then the captured outline path with the
            // brush, so the path lies on top of the content.
            6 -> {
                val nodeDialog = first as OutlinePath
                val musicFooter = second as PaintBrush
                val bbox = input as DrawingScope
                bbox.drawContent()
                DrawingOps.drawPath(bbox, nodeDialog, musicFooter, 0.0f, null, 60)
                Unit
            }
            // Same as kind 6, except that the path comes from the captured PathShape's path
            // property.
            7 -> {
                val canvasBoxDialog = first as PathShape
                val playerFooter = second as PaintBrush
                val drawingBbox = input as DrawingScope
                drawingBbox.drawContent()
                DrawingOps.drawPath(drawingBbox, canvasBoxDialog.path, playerFooter, 0.0f, null, 60)
                Unit
            }
            // Removes the captured completion listener from the host's listener set; the input is
            // ignored.
            8 -> {
                ((first as ListenerHost).listeners as ListenerSet).remove(second as CompletionListener)
                Unit
            }
            // Traversal visitor that visits the input node with the captured target and records in
            // the shared flag whether any visit so far returned true. It returns the negation of
            // the flag, so once any visit has returned true, every later invocation with the same
            // flag returns false. Example: visits returning false and then true give results true
            // and then false, and the flag ends true.
            9 -> {
                val generator = first as LayoutTarget
                val state = second as BooleanFlag
                val nodeCoordinator = input as TraversalNode
                val visited = nodeCoordinator.visitChild(generator)
                // The OR keeps the flag true once set, so a later visit that returns false cannot
                // reset it; visitChild is still called on every invocation.
                val completed = state.value || visited
                state.value = completed
                !completed
            }
            // Same accumulation as kind 9, but each node is visited through visitNode with the
            // captured draw target.
            10 -> {
                val strokedDashedIntervalStrategy = first as DrawTarget
                val state = second as BooleanFlag
                val nodeCoordinator = input as TraversalNode
                val visited = nodeCoordinator.visitNode(strokedDashedIntervalStrategy)
                val completed = state.value || visited
                state.value = completed
                !completed
            }
            // Draws the content, then draws a rectangle with the captured brush over it while the
            // captured state reports pressed or focused; otherwise only the content is drawn.
            11 -> {
                val rightSideBoxDialog = first as HighlightState
                val drawingRightSideBbox = second as PaintBrush
                val rightSideBbox = input as DrawingScope
                rightSideBbox.drawContent()
                // Both states are read on every draw, so the highlight follows their current
                // values rather than the values at construction.
                if ((rightSideBoxDialog.pressed.value as Boolean) || (rightSideBoxDialog.focused.value as Boolean)) {
                    DrawingOps.drawRect(rightSideBbox, drawingRightSideBbox, 0L, 0L, 0.0f, null, 126)
                }
                Unit
            }
            // Handles a begin-sign-in result by starting HiddenActivity with the result's pending
            // intent, unless the cancellation signal fired first.
            12 -> {
                val signal = first as CancellationSignal
                val request = second as SignInController
                val context: Context = request.context
                val result = input as BeginSignInResult
                // Nothing is started once the signal is cancelled, so a cancelled request never
                // opens the hidden activity.
                if (!CancellationChecks.isCancelled(signal)) {
                    val hiddenIntent = Intent(context, HiddenActivity::class.java)
                    // The request's result receiver is attached under the BEGIN_SIGN_IN tag, and
                    // the pending intent is added as an extra, so both reach HiddenActivity in the
                    // same intent.
                    HiddenActivityIntents.addResultReceiver(request.resultReceiver, hiddenIntent, "BEGIN_SIGN_IN")
                    hiddenIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent)
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        // startActivity can throw, for example ActivityNotFoundException. Any
                        // exception is caught here instead of reaching the caller.
                        context.startActivity(hiddenIntent)
                    } catch (e: Exception) {
                        // Cancellation is checked again because it may have happened while the
                        // start was attempted. Only a live request gets a TaskRunnable posted to
                        // its callback executor.
                        if (!CancellationChecks.isCancelled(signal)) {
                            request.callbackExecutor().execute(TaskRunnable(request, 16))
                        }
                    }
                }
                Unit
            }
            // Sets the input's content label to both captured strings joined by a comma and a
            // space; for example, "Play" and "Track 3" give "Play, Track 3".
            13 -> {
                val firstText = first as String
                val secondText = second as String
                SemanticsSetters.setContentLabel(input as SemanticsReceiver, "$firstText, $secondText")
                Unit
            }
            // Builds a DateRangeState from a five-element list read by position: start, end, first
            // year, last year and display mode, plus the captured formatter and locale. Example:
            // [1700000000000, null, 1900, 2100, 0] yields that start, no end, years 1900..2100 and
            // mode 0.
            14 -> {
                val fieldDrawScope = first as DateFormatter
                val paraweiWireColor = second as Locale
                val size = input as List<*>
                // Start and end may be null, so they are cast to nullable Long. A list shorter
                // than five elements throws IndexOutOfBoundsException at the first missing index.
                val start = size[0] as Long?
                val end = size[1] as Long?
                val yearRange = IntRange(
                    size[2] as Int,
                    size[3] as Int,
                )
                val displayMode = size[4] as Int
                DateRangeState(start, end, yearRange, displayMode, fieldDrawScope, paraweiWireColor)
            }
            // Handles debug-screen events. CLOSE only runs the captured back action. Every other
            // event is matched against the cases below, and an event matching none of them does
            // nothing.
            15 -> {
                val onQuotePressed = first as BackAction
                val viewModel = second as DebugViewModel
                val identitySection = input as DebugEvent
                if (identitySection == DebugEvents.CLOSE) {
                    onQuotePressed.invoke()
                } else {
                    val consentManager = viewModel.consentManager
                    val updateIdentityData = viewModel.stateHolder
                    when (identitySection) {
                        DebugEvents.COPY_USER_ID -> {
                            // Reads the current user from the account repository's state flow.
                            // With no user, or a user without an id, nothing is copied.
                            val profile = viewModel.accountRepository.currentUser.state.value as UserProfile?
                            val anonymousUserId = profile?.id
                            if (anonymousUserId != null) {
                                val data = ClipData.newPlainText("User ID", anonymousUserId)
                                // getSystemService can return null, and the safe call then skips
                                // the clipboard write.
                                viewModel.context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(data)
                            }
                        }
                        // RELOAD, CLEAR_DATA, LOG_OUT, EXPORT_LOGS and RESET_APP only launch a
                        // task on viewModelScope; this branch changes no state for them.
                        DebugEvents.RELOAD -> Launchers.launch(
                            viewModel.viewModelScope, null, null, ScopedTask(viewModel, null, 4), 3,
                        )
                        DebugEvents.CLEAR_DATA -> Launchers.launch(
                            viewModel.viewModelScope, null, null, DebugTask(viewModel, null, 0), 3,
                        )
                        DebugEvents.SHOW_CONSENT_FORM -> {
                            // Consent form work is launched on the consent manager's own scope
                            // with its IO dispatcher rather than on viewModelScope, so clearing
                            // this view model does not cancel it.
                            Launchers.launch(
                                consentManager.scope,
                                consentManager.dispatchers.io,
                                null,
                                ScopedTask(consentManager, null, 0),
                                2,
                            )
                        }
                        DebugEvents.RESET_CONSENT -> {
                            // Consent is reset only while an activity is current, because the UMP
                            // consent information is obtained from that activity's application.
                            // Without an activity the event is ignored and nothing is logged.
                            val activity: Activity? = consentManager.activityHolder.currentActivity
                            if (activity != null) {
                                (consentManager.logging.config.logger as AppLogger)
                                    .debug("CmpManager", "Consent info reset")
                                UserMessagingPlatform.getConsentInformation(activity.application).reset()
                            }
                        }
                        DebugEvents.LOG_OUT -> Launchers.launch(
                            viewModel.viewModelScope, null, null, DebugTask(viewModel, null, 1), 3,
                        )
                        DebugEvents.EXPORT_LOGS -> Launchers.launch(
                            viewModel.viewModelScope, null, null, DebugTask(viewModel, null, 2), 3,
                        )
                        DebugEvents.RESET_APP -> Launchers.launch(
                            viewModel.viewModelScope, null, null, DebugTask(viewModel, null, 3), 3,
                        )
                        is DebugOptionEvent -> {
                            // Option events carry their own payload, so the event itself is handed
                            // to the launched ViewModelTask.
                            Launchers.launch(
                                viewModel.viewModelScope,
                                null,
                                null,
                                ViewModelTask(viewModel, identitySection, null, 1),
                                3,
                            )
                        }
                        DebugEvents.OPEN_DIALOG -> {
                            // Opening is skipped when dialogShown is already true, which avoids
                            // writing the same state again.
                            if (!(viewModel.getState() as DebugState).dialogShown) {
                                updateFlow(updateIdentityData.flow as StateFlowValue) {
                                    DebugState.copyOf(it as DebugState, false, false, false, false, null, true, 1023)
                                }
                            }
                        }
                        // Dismissing writes the state unconditionally, even when the dialog is
                        // already hidden.
                        DebugEvents.DISMISS_DIALOG -> {
                            updateFlow(updateIdentityData.flow as StateFlowValue) {
                                DebugState.copyOf(it as DebugState, false, false, false, false, null, false, 1023)
                            }
                        }
                        is CodeEntered -> {
                            // The entered code is compared with the stored unlock code after
                            // decoding that value with ByteCodec.DEFAULT and reading the bytes as
                            // UTF-8. Only a match reaches the state update below; a mismatch
                            // leaves the state unchanged.
                            val code = identitySection.code
                            val bytes = ByteCodec.decode(ByteCodec.DEFAULT, viewModel.unlockCode)
                            val decoded = String(bytes, Charsets.UTF_8)
                            // The stored value is kept reversed.
                            if (code == StringBuilder(decoded as CharSequence).reverse().toString()) {
                                updateFlow(updateIdentityData.flow as StateFlowValue) {
                                    DebugState.copyOf(it as DebugState, false, false, false, false, null, false, 1015)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            // Handles discover-screen events. SEARCH runs the captured open-search action here and
            // is also logged as a click further down, so one SEARCH event does both.
            16 -> {
                val onArtistPressed = first as OpenSearchAction
                val viewModel = second as DiscoverViewModel
                val section = viewModel.tracking
                val nowPlayingSection = input as DiscoverEvent
                if (nowPlayingSection == DiscoverEvents.SEARCH) {
                    onArtistPressed.invoke()
                }
                val data = viewModel.stateHolder

                if (nowPlayingSection is PlayerStateChanged) {
                    val playbackCode = nowPlayingSection.playerState.code
                    // playing is true only when the player state code equals 2; any other code
                    // marks the view model as not playing.
                    viewModel.playing = playbackCode == 2
                    // The first PlayerStateChanged sets started, launches task 2 and refreshes.
                    // Every later one launches task 3 instead, so the first branch runs only on
                    // the first event.
                    if (!viewModel.started) {
                        viewModel.started = true
                        Launchers.launch(
                            viewModel.viewModelScope, null, null, DiscoverTask(viewModel, null, 2), 3,
                        )
                        viewModel.refresh()
                    } else {
                        Launchers.launch(
                            viewModel.viewModelScope, null, null, DiscoverTask(viewModel, null, 3), 3,
                        )
                    }
                    // After either path, every player-state change also copies the state and
                    // launches task 0.
                    updateFlow(data.flow as StateFlowValue) {
                        DiscoverState.copyOf(it as DiscoverState, false, false, null, null, null, null, null, null, 191)
                    }
                    Launchers.launch(
                        viewModel.viewModelScope, null, null, DiscoverTask(viewModel, null, 0), 3,
                    )
                } else if (nowPlayingSection is TabSelected) {
                    viewModel.selectTab(nowPlayingSection.tab)
                } else if (nowPlayingSection == DiscoverEvents.REFRESH) {
                    viewModel.refresh()
                } else if (nowPlayingSection == DiscoverEvents.CLEAR_SHEET) {
                    // The sheet is read from the current state. With no sheet there is nothing to
                    // clear; otherwise the sheet's own flow is set to null.
                    val sheet = (viewModel.getState() as DiscoverState).sheet
                    if (sheet != null) {
                        updateFlow(sheet.stateHolder.flow as StateFlowValue) { null }
                    }
                } else if (nowPlayingSection == DiscoverEvents.SEARCH) {
                    AnalyticsLogger.trackClick(section.events, "click_search", "discover")
                } else if (nowPlayingSection == DiscoverEvents.RELOAD) {
                    // The previous load job is cancelled before task 4 is launched in
                    // viewModelScope combined with that same job.
                    val shareData = viewModel.loadJob
                    JobUtils.cancel(shareData)
                    Launchers.launch(
                        ScopeUtils.plus(viewModel.viewModelScope, shareData),
                        null,
                        null,
                        DiscoverTask(viewModel, null, 4),
                        3,
                    )
                } else if (nowPlayingSection == DiscoverEvents.SELECT_FIRST) {
                    // Selects the first tab unless index 0 is already selected, and a null index
                    // counts as not selected. Example: selectedIndex 2 selects tabs.first(), while
                    // selectedIndex 0 does nothing.
                    val music = (viewModel.getState() as DiscoverState).selectedIndex
                    if (music == null || music != 0) {
                        val tabs = (viewModel.getState() as DiscoverState).tabs()
                        // With no tab list in the state, nothing is selected.
                        if (tabs != null) {
                            viewModel.selectTab(tabs.first() as DiscoverTab)
                        }
                    }
                } else if (nowPlayingSection == DiscoverEvents.OPEN_SUB_PAGE) {
                    // OPEN_SUB_PAGE and SEARCH use the same click logger and the same "discover"
                    // screen name, and differ only in the event string.
                    AnalyticsLogger.trackClick(section.events, "click_sub_page", "discover")
                    viewModel.navigate(viewModel.subPageRoute)
                } else if (nowPlayingSection == DiscoverEvents.OPEN_SECONDARY) {
                    // OPEN_SECONDARY writes the state before navigating to secondaryRoute. RETRY
                    // applies the same state copy and then launches task 1 instead of navigating.
                    updateFlow(data.flow as StateFlowValue) {
                        DiscoverState.copyOf(it as DiscoverState, false, false, null, null, null, null, null, null, 127)
                    }
                    viewModel.navigate(viewModel.secondaryRoute)
                } else if (nowPlayingSection == DiscoverEvents.RETRY) {
                    updateFlow(data.flow as StateFlowValue) {
                        DiscoverState.copyOf(it as DiscoverState, false, false, null, null, null, null, null, null, 127)
                    }
                    Launchers.launch(
                        viewModel.viewModelScope, null, null, DiscoverTask(viewModel, null, 1), 3,
                    )
                } else {
                    // An event matching none of the cases is reported through Branches.noMatch,
                    // and null is returned instead of Unit.
                    Branches.noMatch()
                    return null
                }
                Unit
            }
            // Handles the answer to a notification prompt for the captured media id. The boolean
            // input is tracked, stored in the notification preferences and copied into the for-you
            // state.
            17 -> {
                val forYouViewModel = first as ForYouViewModel
                val mediaId = second as String
                val isAllowed = input as Boolean
                val track = forYouViewModel.tracking
                // The push_allowed user attribute is set only on a positive answer; a denial does
                // not clear it.
                if (isAllowed) {
                    UserAttributes.set("push_allowed", PushAllowedAttribute.INSTANCE)
                }
                val events = track.events
                val allowedValue = BooleanValue(isAllowed)
                // The click event is sent for both answers, with is_allowed holding the boolean.
                events.track("click_notification_allowed", "discover", mapOf(Pair("is_allowed", allowedValue)))
                track.notificationPrefs.setAllowed(isAllowed)
                updateFlow(forYouViewModel.stateHolder.flow as StateFlowValue) {
                    ForYouState.copyOf(it as ForYouState, false, false, false, null, null, null, null, isAllowed, null, 1791)
                }
                // Media opens only on a positive answer, and only after the state has been
                // updated; a denial just records the choice.
                if (isAllowed) {
                    forYouViewModel.openMedia(mediaId)
                }
                Unit
            }
            // On an IOException, detaches the captured editor while holding the DiskLruCache
            // instance's monitor, so the detach is serialized with other code that synchronizes on
            // the cache. The exception itself is not used.
            18 -> {
                val self = first as DiskLruCache
                val editor = second as DiskLruCache.Editor
                input as IOException
                synchronized(self) {
                    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") editor.detach()
                }
                Unit
            }
            // Turns a drag delta into a single scroll amount along the node's axis. That amount
            // goes either to an animatable scroller or to a scroll consumer, depending on the
            // target's kind.
            19 -> {
                val scrollStickyHeader = first as ScrollTarget
                val carouselRow = second as ScrollableNode
                val delta = (input as DragDelta).packed
                // Both components are multiplied by -1 when reverseDirection is set, so a reversed
                // node scrolls opposite to the drag.
                val flippedOffset = OffsetMath.times(delta, if (carouselRow.reverseDirection) -1.0f else 1.0f)
                val orientation = carouselRow.orientation
                // The packed offset keeps x in the high 32 bits and y in the low 32 bits.
                val offset = Float.fromBits(
                    (
                        if (orientation == LayoutOrientation.Vertical) {
                            // A vertical node keeps the low 32 bits (y); any other orientation
                            // takes the high 32 bits (x). Example: with x 3.0f and y -5.0f packed,
                            // a vertical node scrolls by -5.0f and a horizontal one by 3.0f, each
                            // negated first if reversed.
                            flippedOffset and 0xffffffffL
                        } else {
                            flippedOffset shr 32
                        }
                        ).toInt(),
                )

                // Kind 0 converts the offset through the scroller's toTarget and applies the
                // result to the scroller's state. Every other kind passes the raw offset straight
                // to the consumer.
                when (scrollStickyHeader.kind) {
                    0 -> {
                        val scroller = scrollStickyHeader.target as AnimatableScroller
                        ScrollValue.apply(scroller.state as ScrollValue, scroller.toTarget(offset))
                    }
                    else -> {
                        val consumer = scrollStickyHeader.target as ScrollConsumer
                        consumer.dispatch(offset)
                    }
                }
                Unit
            }
            // Handles profile-editing events. BACK only runs the captured action; the other events
            // update the profile state, open an image picker or save.
            20 -> {
                val onBack = first as BackAction
                val viewModel = second as ProfileViewModel
                val uiEvent = input as ProfileEvent
                if (uiEvent == ProfileEvents.BACK) {
                    onBack.invoke()
                } else {
                    val userSection = viewModel.imagePickers
                    val themedSection = viewModel.activityHolder
                    val data = viewModel.stateHolder
                    if (uiEvent == ProfileEvents.SAVE) {
                        // SAVE delegates to the view model without touching the state here.
                        viewModel.save()
                    } else if (uiEvent is NameChanged) {
                        // The name from the event is stored as typed, without trimming.
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, false, false, null, null, null, null, uiEvent.name, null, null,
                                false, false, 4031,
                            )
                        }
                    } else if (uiEvent == ProfileEvents.SHOW_PHOTO_OPTIONS) {
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, false, false, null, null, null, null, null, null, null,
                                true, false, 3583,
                            )
                        }
                    } else if (uiEvent == ProfileEvents.HIDE_PHOTO_OPTIONS) {
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, false, false, null, null, null, null, null, null, null,
                                false, false, 3583,
                            )
                        }
                    } else if (uiEvent == ProfileEvents.PICK_IMAGE) {
                        // Image picking first writes the state and then needs the current activity
                        // to be a ResultActivity. With any other activity, or none, the state
                        // still changes but no picker opens.
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, false, false, null, null, null, null, null, null, null,
                                false, false, 3583,
                            )
                        }
                        val context: Activity? = themedSection.activity
                        val resultActivity = if (context is ResultActivity) context else null
                        if (resultActivity != null) {
                            val handler = ImageResultHandler(viewModel, 0)
                            // A launcher is registered on the activity's result registry under the
                            // pick_image key and launched at once. Its PickCallback receives the
                            // image pickers object and a handler of kind 0 for this view model.
                            resultActivity.activityResultRegistry.register(
                                "pick_image",
                                userSection.pickContract as PickImageContract,
                                PickCallback(26, userSection, handler),
                            ).launch(Unit, null)
                        }
                    } else if (uiEvent == ProfileEvents.SELECT_IMAGE) {
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, false, false, null, null, null, null, null, null, null,
                                false, false, 3583,
                            )
                        }
                        val context: Activity? = themedSection.activity
                        val resultActivity = if (context is ResultActivity) context else null
                        if (resultActivity != null) {
                            val handler = ImageResultHandler(viewModel, 1)
                            // Same flow as PICK_IMAGE, but with the select_image key, the select
                            // contract and a handler of kind 1.
                            resultActivity.activityResultRegistry.register(
                                "select_image",
                                userSection.selectContract as SelectImageContract,
                                SelectCallback(handler, 3),
                            ).launch(Unit, null)
                        }
                    } else if (uiEvent is ErrorReceived) {
                        // The error message is wrapped in a ProfileError and stored in the state.
                        val message = uiEvent.message
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, false, false, null, null, null, null, null, null,
                                ProfileError(message), false, false, 3839,
                            )
                        }
                    } else if (uiEvent == ProfileEvents.SHOW_DELETE_DIALOG) {
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, false, false, null, null, null, null, null, null, null,
                                false, true, 3071,
                            )
                        }
                    } else if (uiEvent == ProfileEvents.HIDE_DELETE_DIALOG) {
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, false, false, null, null, null, null, null, null, null,
                                false, false, 3071,
                            )
                        }
                    } else if (uiEvent is BirthdayChanged) {
                        // The birthday Instant from the event is stored as given.
                        val birthday: Instant = uiEvent.date
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, false, false, null, null, null, null, null, birthday, null,
                                false, false, 2943,
                            )
                        }
                    } else if (uiEvent == ProfileEvents.CONFIRM && (viewModel.getState() as ProfileState).canSubmit()) {
                        // CONFIRM is acted on only while the current state's canSubmit returns
                        // true; otherwise the event is dropped. When accepted, the first flag is
                        // written as true before task 3 is launched, so the state already shows it
                        // when the task starts.
                        updateFlow(data.flow as StateFlowValue) {
                            ProfileState.copyOf(
                                it as ProfileState, true, false, null, null, null, null, null, null, null,
                                false, false, 4094,
                            )
                        }
                        Launchers.launch(
                            viewModel.viewModelScope, null, null, ViewModelTask(viewModel, null, 3), 3,
                        )
                    }
                }
                Unit
            }
            // Handles email sign-in events. SIGNED_IN only runs the captured callback and touches
            // no state.
            21 -> {
                val onSignedIn = first as Function0<*>
                val viewModel = second as AuthViewModel
                val uiEvent = input as AuthEvent
                if (uiEvent == AuthEvents.SIGNED_IN) {
                    onSignedIn()
                } else {
                    val data = viewModel.stateHolder
                    if (uiEvent is EmailChanged) {
                        val email = uiEvent.email
                        updateFlow(data.flow as StateFlowValue) {
                            // The email is trimmed before it is stored; for example, "  name "
                            // becomes "name".
                            AuthState.copyOf(it as AuthState, null, false, false, email.trim(), null, null, null, 231)
                        }
                    } else if (uiEvent is PasswordChanged) {
                        // Unlike the email, the password is stored exactly as typed, with no
                        // trimming.
                        val password = uiEvent.password
                        updateFlow(data.flow as StateFlowValue) {
                            AuthState.copyOf(it as AuthState, null, false, false, null, null, password, null, 159)
                        }
                    } else if (uiEvent == AuthEvents.DISMISS_ERROR) {
                        updateFlow(data.flow as StateFlowValue) {
                            AuthState.copyOf(it as AuthState, null, false, false, null, null, null, null, 251)
                        }
                    } else if (uiEvent == AuthEvents.SUBMIT) {
                        // SUBMIT only calls submit; no state is written here.
                        viewModel.submit()
                    } else if (uiEvent == AuthEvents.SHOW_SIGN_IN) {
                        updateFlow(data.flow as StateFlowValue) {
                            AuthState.copyOf(it as AuthState, AuthMode.SIGN_IN, false, false, null, null, null, null, 174)
                        }
                    } else if (uiEvent == AuthEvents.BACK) {
                        // BACK depends on the current mode: in SIGN_IN mode it calls submit, and
                        // in any other mode it writes a state copy instead.
                        if ((viewModel.state as AuthState).mode == AuthMode.SIGN_IN) {
                            viewModel.submit()
                        } else {
                            updateFlow(data.flow as StateFlowValue) {
                                AuthState.copyOf(it as AuthState, null, false, false, null, null, null, null, 127)
                            }
                        }
                    } else if (uiEvent == AuthEvents.START_PRIMARY_FLOW) {
                        // Both flow events set the same boolean in the state to true before
                        // launching, AuthTask 0 for the primary flow and AuthTask 1 for the
                        // secondary one. The state change is therefore already in place when
                        // either task starts.
                        updateFlow(data.flow as StateFlowValue) {
                            AuthState.copyOf(it as AuthState, null, true, false, null, null, null, null, 253)
                        }
                        Launchers.launch(
                            viewModel.viewModelScope, null, null, AuthTask(viewModel, null, 0), 3,
                        )
                    } else if (uiEvent == AuthEvents.START_SECONDARY_FLOW) {
                        updateFlow(data.flow as StateFlowValue) {
                            AuthState.copyOf(it as AuthState, null, true, false, null, null, null, null, 253)
                        }
                        Launchers.launch(
                            viewModel.viewModelScope, null, null, AuthTask(viewModel, null, 1), 3,
                        )
                    }
                }
                Unit
            }
            // Dismisses the captured dialog and clears focus on the captured focus owner. Either
            // may be null, and each is then skipped independently.
            22 -> {
                val dialog = first as Dismissible?
                val focusOwner = second as FocusOwnerBase?
                input as DismissEvent
                if (dialog != null) {
                    (dialog as DialogHost).dismiss()
                }
                // A non-null focus owner must be a FocusManagerImpl, because it is cast to that
                // type before clearFocus is called.
                if (focusOwner != null) {
                    (focusOwner as FocusManagerImpl).clearFocus(8, false, true)
                }
                Unit
            }
            // Like kind 0, but removes a ReceiveWaiter from the captured WaiterList.
            23 -> {
                (first as WaiterList).remove(second as ReceiveWaiter)
                Unit
            }
            // Resolves a typeface. The input is the completion callback that loadFont accepts for
            // an asynchronous load.
            24 -> loadFont(input)
            // Passes the high 32 bits of the packed size through the captured density's pxToDp and
            // hands the result, truncated to Int, to the captured callback. Example: a packed
            // value whose high half is 300 calls pxToDp(300).
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val toOffset = first as Function1<Any?, Any?>
                val toSize = second as PixelDensity
                val size = input as PackedIntSize
                val x = size.packed shr 32
                toOffset.invoke(toSize.pxToDp(x.toInt()).toInt())
                Unit
            }
            26 -> handleGiftsEvent(input)
            // Cancels the captured runnable on the runner's handler. Handler.removeCallbacks does
            // nothing if the runnable is not queued, so a repeat call has no effect.
            27 -> {
                val ignorer = first as DelayedRunner
                val update = second as PendingRunnable
                ignorer.handler.removeCallbacks(update)
                Unit
            }
            // Draws the content, then the outline path with a SolidPaint built from the team color
            // state's current value. Because the color is read at draw time, each draw uses the
            // latest color.
            28 -> {
                val drawPrimaryBackground = first as OutlinePath
                val drawTeamColorBackground = second as TeamColors
                val drawEventThumbnail = input as DrawingScope
                drawEventThumbnail.drawContent()
                val ringPadding = drawTeamColorBackground.colorState
                val ringStrokeWidth = (ringPadding.current() as ColorValue).packed
                DrawingOps.drawPath(drawEventThumbnail, drawPrimaryBackground, SolidPaint(ringStrokeWidth), 0.0f, null, 60)
                Unit
            }
            else -> {
                // Default branch for every kind not listed above. It adds the entry to the
                // registration's registry, sets active to true and returns a DisposeAction of kind
                // 2 holding the same pair.
                val p2tActionGuide = first as ObserverRegistration
                val dispose = second as ObserverEntry
                p2tActionGuide.registry.add(dispose)
                p2tActionGuide.active.value = true
                DisposeAction(2, first, second)
            }
        }
    }

    /** Repeats a compare-and-set until [transform] of the current value is stored. */
    private inline fun updateFlow(flow: StateFlowValue, transform: (Any?) -> Any?) {
        // transform can run more than once if another writer changes the value between the read
        // and the compare-and-set, so it must have no side effects; each retry works on the
        // freshly read value.
        while (true) {
            val current = flow.value
            if (flow.compareAndSet(current, transform(current))) {
                return
            }
        }
    }

    /**
     * Resolves a typeface for a request. Resource font families get a font picked by weight,
     * looked up in or stored into a two-level cache, and passed through FontSynthesis, with the
     * fallback used when loading fails. Other families fall through to the platform typefaces at
     * the end.
     */
    private fun loadFont(input: Any?): Any? {
        val resolver = first as FontResolver
        val request = second as TypefaceRequest
        val onAsyncCompletion = input as Function1<*, *>
        val asyncLoader = resolver.asyncLoader
        val platformLoader = resolver.platformLoader
        val fallback = resolver.fallback
        val family = request.family
        var result: Any?
        if (family !is ResourceTypeFamily) {
            result = null
        } else {
            var fonts: List<*> = family.fonts
            val weight = request.weight
            val style = request.style
            // The first pass keeps the fonts whose weight exactly equals the requested weight.
            var matches = ArrayList<Any?>(fonts.size)
            for (i in 0 until fonts.size) {
                val font = fonts[i]
                if ((font as ResourceTypeface).weight == weight && style == 0) {
                    matches.add(font)
                }
            }
            // With no exact match, the candidate list is narrowed to sameStyle when that list is
            // non-empty. The nearest weight is then chosen by one of three rules, depending on
            // whether the requested weight is below WeightValue.RANGE_START, above RANGE_END, or
            // neither.
            if (matches.isEmpty()) {
                val sameStyle = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i]
                    if (style == 0) {
                        sameStyle.add(font)
                    }
                }
                if (!sameStyle.isEmpty()) {
                    fonts = sameStyle
                }
                // No exact weight: pick the nearest available one, preferring lighter or heavier
                // weights depending on where the requested weight lies.
                val target = weight.value
                // Below RANGE_START the lighter neighbour wins. lower becomes the heaviest weight
                // under the target and higher the lightest weight over it, and an exact hit sets
                // both and stops the scan. Example: fonts at 200, 300 and 500 with target 250 give
                // lower 200 and higher 300, so 200 is chosen.
                if (weight.compareTo(WeightValue.RANGE_START) < 0) {
                    var lower: WeightValue? = null
                    var higher: WeightValue? = null
                    for (i in 0 until fonts.size) {
                        val candidate = (fonts[i] as ResourceTypeface).weight
                        val candidateValue = candidate.value
                        if (candidateValue < target) {
                            if (lower == null || candidateValue > lower.value) {
                                lower = candidate
                            }
                        } else {
                            if (candidateValue <= target) {
                                lower = candidate
                                higher = lower
                                break
                            }
                            if (higher == null || candidateValue < higher.value) {
                                higher = candidate
                            }
                        }
                    }
                    // The heavier neighbour is used only when no lighter weight exists.
                    if (lower == null) {
                        lower = higher
                    }
                    // Every font with the chosen weight is collected, so several fonts sharing
                    // that weight all stay in matches, and the first of them is used later.
                    matches = ArrayList(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as ResourceTypeface).weight == lower) {
                            matches.add(font)
                        }
                    }
                } else {
                    val upperBound = WeightValue.RANGE_END
                    // Above RANGE_END the heavier neighbour wins, and the lighter one is only a
                    // fallback. Example: fonts at 600, 800 and 900 with target 850 give lower 800
                    // and higher 900, so 900 is chosen.
                    if (weight.compareTo(upperBound) > 0) {
                        var lower: WeightValue? = null
                        var higher: WeightValue? = null
                        for (i in 0 until fonts.size) {
                            val candidate = (fonts[i] as ResourceTypeface).weight
                            val candidateValue = candidate.value
                            if (candidateValue < target) {
                                if (lower == null || candidateValue > lower.value) {
                                    lower = candidate
                                }
                            } else {
                                if (candidateValue <= target) {
                                    lower = candidate
                                    higher = lower
                                    break
                                }
                                if (higher == null || candidateValue < higher.value) {
                                    higher = candidate
                                }
                            }
                        }
                        // higher replaces lower whenever a heavier neighbour was found.
                        if (higher != null) {
                            lower = higher
                        }
                        matches = ArrayList(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as ResourceTypeface).weight == lower) {
                                matches.add(font)
                            }
                        }
                    } else {
                        // Between the bounds, the first pass considers only fonts no heavier than
                        // RANGE_END and again prefers the heavier neighbour.
                        var lower: WeightValue? = null
                        var higher: WeightValue? = null
                        for (i in 0 until fonts.size) {
                            val candidate = (fonts[i] as ResourceTypeface).weight
                            // Fonts heavier than RANGE_END are skipped in this pass.
                            if (candidate.value <= upperBound.value) {
                                val candidateValue = candidate.value
                                if (candidateValue < target) {
                                    if (lower == null || candidateValue > lower.value) {
                                        lower = candidate
                                    }
                                } else {
                                    if (candidateValue <= target) {
                                        lower = candidate
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || candidateValue < higher.value) {
                                        higher = candidate
                                    }
                                }
                            }
                        }
                        if (higher != null) {
                            lower = higher
                        }
                        matches = ArrayList(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as ResourceTypeface).weight == lower) {
                                matches.add(font)
                            }
                        }
                        // If that pass matched nothing, a second pass looks at fonts whose weight
                        // is at least RANGE_END and again prefers the heavier neighbour.
                        if (matches.isEmpty()) {
                            val lowerBound = WeightValue.RANGE_END
                            var below: WeightValue? = null
                            var above: WeightValue? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as ResourceTypeface).weight
                                if (lowerBound == null || candidate.value >= lowerBound.value) {
                                    val candidateValue = candidate.value
                                    if (candidateValue < target) {
                                        if (below == null || candidateValue > below.value) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidateValue <= target) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidateValue < above.value) {
                                            above = candidate
                                        }
                                    }
                                }
                            }
                            if (above != null) {
                                below = above
                            }
                            matches = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as ResourceTypeface).weight == below) {
                                    matches.add(font)
                                }
                            }
                        }
                    }
                }
            }
            // The cache is checked before any loading: the recent store first, then the permanent
            // store, both under the cache lock.
            val cache = asyncLoader.cache
            val pair: Pair<List<*>?, Any?>
            if (matches.size > 0) {
                val font = matches[0] as ResourceTypeface
                var loaded: Any? = null
                var cached = false
                synchronized(cache.lock as CacheLock) {
                    val key = TypefaceKey(font)
                    var entry = (cache.recent as LruStore).get(key) as CachedTypeface?
                    if (entry == null) {
                        entry = (cache.permanent as PermanentStore).get(key) as CachedTypeface?
                    }
                    // An entry may hold a null typeface, and cached is still set to true. A font
                    // recorded as failed is therefore not loaded again and goes straight to the
                    // fallback below.
                    if (entry != null) {
                        loaded = entry.typeface
                        cached = true
                    }
                }
                // On a miss the font is loaded outside the lock, so a slow resource read does not
                // block other cache users. Two threads that miss at the same time may both load
                // the font and both store it.
                if (!cached) {
                    loaded = try {
                        val context: Context = platformLoader.context
                        if (font is ResourceTypeface) {
                            // If getFont returns null, the !! throws, and like any other exception
                            // in this block that makes the fallback result the loaded value.
                            val typeface: Typeface = FontResources.getFont(context, 2131296258)!!
                            TypefaceVariations.apply(typeface, font.variationSettings, context)
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        // A fallback result that replaces a failed load is then cached like a
                        // loaded typeface.
                        fallback.invoke(request)
                    }
                    val key = TypefaceKey(font)
                    synchronized(cache.lock as CacheLock) {
                        // A null outcome goes into the permanent store, while a real typeface goes
                        // into the recent store.
                        if (loaded == null) {
                            (cache.permanent as PermanentStore).put(key, CachedTypeface(null))
                        } else {
                            (cache.recent as LruStore).put(key, CachedTypeface(loaded))
                        }
                    }
                }
                // A null typeface, whether from the cache or the load, is replaced by the fallback
                // before FontSynthesis runs.
                val typeface = if (loaded == null) fallback.invoke(request) else loaded
                val synthesized = FontSynthesis.synthesize(request.synthesis, typeface, font, request.weight, request.style)
                pair = Pair(null, synthesized)
            } else {
                // With no candidate font at all, the fallback result is used directly.
                pair = Pair(null, fallback.invoke(request))
            }
            val pending = pair.first
            val initial = pair.second
            // A null pending list means the typeface is ready now, so it is wrapped in an
            // ImmutableTypefaceResult.
            if (pending == null) {
                result = ImmutableTypefaceResult(initial, true)
            } else {
                val load = AsyncFontLoad(pending, initial, request, asyncLoader.cache, onAsyncCompletion, platformLoader)
                Launchers.launch(asyncLoader.scope, null, LaunchStart.UNDISPATCHED, ScopedTask(load, null, 12), 1)
                result = AsyncTypefaceResult(load)
            }
        }
        // Platform branch. A null family or a DefaultTypeFamily gets the default platform typeface
        // for the weight and style, and a NamedTypeFamily gets the named one. Any other family
        // leaves result null.
        if (result == null) {
            val platformTypefaces = resolver.platformHolder.instance as PlatformTypefaces
            val requestFamily = request.family
            val style = request.style
            val weight = request.weight
            if (requestFamily != null && requestFamily !is DefaultTypeFamily) {
                result = if (requestFamily !is NamedTypeFamily) {
                    null
                } else {
                    ImmutableTypefaceResult(platformTypefaces.createNamed(requestFamily, weight, style), true)
                }
            } else {
                result = ImmutableTypefaceResult(platformTypefaces.createDefault(weight, style), true)
            }
            // A family the platform cannot create is reported through Errors.fail with "Could not
            // load font", and null is returned if that call returns.
            if (result == null) {
                Errors.fail("Could not load font")
                result = null
            }
        }
        return result
    }

    /**
     * Handles gifts-screen events. StoreClicked runs the close action first and then reaches the
     * final branch, where a store click is also logged.
     */
    private fun handleGiftsEvent(input: Any?): Any? {
        val onClose = first as CloseAction
        val viewModel = second as GiftsViewModel
        val event = input as GiftsEvent
        if (event == StoreClicked.INSTANCE) {
            onClose.invoke()
        }
        val scrollTracker = viewModel.scrollTracker
        val tracking = viewModel.tracking
        if (event == GiftsEvents.SCREEN_SHOWN) {
            // Showing the screen tracks it, sets the repository's hasNewGifts flag to false and
            // calls reload.
            tracking.analytics.trackScreen("gifts", null)
            val hasNewGifts = viewModel.giftsRepository.hasNewGifts
            hasNewGifts.value = false
            viewModel.reload()
        } else if (event == GiftsEvents.SCROLLED_UP) {
            // Scroll events are forwarded to the scroll tracker as directions, and nothing else
            // changes.
            scrollTracker.send(ScrollDirection.SCROLLED_UP)
        } else if (event == GiftsEvents.SCROLLED_DOWN) {
            scrollTracker.send(ScrollDirection.SCROLLED_DOWN)
        } else if (event == GiftsEvents.RETRY) {
            viewModel.reload()
        } else if (event == GiftsEvents.RESET_STATE) {
            updateFlow(viewModel.stateHolder.flow as StateFlowValue) {
                GiftsState.copyOf(it as GiftsState, false, false, null, null, null, null, null, null, false, 255)
            }
        } else {
            // Any event that is not a StoreClicked and matched no other case is reported through
            // Branches.noMatch, and null is returned instead of Unit.
            if (event !is StoreClicked) {
                Branches.noMatch()
                return null
            }
            AnalyticsLogger.trackClick(tracking.analytics, "click_store", "gifts")
        }
        return Unit
    }
}

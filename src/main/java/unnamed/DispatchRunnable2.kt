/*
 * Runs one of several deferred actions on a single target object, choosing the branch by the
 * dispatch id so one Runnable type can carry many unrelated posted tasks. Each branch casts the
 * target to the type it expects, so the id and target type must be paired correctly when the
 * runnable is built; a mismatch throws ClassCastException when run. Several branches share a
 * pattern: they read state marked as changed under a lock, clear the mark, and then do the slower
 * write outside the lock. Other branches coordinate lifecycle events, bandwidth estimation,
 * keyboard input, and video surfaces.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.media3.ui.PlayerView
import androidx.webkit.WebViewCompat
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.login.widget.ToolTipPopup
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred actions on [target], chosen by [dispatchId]. */
class DispatchRunnable2(
    @JvmField val target: Any?,
    @JvmField val dispatchId: Int
) : Runnable {

    /** Writes the key map to the metadata store if it was marked as changed, clearing the mark. */
    private fun flushPendingMap() {
        // Used by id 20: copies the marked key map under locks and persists the copy afterwards,
        // so disk I/O happens outside both monitors.
        val keysMap = target as SerializableKeysMap
        // The queued-serializer slot is emptied before the snapshot is taken.
        val queued = keysMap.queuedSerializer as AtomicReference<Any?>
        var map: Map<String, String>? = null
        queued.set(null)
        synchronized(keysMap) {
            val reference = keysMap.keysMap as AtomicMarkableReference<KeysMap>
            // An unmarked reference means nothing changed since the last flush, so the map stays
            // null and nothing is written.
            if (reference.isMarked) {
                val current = reference.reference as KeysMap
                synchronized(current) {
                    // The copy is made while holding the inner map's own lock and wrapped as
                    // unmodifiable, so the later write sees a fixed snapshot even if keys change
                    // meanwhile.
                    map = Collections.unmodifiableMap(HashMap(current.keys))
                }
                // Clears the mark but keeps the same map, so a second run with no new changes
                // writes nothing.
                reference.set(reference.reference as KeysMap, false)
            }
        }
        val snapshot = map
        if (snapshot != null) {
            val metadata = keysMap.userMetadata as UserMetadata
            (metadata.metaDataStore as MetaDataStore).writeKeyData(metadata.sessionId as String, snapshot, keysMap.isInternal)
        }
    }

    override fun run() {
        // Ids 0 to 28 have their own branches; any other value falls through to the final else
        // branch.
        when (dispatchId) {
            0 -> {
                // A null target is tolerated here: the safe call simply skips cancel.
                val task = target as CancellableJob?
                task?.cancel(null)
            }
            1 -> {
                val placer = target as MaxAdPlacer
                MaxAdPlacer.c(placer)
            }
            2 -> {
                val adView = target as MaxNativeAdView
                MaxNativeAdView.c(adView)
            }
            3 -> {
                val message = target as CommunicatorMessageImpl
                MessagingServiceImpl.d(message)
            }
            4 -> {
                val module = target as AppLifecycleObserver
                val dispatcher = ProcessLifecycleTracker.instance.dispatcher
                val existing = AppLifecycleObserverHolder.current
                // The previous observer is removed before the new one is stored and added, so at
                // most one observer tracked by the holder stays registered with the dispatcher.
                if (existing != null) {
                    dispatcher.removeObserver(existing)
                }
                AppLifecycleObserverHolder.current = module
                dispatcher.addObserver(module)
            }
            5 -> {
                val container = target as MoreOfferContainerView
                MoreOfferContainerView.b(container)
            }
            6 -> {
                val task = target as NetworkTypeUpdate
                // If the listener is no longer available, the whole update is skipped.
                val listener = task.listenerRef.get() as NetworkTypeListener?
                if (listener != null) {
                    val networkType = task.networkTypeSource.currentNetworkType()
                    val meter = listener.meter
                    synchronized(meter) {
                        val previousType = meter.networkType
                        // An update happens only when the meter has no type yet (0) or resets on
                        // change, and the type differs or no country is known; for example, a
                        // previous value of 0 and a new value of 2 pass, while 2 to 2 with a known
                        // country does not.
                        if ((previousType == 0 || meter.resetOnNetworkTypeChange) &&
                            (previousType != networkType || meter.countryCode == null)
                        ) {
                            meter.networkType = networkType
                            // The new type is stored even for types 0, 1 and 8, but the estimate
                            // and sample reset below are skipped for them.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (meter.countryCode == null) {
                                    val context = meter.context
                                    val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    // The country comes from the network ISO code when it is
                                    // non-empty, otherwise from the default locale, and is
                                    // upper-cased in both cases; it is looked up only once while
                                    // it stays null.
                                    meter.countryCode = if (networkCountryIso != null && !TextUtils.isEmpty(networkCountryIso)) {
                                        StringUtil.toUpperInvariant(networkCountryIso)
                                    } else {
                                        StringUtil.toUpperInvariant(Locale.getDefault().country)
                                    }
                                }
                                meter.bitrateEstimate = meter.initialBitrateEstimate(networkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // The elapsed time since the sample start is reported only while
                                // streams are active (streamCount > 0); otherwise 0 is reported
                                // along with the bytes gathered so far.
                                meter.notifyBandwidthSample(
                                    if (meter.streamCount > 0) (elapsedRealtime - meter.sampleStartTimeMs).toInt() else 0,
                                    meter.sampleBytesTransferred,
                                    meter.bitrateEstimate
                                )
                                // Restarts the sampling window at now and zeroes the byte and time
                                // totals so the next estimate starts fresh for the new network
                                // type.
                                meter.sampleStartTimeMs = elapsedRealtime
                                meter.sampleBytesTransferred = 0L
                                meter.totalBytesTransferred = 0L
                                meter.totalElapsedTimeMs = 0L
                                // Empties the sliding percentile and resets its sort order, index
                                // and weight so old samples cannot affect the new estimate.
                                val percentile = meter.slidingPercentile
                                (percentile.samples as ArrayList<*>).clear()
                                percentile.sortOrder = -1
                                percentile.nextSampleIndex = 0
                                percentile.totalWeight = 0
                            }
                        }
                    }
                }
            }
            7 -> {
                val throttler = target as Throttler
                // Decrements without a floor, so each run must match one earlier increment.
                throttler.pendingCount--
            }
            8 -> {
                val helper = target as ScheduledUpdater
                helper.runUpdate()
            }
            9 -> {
                val playerView = target as PlayerView
                playerView.invalidate()
            }
            10 -> {
                val tracker = target as ProcessLifecycleTracker
                val dispatcher = tracker.dispatcher
                // ON_PAUSE is sent only when no component is still resumed.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true
                    dispatcher.handleEvent(LifecycleEvent.ON_PAUSE)
                }
                // ON_STOP needs both zero started components and a pause already sent, so a stop
                // is never sent before a pause.
                if (tracker.startedCount == 0 && tracker.pauseSent) {
                    dispatcher.handleEvent(LifecycleEvent.ON_STOP)
                    tracker.stopSent = true
                }
            }
            11 -> {
                val syncManager = target as SyncJob
                SyncJob.performSync(syncManager)
            }
            12 -> {
                val win = target as PersistentQueue
                // Locking on the deque keeps other users from changing it while it is serialized.
                synchronized(win.entries as ArrayDeque<*>) {
                    val editor = (win.prefs as SharedPreferences).edit()
                    val key = win.prefsKey as String
                    val builder = StringBuilder()
                    // Each entry is followed by the separator, including the last one; for
                    // example, entries "a" and "b" with "," are saved as "a,b,".
                    for (entry in win.entries as ArrayDeque<String>) {
                        builder.append(entry)
                        builder.append(win.separator as String)
                    }
                    // apply() commits the edit asynchronously, so the data may not be on disk yet
                    // when this returns.
                    editor.putString(key, builder.toString()).apply()
                }
            }
            13 -> {
                val view = target as View
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, 0)
            }
            14 -> {
                val holder = target as VideoSurfaceHolder
                val surface = holder.surface
                if (surface != null) {
                    // Every player is detached from the surface before it is released, so no
                    // player keeps rendering to a released surface.
                    for (listener in holder.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.player.setVideoSurface(null)
                    }
                }
                val surfaceTexture = holder.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Both fields are cleared after release, so a repeated run finds nulls and
                // releases nothing twice.
                holder.surfaceTexture = null
                holder.surface = null
            }
            15 -> {
                val style = target as StyleCpt
                StyleCpt.g(style)
            }
            16 -> {
                val session = target as TextInputSession
                val controller = session.inputMethodController
                // The stored runnable is cleared first, so a new one can be scheduled while this
                // batch is processed.
                session.scheduledRunnable = null
                val commands = session.commandQueue
                val view = session.view
                // If another text editor holds focus, the queued commands are dropped without
                // touching the keyboard or input connection.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear()
                        return
                    }
                }
                val restartInput = ValueRef(0)
                val showKeyboard = ValueRef(0)
                val content = commands.content
                val size = commands.size
                // Commands are folded in order, and each later command overwrites the flags, so
                // only the net result of the whole queue is applied; ordinals 2 and 3 change only
                // the keyboard flag, and only when restart has not been set to false.
                for (index in 0 until size) {
                    val command = content[index] as TextInputCommand
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        restartInput.value = true
                        showKeyboard.value = true
                    } else if (ordinal == 1) {
                        restartInput.value = false
                        showKeyboard.value = false
                    } else if (ordinal == 2 || ordinal == 3) {
                        if (restartInput.value != false) {
                            showKeyboard.value = command == TextInputCommand.ShowKeyboard
                        }
                    } else {
                        // Any other ordinal aborts the run without clearing the queue or applying
                        // anything.
                        Branches.noWhenBranchMatched()
                        return
                    }
                }
                commands.clear()
                // When restart is true, input is restarted before the keyboard is shown or hidden;
                // when it is false, the restart happens after.
                if (restartInput.value == true) {
                    ((controller.inputMethodManager as LazyHolder).value as InputMethodManager)
                        .restartInput(controller.view as View)
                }
                val show = showKeyboard.value as Boolean?
                if (show != null) {
                    if (show) {
                        ((controller.keyboard as KeyboardHost).controller as KeyboardController).show()
                    } else {
                        ((controller.keyboard as KeyboardHost).controller as KeyboardController).hide()
                    }
                }
                if (restartInput.value == false) {
                    ((controller.inputMethodManager as LazyHolder).value as InputMethodManager)
                        .restartInput(controller.view as View)
                }
            }
            17 -> {
                val popup = target as ToolTipPopup
                ToolTipPopup.a(popup)
            }
            18 -> {
                val callback = target as PendingAction
                callback.invoke()
            }
            19 -> {
                val preferencesManager = target as UserMetadata
                var changed = false
                var userId: String? = null
                // The user id is read and its mark cleared under the reference's lock, while the
                // store write happens outside it; a second run with no new change finds the mark
                // cleared and writes nothing.
                synchronized(preferencesManager.userId as AtomicMarkableReference<*>) {
                    val reference = preferencesManager.userId as AtomicMarkableReference<String?>
                    if (reference.isMarked) {
                        userId = reference.reference
                        reference.set(userId, false)
                        changed = true
                    }
                }
                if (changed) {
                    (preferencesManager.metaDataStore as MetaDataStore)
                        .writeUserId(preferencesManager.sessionId as String, userId)
                }
            }
            20 -> {
                flushPendingMap()
            }
            21 -> {
                val compositor = target as VsyncFrameCallback
                // Posts the target itself as the vsync callback, so it runs on the next vsync of
                // its choreographer.
                compositor.choreographer.postVsyncCallback(compositor)
            }
            22 -> {
                val player = target as FrameScheduler
                player.onScheduled()
            }
            23 -> {
                val observer = target as ViewObserver
                ViewObserver.a(observer)
            }
            24 -> {
                val callback = target as WebViewCompat.WebViewStartUpCallback
                callback.onSuccess(CompositeCallbacks(26))
            }
            25 -> {
                val receiver = target as IntentProcessingTask
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + receiver.intent.action + " finishing."
                )
                // trySetResult does not throw if the task is already complete, so this timeout
                // path can race with normal completion.
                receiver.completion.trySetResult(null)
            }
            26 -> {
                val seekBar = target as RetryScheduler
                (seekBar.executor as TaskExecutor).execute(RetryDispatchTask(seekBar, 21))
            }
            27 -> {
                val delegate = target as com.applovin.impl.sdk.b
                com.applovin.impl.sdk.b.a(delegate)
            }
            28 -> {
                val capacity: com.mbridge.msdk.config.component.status.b = target as com.mbridge.msdk.config.component.status.b
                com.mbridge.msdk.config.component.status.b.a(capacity)
            }
            else -> {
                val session = target as com.mbridge.msdk.config.component.info.provider.subprovider.b
                com.mbridge.msdk.config.component.info.provider.subprovider.b.a(session)
            }
        }
    }
}

/*
 * Wraps one untyped value and lets many unrelated interfaces act on it, with nearly every method
 * casting value to the one type it needs. A method called on a holder whose value has another type
 * throws on that cast. The Int constructor picks the wrapped object by a kind number, and the View
 * constructor picks an insets controller by API level. The operations cover trace-to-proto
 * conversion, velocity limits, profile API calls wrapped in Result, pointer bookkeeping, keyed
 * entry maps, profile-installer logging, WebView start-up settings and ad video callbacks.
 */
package unnamed

import android.graphics.Region
import android.os.Build
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.webkit.WebViewStartUpConfig
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.metrics.Trace
import com.vungle.ads.nativead.NativeVideoListener
import java.io.IOException
import java.nio.channels.FileChannel
import java.time.Instant
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface

class ValueHolder2 : DoubleValueSink, FileChannelSource, ValueMapper, OnSuccessListener<Any?>, ItemArray,
    InstallDiagnostics, NativeVideoListener, WebViewStartUpConfigBoundaryInterface, VideoLoadListener {
    /**
     * Nothing checks its type before a cast, so callers must pair each method with a holder built
     * around the matching object.
     */
    var value: Any? = null

    /**
     * Leaves value null, so every casting method fails until value is assigned.
     */
    constructor()

    constructor(x: Any?) { this.value = x }

    // The kind selects which object this holder wraps.
    constructor(x: Int) { this.value = when (x) {
        // On API 28 and up kind 9 wraps PlatformVariant(12); below that it wraps LegacyVariant.
        9 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PlatformVariant(12) else LegacyVariant()
        10 -> LongObjectMap(null)
        17 -> Region()
        20 -> LinkedHashMap<EntryKey, KeyedEntry>()
        21 -> AtomicLong(-1L)
        26 -> VelocityTracker2D()
        else -> {
            // Any unlisted kind, such as 0, wraps a registry built with Instant added.
            val builder = TypeRegistryBuilder()
            builder.add(Instant::class)
            builder.build()
        }
    } }

    /**
     * From API 30 the controller also gets its view set to x after construction; earlier levels
     * use the legacy controller.
     */
    constructor(x: View) { this.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) InsetsControllerApi30(x).apply { view = x } else InsetsControllerLegacy(x) }

    override fun setValue(x: Double) {
        val controller = value as PlaybackController
        // Returns at once, because the update runs later as PlaybackUpdateTask in the controller's
        // own scope.
        controller.scope.launch(block = PlaybackUpdateTask(controller, x, null, 2))
    }

    /**
     * Converts a wrapped Trace into a TraceMetricMessage holding its name, start time in
     * wall-clock microseconds, start-to-end duration, counters, nested subtraces, custom
     * attributes and non-null sessions.
     */
    fun toProto(): TraceMetricMessage {
        val builder = TraceMetricMessage.newBuilder()
        builder.setName((value as Trace).name)
        builder.setClientStartTimeUs((value as Trace).startTime.wallClockMicros)
        val trace = value as Trace
        builder.setDurationUs(trace.startTime.getDurationMicros(trace.endTime))
        // Each counter is written by its current count and name; note the argument order
        // putCounter(count, name).
        for (counter in (value as Trace).counterNameToCounterMap.values as Collection<TraceCounter>) {
            val name = counter.name
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = (value as Trace).subtraces
        // Each subtrace gets its own temporary holder, so toProto recurses and deeper subtraces
        // become nested messages.
        if (!subtraces.isEmpty()) {
            val size = subtraces.size
            var i = 0
            while (i < size) {
                val subtrace = subtraces[i]
                i++
                builder.addSubtrace(ValueHolder2(subtrace as Trace).toProto())
            }
        }
        val attributes: Map<String, String> = (value as Trace).attributes
        // copyOnWrite comes before each direct write to builder.instance, as protobuf-lite
        // builders require, so the write lands on the builder's own copy.
        builder.copyOnWrite()
        TraceMetricMessage.mutableCustomAttributes(builder.instance as TraceMetricMessage).putAll(attributes)
        val owner = value as Trace
        // Null sessions are filtered out while holding the sessions lock, so additions from other
        // threads cannot change the list mid-copy; the copy is read-only.
        val sessions = synchronized(owner.sessions) {
            val nonNull = ArrayList<PerfSessionRecord>()
            for (session in owner.sessions as List<PerfSessionRecord?>) {
                if (session != null) {
                    nonNull.add(session)
                }
            }
            Collections.unmodifiableList(nonNull)
        }
        val protos = PerfSessionRecord.buildAndSort(sessions)
        // When buildAndSort returns null, the message gets no sessions.
        if (protos != null) {
            val list = Arrays.asList(*protos)
            builder.copyOnWrite()
            TraceMetricMessage.addAllPerfSessions(builder.instance as TraceMetricMessage, list)
        }
        return builder.build() as TraceMetricMessage
    }

    /**
     * x packs an X and a Y limit, and both must be above zero, otherwise Requirements.fail is
     * called. A limit of (0, 500) fails because X is not positive, and NaN also fails because the
     * comparison is negated. The result packs the velocity each axis tracker computes against its
     * own limit.
     */
    fun getMaxVelocity(x: Long): Long {
        val tracker = value as VelocityTracker2D
        if (!(Velocity.getX(x) > 0f) || !(Velocity.getY(x) > 0f)) {
            Requirements.fail("maximumVelocity should be a positive value. You specified=" + Velocity.asString(x))
        }
        return VelocityMath.pack(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Velocity.getX(x)),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Velocity.getY(x)),
        )
    }

    /**
     * Any exception from getProfile, including a failed cast of its result, becomes a failed
     * Result instead of propagating.
     */
    suspend fun fetchProfile(): Result<UserProfile> = runCatching { (value as ProfileApi).getProfile() as UserProfile }

    suspend fun fetchDetails(): Result<ProfileDetails> = runCatching { (value as ProfileApi).getDetails() as ProfileDetails }

    @Throws(IOException::class)
    override fun getChannel(): FileChannel? {
        val fd = value as ParcelFileDescriptor
        // statSize is -1 when the descriptor is not a regular file. Otherwise the returned
        // channel's stream owns fd and closes it when the stream closes.
        if (fd.statSize != -1L) return ParcelFileDescriptor.AutoCloseInputStream(fd).channel
        // fd is closed here because no stream took ownership of it. null is returned only if
        // Failures.ioError returns normally.
        fd.close()
        Failures.ioError("Not a file: $fd")
        return null
    }

    suspend fun fetchList(): Result<List<*>> = runCatching { (value as ProfileApi).getList() as List<*> }

    /**
     * An index outside the array's range throws ArrayIndexOutOfBoundsException.
     */
    override fun get(index: Int): ArrayEntry = (value as Array<ArrayEntryImpl>)[index]

    override fun getBackgroundExecutor(): Executor = (value as WebViewStartUpConfig).backgroundExecutor

    override fun getProfileNamesToLoad(): Set<String> = (value as WebViewStartUpConfig).profilesToLoadDuringStartup

    /**
     * value must be a one-argument function, and input is passed to it unchanged.
     */
    override fun apply(input: Any?): Any? = (value as (Any?) -> Any?).invoke(input)

    override fun logDiagnosticCompressed() { Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED") }

    override fun onResultReceived(code: Int, data: Any?) {
        // Code 9 and any unknown code produce an empty message.
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log as errors, with data taken as the Throwable. For example, code
        // 7 logs RESULT_IO_EXCEPTION through Log.e. Every code, even an unknown one, is still
        // stored on the receiver.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    suspend fun trySend(payload: Payload): Boolean {
        val result = (value as PayloadSender).send(payload)
        // Failure details are dropped, so callers only learn whether the send succeeded.
        return result.isSuccess
    }

    fun onAudioSinkError(err: Exception) {
        Checks.logError("MediaCodecAudioRenderer", "Audio sink error", err)
        val dispatcher = (value as AudioRenderer).eventDispatcher
        // Without a handler the error is only logged and no AudioEventRunnable is posted.
        val handler = dispatcher.handler as Handler?
        if (handler != null) handler.post(AudioEventRunnable(8, dispatcher, err))
    }

    fun transformTimestamps(zq: RawPointerEvent, mk1: PositionMapper): ProcessedPointerEvent {
        // Holds the state of every pointer still down after earlier events, keyed by pointer id.
        // This call reads and updates that state.
        val previous = value as LongObjectMap
        val pointers = zq.pointers as List<*>
        val changes = LongObjectMap(pointers.size)
        val size = pointers.size
        for (i in 0 until size) {
            val sample = pointers[i] as PointerSample
            val id = sample.id
            val last = previous.get(id) as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer unseen before, or released earlier, reports its own uptime and position as
            // previous values, with previousDown false. For example, pointer 3 first seen down at
            // uptime 100 gives previous uptime 100. Its next event, at uptime 116, gives previous
            // uptime 100 and previousDown true.
            if (last == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = last.uptime
                previousDown = last.down
                // The stored position is in screen coordinates, so mk1 maps it to local
                // coordinates.
                previousPosition = mk1.screenToLocal(last.positionOnScreen)
            }
            val pointerId = sample.id
            changes.put(
                PointerChange(
                    pointerId, sample.uptime, sample.position, sample.down, sample.pressure,
                    previousUptime, previousPosition, previousDown, sample.type, sample.historical,
                    sample.scrollDelta, sample.originalPosition, sample.flags, sample.extras,
                ),
                pointerId,
            )
            val down = sample.down
            // Down pointers are saved for the next event. Released pointers are removed, so their
            // next appearance counts as new.
            if (down) {
                previous.put(PointerState(sample.uptime, sample.positionOnScreen, down), id)
            } else {
                previous.remove(id)
            }
        }
        return ProcessedPointerEvent(changes, zq)
    }

    fun removeEntry(key: EntryKey): KeyedEntry? = (value as LinkedHashMap<EntryKey, KeyedEntry>).remove(key)

    fun removeEntriesByName(name: String): List<KeyedEntry> {
        val map = value as LinkedHashMap<EntryKey, KeyedEntry>
        val matched = LinkedHashMap<EntryKey, KeyedEntry>()
        // Matches are collected first, because removing from the map while iterating it would
        // throw ConcurrentModificationException.
        for ((k, v) in map) if (k.name == name) matched[k] = v
        for (k in matched.keys) map.remove(k)
        // Keeps insertion order and returns an empty list when no key has that name.
        return matched.values.toList()
    }

    override fun onSuccess(result: Any?) { (value as ResultHandler).invoke(result) }

    /** The shorts episode (an EpisodeOpenViewModel, which gave itself to VideoPlayer.loadAndPlay) hears that its video is ready. */
    override fun onVideoReady(mediaId: String) {
        (value as KeyedComponent<EpisodeOpenState>).stateStore.update { EpisodeOpenState.copyOf(it, null, true, 15) }
    }

    /**
     * Each native ad video event is forwarded to the wrapped ad's callback, with video end
     * reported as onVideoComplete.
     */
    override fun onVideoEnd() { (value as NativeAdWrapper).adCallback.onVideoComplete() }
    override fun onVideoMute() { (value as NativeAdWrapper).adCallback.onVideoMute() }
    override fun onVideoPause() { (value as NativeAdWrapper).adCallback.onVideoPause() }
    override fun onVideoPlay() { (value as NativeAdWrapper).adCallback.onVideoPlay() }
    override fun onVideoUnmute() { (value as NativeAdWrapper).adCallback.onVideoUnmute() }

    /**
     * Suspends the caller while ProcessItemsTask runs on the IO dispatcher.
     */
    suspend fun processItems(items: List<*>): Result<Any?> =
        withContext(Dispatchers.IO, ProcessItemsTask(this, items, null, 0))

    /**
     * Replaces the whole region with this single rectangle.
     */
    fun setRegionBounds(x: IntBounds) {
        (value as Region).set(x.left, x.top, x.right, x.bottom)
    }

    suspend fun updateFlag(flag: Boolean): Result<UserProfile> = runCatching {
        (value as ProfileApi).updateProfile(ProfileUpdate(flag = flag)) as UserProfile
    }

    override fun shouldRunUiThreadStartUpTasks(): Boolean = (value as WebViewStartUpConfig).shouldRunUiThreadStartUpTasks()

    /**
     * getOrPut creates and stores an entry only when the key is absent, so repeated calls return
     * the same entry.
     */
    fun getOrCreateEntry(key: EntryKey): KeyedEntry {
        val map = value as LinkedHashMap<EntryKey, KeyedEntry>
        return map.getOrPut(key) { KeyedEntry(key) }
    }

    suspend fun updateProfile(name: String, date: Instant, note: String): Result<UserProfile> = runCatching {
        (value as ProfileApi).updateProfile(ProfileUpdate(name = name, date = date, note = note)) as UserProfile
    }

    companion object {
        /**
         * Builds the measured item at index from the wrapped provider, its current items, its
         * spacing and an ItemContent.
         */
        @JvmStatic
        fun createItem(holder: ValueHolder2, index: Int): MeasuredItem {
            val provider = holder.value as LazyItemProvider
            val snapshot = Snapshots.currentThreadSnapshot()
            val readObserver = snapshot?.readObserver
            val nonObservable = Snapshots.makeCurrentNonObservable(snapshot)
            // Reads the items without recording a state read.
            val items = try {
                provider.itemsState.value as ItemsSnapshot
            } finally {
                // The finally block restores the caller's snapshot observer even if the read
                // throws; otherwise later reads on this thread would stay unobserved.
                Snapshots.restoreNonObservable(snapshot, nonObservable, readObserver)
            }
            // The items' key is passed along with the index.
            return provider.itemFactory.create(index, items.key, provider.spacing, ItemContent(index, items))
        }
    }
}

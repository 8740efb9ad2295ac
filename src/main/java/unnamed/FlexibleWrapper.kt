/*
 * Bundles many unrelated behaviours into one class, where the integer type set by each constructor
 * decides what the two untyped slots, primary and secondary, hold. Each method casts those slots
 * to the types it needs, so a method called on an instance built for a different role can throw a
 * ClassCastException or NullPointerException. Constructors mostly just fill the slots, and a few
 * also build helpers or register listeners. Later calls read the slots, and some replace them
 * (setKeySize, selectEntry, offloadSupport, updateValues). Logging methods pair a DebugLogger in
 * primary with an EventReporter in secondary, and network methods wrap ApiService calls in
 * runCatching so errors come back as a failed Result.
 */
package unnamed

import android.animation.Animator
import android.app.Application
import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import androidx.cardview.widget.CardView
import androidx.work.impl.WorkDatabase_Impl
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

class FlexibleWrapper:
    LoggerHolder,
    BlockPerformer,
    WindowMatrixCalculator,
    PositionObserver,
    CancelListener,
    ResponseCallback,
    Component,
    Feature,
    AsyncJob {
    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val type : Int
    /**
     * Untyped slot whose meaning follows type and which methods cast on every read. Examples are a
     * DebugLogger for type 6, a reusable FloatArray for type 9, or an Int key size after
     * setKeySize.
     */
    @JvmField
    var primary : Any? = null
    /**
     * Second untyped slot. It usually holds a helper paired with primary, such as an
     * EventReporter, an IntArray location buffer or a cache map. Sometimes it holds a value filled
     * in later, such as the cached offload flag or the variant read by build.
     */
    @JvmField
    var secondary : Any? = null

    constructor (type:Int) {
        this.type = type
        when (type) {
            24 -> {
                val c = WrapperDefaults.DEFAULT
                this.primary = EventRecorder(c.primary as EventRecorder)
                // Arrays.copyOf gives this instance its own array of exactly 10 longs. A longer
                // default is truncated and a shorter one zero-padded, so writes here never reach
                // the shared default array.
                this.secondary = Arrays.copyOf(c.secondary as LongArray, 10)
            }
            29 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = ValueMap.EMPTY
            }
            else -> {
                // Any code other than 24 and 29 gets a fresh 500-byte direct buffer, and secondary
                // stays null.
                this.primary = ByteBuffer.allocateDirect(500)
            }
        }
    }

    constructor (
        type: Int,
        itemFront: Boolean
    ) {
        // Sets only type, so both slots start null until something assigns them.
        this.type = type
    }

    constructor (
        first: Any?,
        thing: Boolean,
        second: Any?,
        type: Int
    ) {
        this.type = type
        this.primary = first
        this.secondary = second
    }

    constructor (
        b: String?,
        c: MatrixSupport?,
        p: ExtraArgument?
    ) {
        // The order is crossed here: the string goes to secondary and the MatrixSupport to
        // primary.
        this.type = 5
        this.secondary = b
        this.primary = c
    }
    constructor (
        b: LinkedSource,
        c: LinkedTarget?
    ) {
        this.type = 2
        this.primary = b
        this.secondary = c
    }
    constructor (
        b: DebugLogger?,
        c: EventReporter
    ) {
        // Type 6 layout: a debug logger in primary and an event reporter in secondary. logEvent,
        // logPurchase, trackEvent, debugLog and logMessage all cast the slots this way.
        this.type = 6
        this.primary = b
        this.secondary = c
    }
    constructor (
        b: Application?
    ) {
        this.type = 22
        this.primary = b
        // Records the running SDK level as a decimal string, e.g. "34" on API 34.
        this.secondary = Build.VERSION.SDK_INT.toString()
    }
    constructor (
        b: WorkDatabase_Impl?
    ) {
        this.type = 21
        // getDependentWorkIds casts primary to this database, so that method only works on
        // wrappers built here.
        this.primary = b
        this.secondary = DependencyAdapter(b, 0)
    }
    constructor (
        b: FileStore?
    ) {
        this.type = 1
        this.primary = b
        // Every store-backed wrapper shares the single DEFAULT_OPTION instance from the companion.
        this.secondary = DEFAULT_OPTION
    }
    constructor (
        context: Context?
    ) {
        this.type = 17
        // Keeps the application-level context rather than the one passed in; a null argument
        // leaves primary null.
        this.primary = context?.applicationContext
    }
    constructor (
        type: Int,
        secondary: Any?,
        primary: Any?
    ) {
        this.type = type
        // The argument order is crossed: the second parameter becomes secondary and the third
        // becomes primary.
        this.secondary = secondary
        this.primary = primary
    }
    constructor (
        type: Int,
        b: Function2<*, *, *>?
    ) {
        this.type = type
        // Only codes 11 and 12 line up with getSerializer. Code 12 gets a ConcurrentHashMap, which
        // getSerializer's else branch expects, and 11 gets a ClassCache, which its type-11 branch
        // expects.
        when (type) {
            12 -> {
                this.primary = b
                this.secondary = ConcurrentHashMap<Any?, Any?>()
            }
            else -> {
                this.primary = b
                this.secondary = ClassCache()
            }
        }
    }
    constructor (
        b: MediaCodec.CryptoInfo?
    ) {
        this.type = 16
        this.primary = b
        // Starts with a fresh pattern of zero encrypted and zero skipped blocks.
        this.secondary = MediaCodec.CryptoInfo.Pattern(0, 0)
    }
    constructor (
        b: InputField
    ) {
        this.type = 26
        this.primary = b

        val c : InputWatcher = InputWatcher(b)
        this.secondary = c

        // The watcher is registered on the field and also kept in secondary, so both the field and
        // the wrapper refer to it.
        b.addTextChangedListener(c)
        // The shared editable factory is created once; the platform change watcher class is optional.
        if (WatcherEditableFactory.instance == null) {
            // Double-checked locking. The outer check skips the lock once the factory exists, and
            // the inner check stops two threads that both saw null from each creating one.
            synchronized(WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // The class is loaded without being initialised. Any failure, including
                        // its absence on this platform, is ignored: watcherClass stays unchanged
                        // and the factory is still published.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Every field built this way receives the same shared factory instance.
        b.setEditableFactory(WatcherEditableFactory.instance)
    }
    constructor (
        c: MutatorState?
    ) {
        this.type = 4
        this.secondary = c
        // perform casts secondary to this state, and primary holds an accessor built over the same
        // state.
        this.primary = StateAccessor(c, 0)
    }
    constructor (
        c: CardView?
    ) {
        this.type = 10
        // Only secondary is set; setShadowPadding reads the card view from there.
        this.secondary = c
    }
    constructor (
        b : ExtensionLoader?
    ) {
        this.type = 19
        this.primary = b
        // The flag starts false and is set once the extension class is found missing;
        // createExtractor then stops trying to load it.
        this.secondary = AtomicBoolean(false)
    }
    constructor (
        b : FloatArray?
    ) {
        this.type = 9
        this.primary = b
        // primary is the caller's array, reused by transformMatrixToWindow as a scratch matrix.
        // secondary is a two-element buffer for getLocationInWindow.
        this.secondary = IntArray(2)
    }

    /**
     * Runs the block through the MutatorState at UserInput priority. Any result other than
     * COROUTINE_SUSPENDED means mutate finished without suspending, so Unit is returned. Otherwise
     * the marker is handed back so the calling coroutine suspends.
     */
    override fun perform(v: ScopeBlock, c: Completion): Any? {
        val param = Priority.UserInput
        val state = secondary as MutatorState
        val func = state.mutate(param, MutateAction(this, v, null), c)
        return if (func !== COROUTINE_SUSPENDED) {
            Unit
        } else {
            func
        }
    }
    override fun calculateMatrixToWindow(view: View, s: FloatArray) {
        // s is reset first because transformMatrixToWindow only pre-transforms onto whatever s
        // already holds.
        MatrixOps.reset(s)
        transformMatrixToWindow(view, s)
    }
    override fun onPositioned(wm: PositionSource?) {
        val b: BoundsNode = primary as BoundsNode
        val c : RegionHolder = secondary as RegionHolder

        // Without a position source, the region is null from the start.
        var nq : Region? = if (wm != null) {
            Regions.compute(
                wm,
                b.bounds,
                c.offset
            )
        } else {
            null
        }
        // The holder's current region is used as a fallback only when no region was computed and
        // the enabled flag read from b is true. The result, which may still be null, is dispatched
        // in every case.
        if (nq == null && ModifierLocals.read(b, LocalFlags.enabled) as Boolean) {
            val current = c.currentRegion()
            if (current != null) {
                nq = current
            }
        }

        RegionHolder.dispatch(c, RegionUpdate(nq))
    }
    @Throws(ExecutionException::class)
    override fun call(): ListenableFuture<*> {
        val executor = primary as TaskExecutor
        // Only the caller that moves the executor from NOT_RUN to STARTED runs the wrapped job.
        // Any later or concurrent caller loses the compareAndSet and gets a cancelled future: the
        // shared INSTANCE when it exists, otherwise a new one.
        if (!executor.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            val cancelled = CancelledFuture.INSTANCE
            if (cancelled != null) {
                return cancelled
            }
            return CancelledFuture<Any?>()
        }

        return (secondary as AsyncJob).call()
    }
    override fun onFailure(mq: HttpCall?, e: Throwable?) {
        // Both callbacks re-post to the call's callback executor, so the wrapped ResponseCallback
        // runs there rather than on the delivering thread. onFailure passes code 8 and onResponse
        // code 7 to the same runnable type.
        val executor = (secondary as ExecutorCall<*>).callbackExecutor
        executor.execute(CallbackRunnable(this, primary as ResponseCallback, e, 8))
    }
    override fun onResponse(mq: HttpCall?, mi: HttpResponse?) {
        val executor = (secondary as ExecutorCall<*>).callbackExecutor
        executor.execute(CallbackRunnable(this, primary as ResponseCallback, mi, 7))
    }
    override fun onCancel() {
        (primary as Animator).end()
        // Animator.end() jumps the animation to its final values. The verbose line is written only
        // when fragment logging is enabled at level 2.
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager",
                "Animator from operation ${secondary as androidx.fragment.app.SpecialEffectsController.Operation} has been canceled.")
        }
    }
    override fun toString(): String {
        // Only type 28 forwards to the wrapped job's description; every other type uses the
        // default Object form.
        return when (type) {
            28 -> (secondary as AsyncJob).toString()
            else -> super.toString()
        }
    }

    /** The debug log this wrapper writes to (type 6's first). */
    val delegate: Any?
        get() = primary

    /** Logs one line under [tag] and reports it as an INFO log event. Reporter failures are swallowed. */
    fun logEvent(tag: String, message: String?) {
        (primary as DebugLogger).log(tag, message)
        val reporter = secondary as EventReporter
        runCatching { reporter.report(LogEvent(LogLevel.INFO, tag, message)) }
    }

    /**
     * Logs one backend call: its endpoint, request body, response body or error, and the seconds
     * it took (null when it failed before a response). Reporter failures are swallowed.
     */
    fun logPurchase(endpoint: String, request: String, response: String, isError: Boolean, seconds: Double?) {
        // seconds is interpolated as is, so 1.5 shows "seconds: 1.5" and a failed call shows
        // "seconds: null".
        val message = "request: $request, response: $response, seconds: $seconds"
        (primary as DebugLogger).log(endpoint, message)
        val reporter = secondary as EventReporter
        runCatching {
            // isError only chooses the level of the reported event; the debug log line is the same
            // either way.
            reporter.report(LogEvent(if (isError) LogLevel.ERROR else LogLevel.INFO, endpoint, message))
        }
    }

    /** Reports a timed playback setting ([name], e.g. the speed) chosen for [movieId]. */
    fun sendTimedEvent(movieId: MovieId, name: String, value: Double) =
        trackEvent(name, "player", mapOf("movie_id" to movieId.value, "value" to value))

    fun trackEvent(
        url: String,
        currentPage: String?,
        eventData: Map<*, *>
    ) {
        // currentPage is interpolated here and turned into text below with toString(), so a null
        // page appears as the word "null" in both places.
        val s2 = "Tracking event: $url, page: $currentPage, params: $eventData"
        (primary as DebugLogger).log("Analytics", s2)

        val eventReporter = secondary as EventReporter
        // Reporter exceptions are swallowed, so tracking never fails the caller once the debug
        // line has been written.
        runCatching {
            eventReporter.report(TrackingEvent(url, currentPage.toString(), eventData))
        }
    }
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(size : Int) {
        // Only 16 and 32 are accepted; a value such as 24 throws. A valid size is stored in
        // primary, where build reads it back as the key size.
        if (size != 16 && size != 32) {
            throw InvalidAlgorithmParameterException(
                java.lang.String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", size)
            )
        }
        this.primary = size
    }
    fun setShadowPadding(
        left : Int,
        top : Int,
        right : Int,
        bottom : Int
    ) {
        val c: CardView = secondary as CardView
        // The shadow insets are recorded, and the view's padding becomes the content padding plus
        // those insets. For example, content left 8 with shadow left 4 gives padding left 12. The
        // content padding itself is not changed, so repeated calls do not accumulate.
        c.mShadowBounds.set(left, top, right, bottom)

        val rect = c.mContentPadding
        c.setPadding(
            rect.left + left,
            rect.top + top,
            rect.right + right,
            rect.bottom + bottom
        )
    }
    /**
     * Builds the view-to-window transform by recursing to the top-most View first and then
     * pre-applying each level's own offsets on the way back down. The scratch array b is
     * overwritten at every step, which is why it is reset before each translate.
     */
    fun transformMatrixToWindow(view: View, s: FloatArray) {
        val b = primary as FloatArray
        val parent = view.parent

        // For a view inside another View, the shift is its left/top minus its own scroll. For
        // example, left 10 and scrollX 3 move x by 7.
        if (parent is View) {
            transformMatrixToWindow(
                parent, s
            )

            val f = -view.scrollX.toFloat()
            val f2 = -view.scrollY.toFloat()

            MatrixOps.reset(b)
            MatrixOps.translate(b, f, f2)
            MatrixSupport.preTransform(
                s, b
            )
            val left = view.left.toFloat()
            val top = view.top.toFloat()

            MatrixOps.reset(b)
            MatrixOps.translate(b, left, top)
            MatrixSupport.preTransform(
                s, b
            )
        } else {
            // The top-most view has no View parent, so its window location from
            // getLocationInWindow replaces left/top.
            val c = secondary as IntArray
            view.getLocationInWindow(c)

            val f = -view.scrollX.toFloat()
            val f2 = -view.scrollY.toFloat()

            MatrixOps.reset(b)
            MatrixOps.translate(b, f, f2)
            MatrixSupport.preTransform(
                s, b
            )
            val left = c[0].toFloat()
            val top = c[1].toFloat()

            MatrixOps.reset(b)
            MatrixOps.translate(b, left, top)
            MatrixSupport.preTransform(
                s, b
            )
        }
        val matrix = view.matrix
        // A non-identity view matrix (scale, rotation, translation) is applied last for this
        // level. An identity matrix is skipped.
        if (!matrix.isIdentity) {
            MatrixConversions.setFrom(
                matrix, b
            )
            MatrixSupport.preTransform(
                s, b
            )
        }
    }
    /**
     * Any exception from building the request or from the call becomes a failed Result.
     * runCatching also catches CancellationException, so cancellation surfaces here as a failure.
     */
    suspend fun submitValue(uuid : String?, type : String?, awaitedPriceUS : Double): Result<Unit> = runCatching {
        val p2 : ApiService = primary as ApiService
        p2.sendValue(ValueRequest(uuid, type, awaitedPriceUS))
    }
    /**
     * Scans every entry, and each entry of kind 1 overwrites secondary, so the last kind-1 entry
     * decides the result. If that entry fails to parse, secondary becomes null even when an
     * earlier one parsed. If no entry has kind 1, secondary keeps its old value.
     */
    fun selectEntry(list: ArrayList<*>) {
        for (i in list.indices) {
            if ((list[i] as Entry).kind == 1) {
                val candidate = list[i] as Entry
                var parsed: ParsedEntry? = null
                try {
                    parsed = ParsedEntry(candidate)
                } catch (e: EntryFormatException) {
                }
                this.secondary = parsed
            }
        }
    }

    suspend fun submitId(uuid: String?): Result<Unit> = runCatching {
        val p2 : ApiService = primary as ApiService
        p2.sendId(IdRequest(uuid))
    }
    fun createMarker() {
        // primary must hold the marker file name and secondary the FileStore whose rootDir is the
        // parent directory.
        val name = primary as String
        try {
            val store = this.secondary as FileStore
            // createNewFile returns false without error when the marker already exists. Only an
            // IOException is caught and logged.
            File(store.rootDir as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".plus(name), e)
        }
    }
    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id equals the argument.
     * An id with no dependents gives an empty list.
     */
    fun getDependentWorkIds(prerequisiteId: String?) : ArrayList<String> {
        val statementForQuery : SqlQuery = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")

        statementForQuery.bindString(
            1, prerequisiteId
        )
        val workDbImpl = primary as WorkDatabase_Impl

        // The transaction check runs before the query.
        workDbImpl.assertNotSuspendingTransaction()
        val query = workDbImpl.query(statementForQuery, null)

        try {
            val arrayList5 = ArrayList<String>(query.count)
            while (query.moveToNext()) {
                arrayList5.add(query.getString(0))
            }
            return arrayList5
        } finally {
            query.close()
            statementForQuery.release()
        }
    }
    /**
     * The mapper also runs inside runCatching, so a mapping exception becomes a failed Result too.
     */
    suspend fun fetchPage(arguments: Int, arg: String?): Result<Page> = runCatching {
        val response = (primary as ApiService).fetchPage(PageRequest(arguments, arg))
        (secondary as PageMapper).toPage(response)
    }
    fun reportEvent(_thumbnailUrl: String?, arg: String?, _alt: String, isBlurred: Boolean, awaitedPriceUS: Double?) {
        // Nothing is written to the debug log here; only the event is reported, and reporter
        // errors are swallowed.
        val secondary2 : EventReporter = secondary as EventReporter
        runCatching {
            secondary2.report(ReportEvent(_thumbnailUrl, arg, _alt, isBlurred, awaitedPriceUS))
        }
    }
    suspend fun fetchBlock(block_id: String?, offset: Int, limit: Int, excluded_movie_ids : List<*>?): Result<List<*>> = runCatching {
        val api = primary as ApiService
        val builder = ObjectBuilder()
        // The JSON body is built by hand from block_id, offset and limit, plus an
        // excluded_movie_ids array filled by ListAppender.
        JsonPuts.putString(builder, "block_id", block_id)
        JsonPuts.putNumber(builder, "offset", offset)
        JsonPuts.putNumber(builder, "limit", limit)
        val appender = ListAppender(excluded_movie_ids, 1)
        val arrayBuilder = ArrayBuilder()
        appender.invoke(arrayBuilder)
        builder.put("excluded_movie_ids", kotlinx.serialization.json.JsonArray(arrayBuilder.content))
        val body = builder.build()
        // A response that is not a List throws ClassCastException, which runCatching turns into a
        // failed Result.
        api.fetchBlock(body) as List<*>
    }
    fun debugLog(arg: String) {
        val primary2 : DebugLogger = primary as DebugLogger
        val f = LogLambda(primary2, 6)

        // Only logs when the application is debuggable.
        val c: Int = primary2.context.applicationInfo.flags and 2

        if (c != 0) {
            // Line breaks become the two characters backslash and n, so a message with a break
            // between a and b is logged on one line.
            f.invoke(arg.replace("\n", "\\n"))
        }
    }
    suspend fun fetchAll(): Result<List<*>> = runCatching {
        (primary as ApiService).fetchAll() as List<*>
    }
    suspend fun search(uuid: String?): Result<List<*>> = runCatching {
        (primary as ApiService).search(SearchRequest(uuid)) as List<*>
    }
    suspend fun fetchPair(awaitedUUID: String?, awaitedPriceUS: String?): Result<PairResult> = runCatching {
        (primary as ApiService).fetchPair(PairRequest(awaitedUUID, awaitedPriceUS)) as PairResult
    }
    suspend fun requestPair(uuid: String?, awaitedUUID: String?): Result<ResultModel> = runCatching {
        // The request reuses PairRequest, with uuid first and awaitedUUID second; the response is
        // then mapped through secondary.
        val response = (primary as ApiService).requestPair(PairRequest(uuid, awaitedUUID))
        (secondary as ResultMapper).map(response)
    }
    suspend fun requestWithAdToken(token: String?): Result<ResultModel> = runCatching {
        // The token is sent as the only entry, under the key ad_token. A null token is kept in the
        // map as null.
        val response = (primary as ApiService).requestWithParams(mapOf(Pair("ad_token", token)))
        (secondary as ResultMapper).map(response)
    }
    /**
     * Looks up a serializer in a two-level cache: first by class, then by the list of argument
     * types wrapped in TypeKey. On a miss, the factory in primary is called and its success or
     * exception is stored as a Result, so failures are cached too.
     */
    fun getSerializer(r: KClass<*>, args: ArrayList<KType>): Result<KSerializer<Any>?> {
        when (type) {
            11 -> {
                // Type 11 keeps per-class entries behind soft references, which the collector may
                // clear; a cleared entry is rebuilt empty below.
                val serializersCacheUtil = (secondary as ClassCache).get(r.java) as SoftCacheRef
                var cached: Any? = serializersCacheUtil.reference.get()
                if (cached == null) {
                    synchronized(serializersCacheUtil) {
                        cached = serializersCacheUtil.reference.get()
                        // The re-read under the lock lets only one thread replace a cleared
                        // reference. The local cached keeps the new entry reachable until the
                        // method returns.
                        if (cached == null) {
                            val created = CacheEntry()
                            cached = created
                            serializersCacheUtil.reference = SoftReference(created)
                        }
                    }
                }
                val arrayList2 = ArrayList<TypeKey>(args.size)
                for (i in 0 until args.size) {
                    arrayList2.add(TypeKey(args[i]))
                }
                val innerFuncMap = (cached as CacheEntry).serializers

                val async = innerFuncMap[arrayList2]
                if (async != null) {
                    return async
                }

                val answerAsync = runCatching {
                    (primary as Function2<KClass<*>, List<KType>, KSerializer<Any>?>).invoke(r, args)
                }
                // If another thread stored a Result first, putIfAbsent returns it and this
                // thread's result is dropped. Every caller therefore sees the same stored Result,
                // although the factory may run more than once.
                return innerFuncMap.putIfAbsent(arrayList2, answerAsync) ?: answerAsync
            }
            else -> {
                // Here per-class entries live in a plain concurrent map and are never dropped.
                val cache = secondary as ConcurrentHashMap<Class<*>, CacheEntry>
                val argKey: Class<*> = r.java
                var serializersCacheUtil2: CacheEntry? = cache[argKey]
                if (serializersCacheUtil2 == null) {
                    serializersCacheUtil2 = CacheEntry()

                    // When two threads miss at once, putIfAbsent keeps whichever entry was
                    // inserted first, and the other thread switches to it.
                    val serializersCacheUtil3 = cache.putIfAbsent(argKey, serializersCacheUtil2)

                    if (serializersCacheUtil3 != null) {
                        serializersCacheUtil2 = serializersCacheUtil3
                    }
                }

                val arrayList5 = ArrayList<TypeKey>(args.size)
                for (i in 0 until args.size) {
                    arrayList5.add(TypeKey(args[i]))
                }

                val innerFuncMap = serializersCacheUtil2.serializers

                val async2 = innerFuncMap[arrayList5]
                if (async2 != null) {
                    return async2
                }
                val answerAsync2 = runCatching {
                    (primary as Function2<KClass<*>, List<KType>, KSerializer<Any>?>).invoke(r, args)
                }
                return innerFuncMap.putIfAbsent(arrayList5, answerAsync2) ?: answerAsync2
            }
        }
    }
    fun createExtractor(vararg args: Any?): ContainerExtractor? {
        val obj3 = secondary as AtomicBoolean

        // The constructor is loaded under the flag's lock, so one thread tries at a time. A
        // ClassNotFoundException sets the flag, and every later call returns null without
        // retrying. Any other loading error is rethrown as a RuntimeException. Only the
        // missing-class outcome is remembered; each other call loads again.
        val constructor: Constructor<*>? = synchronized(obj3) {
            if ((secondary as AtomicBoolean).get()) {
                null
            } else {
                try {
                    (primary as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e2: Exception) {
                    throw RuntimeException(
                        "Error instantiating extension",
                        e2
                    )
                }
            }
        }

        if (constructor == null) {
            return null
        }

        return try {
            constructor.newInstance(*args) as ContainerExtractor
        } catch (e: Exception) {
            // Instantiation errors are passed to Failures.raiseWithCause, and null is returned if
            // that call returns.
            Failures.raiseWithCause(
                "Unexpected error creating extractor", e
            )
            null
        }
    }
    fun build(): AesParameters? {
        // Both setKeySize and a variant in secondary are required. The key size is checked first,
        // so with neither set the reported error is about the key size.
        val keySize = primary as Int?

        if (keySize != null) {
            if (secondary as AesVariant? != null) {
                return AesParameters(
                    keySize,
                    secondary as AesVariant
                )
            }
            Failures.raiseState("Variant is not set")
            return null
        }
        Failures.raiseState("Key size is not set")
        return null
    }
    /**
     * On API 29 and later, derives an id from the view's autofill id within the content-capture
     * session. Older levels return null, since ContentCaptureSession does not exist there.
     */
    fun newAutofillId(serverId: Long): AutofillId? = if (Build.VERSION.SDK_INT >= 29) {
        AutofillIds.create(primary as ContentCaptureSession, (secondary as View).autofillId, serverId)
    } else {
        null
    }
    fun onMessageReceived(origin: Int, params: Bundle) {
        val thing = "Analytics listener received message. ID: $origin, Extras: $params"

        // The detail line is written only when verbose logging (level 2) is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", thing, null)
        }

        val string3 = params.getString("name")
        if (string3 != null) {
            // Messages without a name are ignored. A missing params bundle becomes an empty one,
            // whose _o value is null, so it is routed to secondary.
            val bundle5 = params.getBundle("params") ?: Bundle()

            // Events tagged with origin "clx" go to the primary receiver.
            val b: EventReceiver? = if ("clx" == bundle5.getString("_o")) {
                primary as EventRecorder?
            } else {
                secondary as PageMapper?
            }

            b?.onEvent(bundle5, string3)
        }
    }

    /**
     * Needs API 29 or later and a known sample rate (anything other than -1); otherwise the answer
     * is UNSUPPORTED. Whether playback speed can change while offloaded is asked of the
     * AudioManager once, then cached in secondary.
     */
    fun offloadSupport(xz: TrackFormat, q: PlaybackAttributes): OffloadSupport {
        val ai = xz.sampleRate
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 29 && ai != -1) {
            val c3 = primary as Context?
            val cached = secondary as Boolean?
            val variableRateSupported: Boolean
            if (cached != null) {
                variableRateSupported = cached
            } else {
                if (c3 != null) {
                    val audioOffloadSupport2 =
                        AudioServices.audioManager(c3).getParameters("offloadVariableRateSupported")
                    // Only the exact reply offloadVariableRateSupported=1 counts as support. A
                    // null or any other reply, or a missing context, is cached as false, so the
                    // query is never repeated.
                    secondary = audioOffloadSupport2 != null &&
                        audioOffloadSupport2 == "offloadVariableRateSupported=1"
                } else {
                    secondary = false
                }
                variableRateSupported = secondary as Boolean
            }

            val c4 = EncodingLookup.encodingOf(xz.sampleMimeType, xz.codecs)

            // An encoding of 0, an SDK below the encoding's minimum, or a channel count with no
            // mask (0) all mean the format cannot be offloaded.
            if (c4 != 0 && sdkInt >= AudioUtil.minSdkForEncoding(c4)) {
                val c5 = AudioUtil.channelMaskFor(xz.channelCount)

                if (c5 == 0) {
                    return OffloadSupport.UNSUPPORTED
                }
                val build: AudioFormat = try {
                    AudioFormat.Builder().setSampleRate(ai).setChannelMask(c5)
                        .setEncoding(c4).build()
                } catch (unused: IllegalArgumentException) {
                    // The builder rejects invalid combinations with IllegalArgumentException,
                    // which is reported as unsupported.
                    return OffloadSupport.UNSUPPORTED
                }
                if (sdkInt >= 33) {
                    val directPlaybackSupport =
                        AudioManager.getDirectPlaybackSupport(build, q.toPlatform())
                    // Bit 1 means offload is supported at all. Gapless needs both low bits, so 3
                    // gives gapless true and 1 gives false.
                    if ((directPlaybackSupport and 1) == 0) {
                        return OffloadSupport.UNSUPPORTED
                    }
                    val z = directPlaybackSupport and 3 == 3
                    val builder = OffloadSupportBuilder()
                    builder.formatSupported = true
                    builder.gaplessSupported = z
                    builder.speedChangeSupported = variableRateSupported
                    return builder.build()
                }
                if (sdkInt >= 31) {
                    // API 31 and 32 use getPlaybackOffloadSupport, where 0 means not supported.
                    val playbackOffloadSupport =
                        AudioManager.getPlaybackOffloadSupport(build, q.toPlatform())
                    if (playbackOffloadSupport == 0) {
                        return OffloadSupport.UNSUPPORTED
                    }
                    val builder = OffloadSupportBuilder()
                    val z = sdkInt > 32 && playbackOffloadSupport == 2
                    builder.formatSupported = true
                    builder.gaplessSupported = z
                    builder.speedChangeSupported = variableRateSupported
                    return builder.build()
                }
                // API 29 and 30 get only a yes/no answer, so gapless support is left unset.
                if (!AudioManager.isOffloadedPlaybackSupported(build, q.toPlatform())) {
                    return OffloadSupport.UNSUPPORTED
                }
                val builder = OffloadSupportBuilder()
                builder.formatSupported = true
                builder.speedChangeSupported = variableRateSupported
                return builder.build()
            }
            return OffloadSupport.UNSUPPORTED
        }
        return OffloadSupport.UNSUPPORTED
    }

    companion object {
        @JvmField
        val DEFAULT_OPTION = FileStoreOption(5)

        /**
         * Bit 4 of m selects INFO, otherwise ERROR, so m = 5 reports INFO and m = 2 reports ERROR.
         * The line always goes to the debug log first, and reporter errors are swallowed.
         */
        @JvmStatic
        fun logMessage(
            c : FlexibleWrapper,
            s : String,
            errorMessage : String?,
            m: Int
        ) {
            var v: LogLevel = LogLevel.ERROR
            if ((m and 4) != 0) {
                v = LogLevel.INFO
            }
            (c.primary as DebugLogger).log(s, errorMessage)

            val b: EventReporter = c.secondary as EventReporter
            runCatching {
                b.report(LogEvent(v, s, errorMessage))
            }
        }

        /**
         * Iterates a snapshot copy of primary's map. Each null-key entry lists the keys whose
         * filtered values must match between ay and the current ValueMap, and a mismatch throws.
         * The first non-null key calls Failures.raise and returns without storing ay. secondary is
         * replaced only after every entry passes.
         */
        @JvmStatic
        fun updateValues(c: FlexibleWrapper, ay: ValueMap) {
            for (next in HashMap<Any?, Any?>(c.primary as Map<Any?, Any?>).entries) {
                if (next.key == null) {
                    val value = next.value as List<*>
                    if (filterValues(ay, value) != filterValues(c.secondary as ValueMap, value)) {
                        throw NullPointerException()
                    }
                    continue
                }
                Failures.raise()
                return
            }
            c.secondary = ay
        }

        @JvmStatic
        fun create(b: ComponentSource) = FlexibleWrapper(
            0,
            b,
            Descriptions.of(b.describe())
        )

        /**
         * Returns a new ValueMap holding only the listed keys and leaves ay unchanged. For
         * example, values {a=1, b=2} with list [b, c] give {b=2}; listed keys absent from ay are
         * ignored.
         */
        @JvmStatic
        fun filterValues(ay: ValueMap, list: List<*>) : ValueMap {
            val source = ay.values
            val map = HashMap(source)
            val hashSet = HashSet(list)
            for (next in source.keys) {
                if (!hashSet.contains(next)) {
                    map.remove(next)
                }
            }
            return ValueMap(map)
        }

        @JvmStatic
        fun deviceName(): String {
            var manufacturer : String = Build.MANUFACTURER
            val model : String = Build.MODEL

            // The check is case-sensitive. When the model already begins with the manufacturer,
            // only the model is used; an empty manufacturer matches every model.
            if (model.startsWith(prefix = manufacturer)) {
                if (model.isNotEmpty()) {
                    val c = model[0]
                    val b = c.uppercase(Locale.ROOT)
                    return b + model.substring(1)
                }
                return model
            }
            if (manufacturer.isNotEmpty()) {
                val c = manufacturer[0]
                val b = c.uppercase(Locale.ROOT)
                manufacturer = b + manufacturer.substring(1)
            }
            // Otherwise the result is the capitalised manufacturer, a space and the model, so
            // manufacturer "vendor" with model "X1" gives "Vendor X1".
            return Texts.concat(manufacturer, " ", model)
        }
    }

}

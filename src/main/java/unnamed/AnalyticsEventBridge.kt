/*
 * Implements many unrelated callback interfaces on one object whose single untyped target field is
 * cast, method by method, to what that method needs: a draw context, sync repository, fragment
 * manager, purchase controller, merged media period, coded output and others. A caller should only
 * use the methods that match what target holds, since the methods that cast it throw
 * ClassCastException otherwise. Target is set by a constructor, replaced by
 * registerBreadcrumbHandler, or lazily filled with a new map by putAll. The companion holds shared
 * static values plus helpers that turn an analytics event into JSON and print a logging failure to
 * standard error.
 */
package unnamed

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentManager

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

open class AnalyticsEventBridge : PopupPositioner, EventReceiver, CallResponseAdapter, GiftPurchaseListener,
    PageChangeListener, BreadcrumbProvider, AnalyticsEventLogger, KeyedValueSource, ActivityResultHandler,
    ContinueLoadingCallback {

    @JvmField
    var target: Any? = null

    /**
     * Picks the initial target from kind: 25 gives a BoundedCache, 27 an AtomicBoolean(false), and
     * any other value an AtomicInteger(0).
     */
    constructor(kind: Int) {
        target = when (kind) {
            25 -> BoundedCache(5, 1.0f, false, 0)
            27 -> AtomicBoolean(false)
            else -> AtomicInteger(0)
        }
    }

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Leaves target null, which is the state onEvent treats as "no handler registered" and putAll
     * treats as "no map yet".
     */
    constructor()

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmField
        val strategyOne = Strategy(1)

        @JvmField
        val strategyZero = Strategy(0)

        @JvmField
        val sharedInstance = SharedRegistry()

        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(parameters: Bundle, name: String): String {
            val eventJson = JSONObject()
            val parametersJson = JSONObject()
            for (key in parameters.keySet()) {
                parametersJson.put(key, parameters.get(key))
            }
            eventJson.put("name", name)
            eventJson.put("parameters", parametersJson)
            return eventJson.toString()
        }

        @JvmStatic
        fun logLoggingError(msg: String, record: LogRecordData) {
            val sb = StringBuilder()
            // Converts nanoseconds to milliseconds for Date, so 1500000000 ns becomes 1500 ms.
            val date = Date(record.timestampNanos / 1000000L)
            sb.append(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date))
            sb.append(": logging error [")
            val logSite = record.logSite
            // The log site must already be set; without it nothing is printed and illegalState is
            // raised instead.
            if (logSite != null) {
                LogSiteFormatter.appendLogSite(1, logSite, sb)
                val line = sb.append("]: ").append(msg)
                System.err.println(line)
                System.err.flush()
                return
            }
            Failures.illegalState("cannot request log site information prior to postProcess()")
        }
    }

    /**
     * Shrinks the packed size by the insets on each side and moves the canvas origin to the
     * top-left inset; for example, size 100x50 with left=right=10 and top=bottom=5 becomes 80x40,
     * translated by (10, 5).
     */
    fun applyOffsetAndSize(left: Float, top: Float, right: Float, bottom: Float) {
        val context = target as DrawContextHolder
        val canvas = context.getCanvas()
        // The packed size keeps width as float bits in the high 32 bits and height in the low 32
        // bits.
        val width = Float.fromBits((context.getSize() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((context.getSize() and 0xffffffffL).toInt()) - (bottom + top)
        val widthBits = width.toRawBits().toLong()
        val size = (height.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
        // Written as !(x >= 0) so a NaN width or height is rejected too, not only negative ones.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f)
            || !(Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            InlineChecks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        context.setSize(size)
        canvas.translate(left, top)
    }

    /**
     * Each failure, whether thrown or returned as a failed Result through getOrThrow, ends up in
     * the returned Result rather than escaping.
     */
    suspend fun runSuspending(item: SyncItem): Result<Unit> {
        val repository = target as SyncRepository
        return runCatching<Unit> {
            // With a session, the item goes to the remote side and a refresh follows; without one,
            // it is only saved locally.
            if (repository.currentState().session != null) {
                repository.pushRemote(item).getOrThrow()
                // a failed refresh does not fail the whole operation
                runCatching { (target as SyncRepository).refresh() }
            } else {
                repository.saveLocal(item).getOrThrow()
            }
        }
    }

    /**
     * Decodes each raw section by its type string, keeps the input order, and silently drops
     * sections whose type is not one of the three known ones.
     */
    fun toSectionsPage(page: RawSectionsPage): SectionsPage {
        val json = target as ConfiguredJsonFormat
        val header = page.header
        val sections = page.sections
        val list = ArrayList<Any>()
        for (section in sections) {
            val type = section.type
            val id = section.id
            val data = section.data
            val item: Any? = when (type) {
                "movies_grid_small" -> {
                    val grid = json.decodeFromElement(SmallGridSectionData.serializer(), data)
                    SmallGridSection(id, grid.movies)
                }
                "movies_upcoming" -> {
                    val upcoming = json.decodeFromElement(UpcomingSectionData.serializer(), data)
                    UpcomingSection(id, upcoming.movies, upcoming.info)
                }
                "movies_top" -> {
                    val top = json.decodeFromElement(TopSectionData.serializer(), data)
                    TopSection(id, top.movies)
                }
                else -> null
            }
            if (item != null) {
                list.add(item)
            }
        }
        return SectionsPage(header, list)
    }

    fun onPrepared() {
        val period = target as MergedPeriod
        // Each child calls this once when prepared; only the call that brings the counter to zero
        // builds the merged groups.
        if (--period.pendingChildren > 0) {
            return
        }
        var total = 0
        for (child in period.children) {
            child.assertPrepared()
            total += child.trackGroups.length
        }
        // Concatenates groups in child order: children with 2 and 3 groups give 5 slots, the first
        // child filling 0..1 and the second 2..4.
        val groups = arrayOfNulls<MediaTrackGroup>(total)
        var index = 0
        for (child in period.children) {
            child.assertPrepared()
            val count = child.trackGroups.length
            var i = 0
            while (i < count) {
                child.assertPrepared()
                groups[index] = child.trackGroups.get(i)
                i++
                index++
            }
        }
        period.trackGroups = MediaTrackGroupArray(groups)
        // The callback fires only after trackGroups is assigned, so listeners see the merged
        // array.
        period.callback.onPrepared(period)
    }

    fun putAll(key: Any?, vararg values: Any?) {
        val iterable: Iterable<Any?> = Arrays.asList(*values)
        // A null key throws with every value listed, for example "null key in entry: null=[a, b]".
        if (key == null) {
            val message = StringBuilder("null key in entry: null=")
            val iterator = iterable.iterator()
            val joined = StringBuilder("[")
            var first = true
            while (iterator.hasNext()) {
                if (!first) {
                    joined.append(", ")
                }
                joined.append(iterator.next())
                first = false
            }
            throw NullPointerException(message.append(joined.append(']').toString()).toString())
        }
        val iterator = iterable.iterator()
        // With no values nothing is created, so neither the map nor an empty builder appears for
        // this key.
        if (iterator.hasNext()) {
            var map = target as BuilderMap?
            if (map == null) {
                map = BuilderMap.create()
                target = map
            }
            // Each key gets one builder, created on first use and reused by later calls, which
            // append to it.
            var builder = map.get(key) as CollectionBuilder?
            if (builder == null) {
                var expectedSize = 4
                if (iterable is Set<*>) {
                    expectedSize = Math.max(4, iterable.size)
                }
                val limit = CompactSet.limit
                CollectPreconditions.checkNonnegative(expectedSize, "expectedSize")
                val setBuilder = SetBuilder(expectedSize)
                builder = setBuilder
                setBuilder.hashTable = arrayOfNulls<Any>(CompactSet.chooseTableSize(expectedSize))
                var currentMap = target as BuilderMap?
                if (currentMap == null) {
                    currentMap = BuilderMap.create()
                    target = currentMap
                }
                currentMap.put(key, builder)
            }
            while (iterator.hasNext()) {
                val value = iterator.next()
                // Each value is checked together with its key before being added.
                CollectPreconditions.checkEntryNotNull(key, value)
                builder.add(value)
            }
        }
    }

    fun release(dispatcher: SessionEventDispatcher?) {}

    /**
     * Rotates about the pivot by moving the origin to it, rotating, then moving back; the pivot
     * packs x in the high 32 bits and y in the low 32 bits as float bits.
     */
    fun rotateAroundCenter(pivot: Long, degrees: Float) {
        val canvas = (target as DrawContextHolder).getCanvas()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(x, Float.fromBits(yBits))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Same translate-apply-translate-back pattern as rotation, so scaling keeps the pivot point
     * fixed.
     */
    fun scaleAroundCenter(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (target as DrawContextHolder).getCanvas()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(x, Float.fromBits(yBits))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    fun translate(left: Float, top: Float) {
        (target as DrawContextHolder).getCanvas().translate(left, top)
    }

    /**
     * In the protocol buffer wire format, tag type 3 opens a group and type 4 closes it, so the
     * message body sits between two tags with the same field number.
     */
    fun writeGroup(fieldNumber: Int, value: Any?, schema: MessageSchema) {
        val output = target as CodedOutput
        val message = value as SerializableMessage
        output.writeTag(fieldNumber, 3)
        schema.writeTo(message, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * Length-delimited form: a type 2 tag, then the serialized size, then the body, so a reader
     * knows how many bytes to take.
     */
    fun writeMessage(fieldNumber: Int, value: Any?, schema: MessageSchema) {
        val message = value as SerializableMessage
        val output = target as CodedOutput
        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(message.getSerializedSize(schema))
        schema.writeTo(message, output.wrapper)
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        // Replaces target, so afterwards onEvent forwards events to this handler.
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResultData?
        val manager = target as FragmentManager
        // Takes the oldest launched-fragment record, so results are matched to launches in the
        // order they were started.
        val info = manager.mLaunchedFragments.pollFirst() as LaunchedFragmentRecord?
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who = info.who
        val requestCode = info.requestCode
        val fragment = manager.mFragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        // The result must be non-null here; a null result throws NullPointerException once a
        // fragment is found.
        fragment.onActivityResult(requestCode, activityResult!!.resultCode, activityResult.data)
    }

    override fun onPurchaseCompleted(productId: String, price: Double) {
        ((target as GiftPurchaseController).analytics.tracker as GiftEventTracker)
            .logPurchaseCompleted("gifts", productId, price)
    }

    override fun calculatePosition(
        anchorBounds: PixelRect,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long {
        // The target function is invoked on each call, so the offset is read fresh; x is aligned
        // with the layout direction and y always as left-to-right.
        val offset = ((target as Function0<*>).invoke() as PixelOffset).packedValue
        val x = PopupAlignment.alignCoordinate(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDirection.Ltr
        )
        // Packs the result like the inputs: x in the high 32 bits and y in the low 32 bits.
        return (PopupAlignment.alignCoordinate(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    override fun onProductDetails(product: GiftProduct) {
        ((target as GiftPurchaseController).analytics.tracker as GiftEventTracker)
            .logProductDetails("gifts", product)
    }

    override fun onPurchaseStarted(productId: String) {
        ((target as GiftPurchaseController).analytics.tracker as GiftEventTracker)
            .logPurchaseStarted("gifts", productId)
    }

    override fun onPurchaseVerified(productId: String, verified: Boolean) {
        val controller = target as GiftPurchaseController
        // An unverified purchase only clears loading; a verified one launches CheckInAdTask in the
        // controller scope and leaves loading as it is.
        if (!verified) {
            controller.onLoading.invoke(false)
            return
        }
        @Suppress("UNCHECKED_CAST")
        controller.scope.launch(
            block = CheckInAdTask(controller, productId, null, 26) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onContinueLoadingRequested(source: LoadableSource) {
        val period = target as MergedPeriod
        period.callback.onContinueLoadingRequested(period)
    }

    override fun onSelected(index: Int) {}

    override fun responseType(): Type {
        return target as Type
    }

    override fun adapt(call: RemoteCall): Any {
        val future = CancellableFuture(call)
        // The future is returned at once and completed later by the callback that wraps it.
        call.enqueue(VariantHolder2(future, 0))
        return future
    }

    override fun onPurchaseCanceled(productId: String) {
        ((target as GiftPurchaseController).analytics.tracker as GiftEventTracker)
            .logPurchaseCanceled("gifts", productId)
    }

    override fun onPurchasePending(productId: String) {
        ((target as GiftPurchaseController).analytics.tracker as GiftEventTracker)
            .logPurchasePending("gifts", productId)
    }

    override fun onEvent(parameters: Bundle, name: String) {
        // Events arriving before registerBreadcrumbHandler, while target is null, are dropped.
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + eventToJson(parameters, name)
                val core = handler.core
                // Records the event time as milliseconds since the core's start time and hands the
                // breadcrumb to the worker, so logging does not run on the caller's thread.
                val elapsed = System.currentTimeMillis() - core.startTime
                (core.executors.commonWorker as TaskWorker).submit(BreadcrumbLogTask(core, elapsed, breadcrumb))
                return
            } catch (e: JSONException) {
                Log.w(TAG, "Unable to serialize Firebase Analytics event to breadcrumb.", null)
                return
            }
        }
    }

    override fun onFailed(code: String?, message: String?) {
        val controller = target as GiftPurchaseController
        // Logs a failure only when there is a code or message, but always clears loading and
        // reports failure.
        if (code != null || message != null) {
            (controller.analytics.tracker as GiftEventTracker).logPurchaseFailed("gifts", code, message)
        }
        controller.onLoading.invoke(false)
        controller.onFailure.invoke()
    }

    override fun onDismissed() {
        (target as GiftPurchaseController).onLoading.invoke(false)
    }

    override fun lookup(key: String): Any? {
        // Passes null as the default, so a missing key yields null.
        return (target as StoredValues).read(key, null)
    }

    override fun onStateChanged(state: Int) {}

    /**
     * Forwards every event under a fixed origin and event name.
     */
    override fun logEvent(parameters: Bundle) {
        (target as AnalyticsConnectionImpl).logEvent("clx", "_ae", parameters)
    }

    override fun onScrolled(index: Int, offset: Float) {}

    fun acquire(dispatcher: SessionEventDispatcher?) {}

    /**
     * Only checks the cast, throwing ClassCastException if target is not a SessionResource.
     */
    fun requireTarget() {
        target as SessionResource
    }

    fun getCryptoConfig(): CryptoConfigData? {
        return null
    }

    fun getError(): SessionError {
        return target as SessionError
    }

    fun getSchemeUuid(): UUID {
        return MediaConstants.nilUuid
    }

    fun getState(): Int {
        return 1
    }
}

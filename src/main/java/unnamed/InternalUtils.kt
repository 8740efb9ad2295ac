/*
 * Groups unrelated static helpers in the companion of an abstract base whose subclasses implement
 * run2. The arithmetic helpers treat an IntArray as an unsigned number with the least significant
 * word first, and they share trimTrailingZeros, compareMagnitude and numberOfLeadingZeros.
 * mutateStateList reads a list record under LOCK and rebuilds the list outside that lock. It then
 * commits through tryCommit only if the record's modification counter is unchanged, and retries
 * otherwise. Each composable folds its parameters' change state into a bit mask, skips its body
 * when nothing changed, and stores one of the Restart classes below as a block that calls it again
 * with bit 0 of changed set.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.security.GeneralSecurityException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import okhttp3.Request
import unnamed.ContentColorLocal as ContentColors
import unnamed.ObservedState as StateSource
import unnamed.PersistentSlotList as ImmutableListBase

/**
 * Base for objects that supply run2 and may override getLabel and getSummary, which both return
 * null by default; the companion holds the shared helpers, caches and codec objects used by the
 * methods below.
 */
abstract class InternalUtils {

    open fun getLabel(): String? {
        return null
    }

    open fun getSummary(): String? {
        return null
    }

    abstract fun run2()

    companion object {
        // Holds Trace.TRACE_TAG_APP once isTraceEnabled has read it by reflection on a pre-API-29
        // device; it is read in the same step that fills isTagEnabledMethod, so a non-null method
        // means this value is loaded.
        @JvmField
        var traceTagApp: Long = 0L

        // Cached Trace.isTagEnabled(long) handle, null until the first successful lookup; if the
        // field read succeeds but the method lookup throws, it stays null and the next call
        // repeats both lookups.
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var cachedMethod: Method? = null

        @JvmField
        var secondCachedMethod: Method? = null

        // Cleared the first time the pre-API-29 suppressLayout call throws NoSuchMethodError; once
        // false, suppressLayoutCompat does nothing on those versions for the rest of the process.
        @JvmField
        var suppressLayoutAvailable = true

        @JvmField
        var maxAttempts = 2

        // Shared zero-length array that the word-array helpers return to represent the value zero.
        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val CACHE = ComposableSlot(-1606316075, ComposableSwitchLambda(20), false)

        // Sort order for the merged list built by collectItemsInRange.
        @JvmField
        val ITEM_COMPARATOR = ComparatorLambda(22)

        // Guards a ListStateRecord's list, modification and structuralChange while mutateStateList
        // reads them and while tryCommit writes them; it is separate from SnapshotOps.SYNC, which
        // tryCommit is also called under.
        @JvmField
        val LOCK = Any()

        @JvmField
        val SHARED_LAMBDA = SharedLambda(16)

        // These four objects handle conversion for the AES-CTR-HMAC AEAD key: the serializers are
        // keyed by the Java class they accept, and the parsers by the key's type URL. Both parsers
        // spell that URL identically, and the two must keep matching.
        @JvmField
        val PARAMETERS_SERIALIZER = ParamsSerializer(AesCtrHmacParams::class.java, ParamsSerializeFn(15))

        @JvmField
        val PARAMETERS_PARSER = ParamsParser("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", ParamsParseFn(15))

        @JvmField
        val KEY_SERIALIZER = KeyObjectSerializer(AesCtrHmacKey::class.java, KeySerializeFn(15))

        @JvmField
        val KEY_PARSER = KeyObjectParser("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", KeyParseFn(15))

        // Returns a Continuation2 wrapping nc. A ContinuationImpl may hand back a reusable
        // instance through claimReusable, which is returned only when resetReusable succeeds. If
        // it does not, a fresh instance is built with 2 as its first argument. Any other
        // continuation gets a fresh instance with 1.
        @JvmStatic
        fun wrapResult(nc: CoroutineContinuation): Continuation2 {
            if (nc !is ContinuationImpl) {
                return Continuation2(1, nc)
            }
            var or: Continuation2? = nc.claimReusable()
            if (or != null) {
                if (!or.resetReusable()) {
                    or = null
                }
                if (or != null) {
                    return or
                }
            }
            return Continuation2(2, nc)
        }

        // Returns the record readable in the current snapshot; SnapshotOps.readable also receives
        // the list itself as the state object. getStateVersion instead reads SnapshotOps.current
        // and returns only its structuralChange count, which tryCommit increments on each
        // structural commit.
        @JvmStatic
        fun getStateHolder(o: SlotList): ListStateRecord {
            val first = o.firstRecord
            return SnapshotOps.readable(first, o) as ListStateRecord
        }

        @JvmStatic
        fun getStateVersion(o: SlotList): Int {
            val first = o.firstRecord
            return (SnapshotOps.current(first) as ListStateRecord).structuralChange
        }

        // Combines the bar and cutout insets from the composer's InsetsHolders into one
        // CombinedInsets; InsetsHolders.current is looked up once for each field.
        @JvmStatic
        fun createScope(e: Composer): CombinedInsets {
            val barInsets = InsetsHolders.current(e).barInsets
            val cutoutInsets = InsetsHolders.current(e).cutoutInsets
            return CombinedInsets(barInsets, cutoutInsets)
        }

        // Unwraps a failure thrown inside a reflectively called method. A RuntimeException cause
        // is rethrown as is, any other cause goes to ErrorUtils.rethrow, and a null cause makes
        // the !! throw NullPointerException. Every other exception, such as a missing field or
        // method, is only logged at verbose level under the tag Trace and swallowed, so the caller
        // must supply its own fallback result.
        @JvmStatic
        fun handleReflectionException(name: String, e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                ErrorUtils.rethrow(cause!!)
                return
            }
            Log.v("Trace", "Unable to call $name via reflection", e)
        }

        // When the proxy_notification_initialized preference is unset, reads the
        // firebase_messaging_notification_delegation_enabled meta-data flag from the manifest and
        // applies it. A missing package manager, application info, meta-data or key, or a
        // NameNotFoundException, all resolve to enabled = true.
        @JvmStatic
        fun initProxyNotification(context: Context) {
            if (!SharedHelpers.preferences(context).getBoolean("proxy_notification_initialized", false)) {
                var enabled: Boolean
                try {
                    val applicationContext = context.applicationContext
                    val packageManager = applicationContext.packageManager
                    if (packageManager != null) {
                        val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                        if (applicationInfo != null) {
                            val metaData = applicationInfo.metaData
                            if (metaData != null
                                && metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                            ) {
                                // Reads through applicationInfo.metaData a second time; the null
                                // check just above guarantees that it exists.
                                enabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                enabled = true
                            }
                        } else {
                            enabled = true
                        }
                    } else {
                        enabled = true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    enabled = true
                }
                // On API 29 and above ProxyNotificationSetter is run directly on the calling
                // thread with a fresh TaskCompletionSource. Below 29 only an already-completed
                // task is created, so the flag has no effect there.
                if (Build.VERSION.SDK_INT >= 29) {
                    val source = TaskCompletionSource<Void>()
                    ProxyNotificationSetter(context, enabled, source, 0).run()
                    source.task
                } else {
                    Tasks.forResult<Void?>(null)
                }
            }
        }

        // API 29 and above ask TraceApi29.isEnabled directly. Older versions call
        // Trace.isTagEnabled with the TRACE_TAG_APP value by reflection, looking both up once and
        // caching them in the companion fields. A failure thrown inside isTagEnabled is rethrown
        // by handleReflectionException; any other failure yields false.
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return TraceApi29.isEnabled()
            }
            return try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                handleReflectionException("isTagEnabled", e)
                false
            }
        }

        // Subtracts the smaller magnitude from the larger one, word by word with borrow.
        @JvmStatic
        fun subtractUnsigned(a1: IntArray, a2: IntArray): IntArray {
            // Both inputs are trimmed first, so compareMagnitude and the size fields see only
            // significant words; index 0 holds the lowest 32 bits.
            val trimmedFirst = trimTrailingZeros(a1)
            val trimmedSecond = trimTrailingZeros(a2)
            // Equal magnitudes fall into the else branch and make the second input the minuend;
            // the difference is zero either way.
            val ordered = if (compareMagnitude(trimmedFirst, trimmedSecond) == 1) {
                Quadruple(trimmedFirst.size, trimmedSecond.size, trimmedFirst.asUIntArray(), trimmedSecond.asUIntArray())
            } else {
                Quadruple(trimmedSecond.size, trimmedFirst.size, trimmedSecond.asUIntArray(), trimmedFirst.asUIntArray())
            }
            var largerSize = (ordered.first as Number).toInt()
            val smallerSize = (ordered.second as Number).toInt()
            val larger = (ordered.third as UIntArray).asIntArray()
            val smaller = (ordered.fourth as UIntArray).asIntArray()
            // One word beyond the minuend's length; the loops below never write it, so it stays
            // zero and the trimming scan passes over it.
            val size = largerSize + 1
            val result = IntArray(size) { 0 }
            var index = 0
            var borrow = 0L
            while (index < smallerSize) {
                if (index >= larger.size) {
                    println("Breakpoint")
                }
                if (index >= smaller.size) {
                    println("Breakpoint")
                }
                // Words are widened as unsigned, so the difference lies in [-2^32, 2^32) and bit
                // 32 is set exactly when it went negative; that bit is the next borrow. Example: 0
                // - 1 - 0 = -1 stores the word 0xFFFFFFFF and borrows 1.
                val difference = (larger[index].toLong() and 0xffffffffL) - (smaller[index].toLong() and 0xffffffffL) - borrow
                result[index] = difference.toInt()
                borrow = (difference and 0x100000000L) ushr 32
                index++
            }
            // Carries a remaining borrow into higher minuend words. Because the minuend is
            // strictly larger whenever a borrow is left, some higher nonzero word absorbs it and
            // the loop stops.
            while (borrow != 0L) {
                val difference = (larger[index].toLong() and 0xffffffffL) - borrow
                result[index] = difference.toInt()
                borrow = (difference and 0x100000000L) ushr 32
                index++
            }
            // Words above the subtrahend and the last borrow are copied unchanged from the
            // minuend.
            while (index < largerSize) {
                result[index] = larger[index]
                index++
            }
            val zeroWords = ArrayList<UnsignedInt>()
            for (i in 0 until size) {
                val word = result[i]
                if (word == 0) {
                    zeroWords.add(UnsignedInt(word))
                }
            }
            if (zeroWords.isEmpty()) {
                return EMPTY_INTS
            }
            // Scans down from the top for the highest nonzero word and copies everything up to and
            // including it. An all-zero result drops through to largerSize = 0 and yields an empty
            // copy.
            if (largerSize >= 0) {
                while (true) {
                    val next = largerSize - 1
                    if (result[largerSize] != 0) {
                        largerSize++
                        return ArrayCopies.copyRange(0, largerSize, result)
                    }
                    if (next < 0) {
                        break
                    }
                    largerSize = next
                }
            }
            largerSize = -1
            largerSize++
            return ArrayCopies.copyRange(0, largerSize, result)
        }

        // Applies block to a builder of the current list using optimistic retry. Each pass
        // captures the record's modification counter and list under LOCK, runs block outside the
        // lock, and, if the built list differs, commits through tryCommit under SnapshotOps.SYNC.
        // If another writer changed the counter in the meantime, the whole pass runs again, block
        // included, so block must tolerate being repeated. Its result must be a Boolean, or the
        // final cast throws.
        @JvmStatic
        fun mutateStateList(list: SlotList, block: (ListBuilder) -> Any?): Boolean {
            while (true) {
                val modification: Int
                val current: ImmutableListBase
                synchronized(LOCK) {
                    val record = SnapshotOps.current(list.firstRecord) as ListStateRecord
                    modification = record.modification
                    current = record.list
                }
                val builder = current.builder()
                val result = block.invoke(builder)
                val updated = builder.build()
                // An unchanged list returns block's result without any write, so no modification
                // count is bumped and no write notification is sent.
                if (updated != current) {
                    val first = list.firstRecord
                    val snapshot: Snapshot
                    val committed: Boolean
                    synchronized(SnapshotOps.SYNC) {
                        snapshot = SnapshotOps.currentSnapshot()
                        committed = tryCommit(
                            SnapshotOps.writableRecord(first, list, snapshot) as ListStateRecord,
                            modification,
                            updated,
                            true
                        )
                    }
                    // The write notification is sent even when the commit lost the race, before
                    // the pass is retried.
                    SnapshotOps.notifyWrite(snapshot, list)
                    if (!committed) {
                        continue
                    }
                }
                return result as Boolean
            }
        }

        // Counts leading zero bits by binary search over 16, 8, 4 and 2 bits, followed by a final
        // 1-bit step. Examples: 1 narrows to x = 1 with count 32 and returns 31; 0x80000000
        // narrows to x = 2 with count 2, its ushr 1 is nonzero, and it returns 0; 0 returns 32.
        @JvmStatic
        fun numberOfLeadingZeros(value: Int): Int {
            var x = value
            var count: Int
            val upper = x ushr 16
            if (upper != 0) {
                count = 16
                x = upper
            } else {
                count = 32
            }
            val byShift8 = x ushr 8
            if (byShift8 != 0) {
                count -= 8
                x = byShift8
            }
            val byShift4 = x ushr 4
            if (byShift4 != 0) {
                count -= 4
                x = byShift4
            }
            val byShift2 = x ushr 2
            if (byShift2 != 0) {
                count -= 2
                x = byShift2
            }
            if (x ushr 1 != 0) {
                count -= 2
                return count
            }
            // Here x is 0 or 1, so subtracting it accounts for the last undecided bit.
            return count - x
        }

        // Runs block while recording its state reads against the node's owner scope, passing
        // NodeCallbacks.ON_SCOPE_CHANGED as the change callback. The scope is created on first use
        // and stored on the node, which must then be an ObserverModifierNode. The node's owner
        // must be a ComposeOwnerView, or the cast throws.
        @JvmStatic
        fun observeReads(node: NodeBase, block: Function0<*>) {
            var scope = node.ownerScope
            if (scope == null) {
                scope = NodeOwnerScope(node as ObserverModifierNode)
                node.ownerScope = scope
            }
            val snapshotObserver = (SharedHelpers.requireOwner(node) as ComposeOwnerView).snapshotObserver
            snapshotObserver.observer.observeReads(scope, NodeCallbacks.ON_SCOPE_CHANGED, block)
        }

        // Drops high zero words by scanning from the top for the last nonzero word and copying up
        // to and including it. Example: [5, 0, 0] becomes [5]. An empty or all-zero array returns
        // EMPTY_INTS; any other input is always copied, even when nothing needs trimming.
        @JvmStatic
        fun trimTrailingZeros(a1: IntArray): IntArray {
            var last = a1.size - 1
            var found = false
            if (last >= 0) {
                while (true) {
                    val next = last - 1
                    if (a1[last] != 0) {
                        found = true
                        break
                    }
                    if (next < 0) {
                        break
                    }
                    last = next
                }
            }
            if (!found) {
                last = -1
            }
            if (++last != -1 && last != 0) {
                return ArrayCopies.copyRange(0, last, a1)
            }
            return EMPTY_INTS
        }

        // Nulls the slots from from, inclusive, to to, exclusive, releasing their references; from
        // >= to changes nothing, and an index outside the array throws.
        @JvmStatic
        fun clearRange(array: Array<Any?>, from: Int, to: Int) {
            var index = from
            while (index < to) {
                array[index] = null
                index++
            }
        }

        // Returns typeface with the given variation settings applied through a shared Paint,
        // because Paint.setFontVariationSettings replaces the paint's typeface with a varied one.
        // A null typeface gives null, and empty settings give the typeface unchanged.
        @JvmStatic
        fun applyFontVariations(typeface: Typeface?, variations: FontVariationList, context: Context): Typeface? {
            val settings = variations.settings
            if (typeface == null) {
                return null
            }
            if (settings.isEmpty()) {
                return typeface
            }
            // The Paint is created on the first call and stored back into PaintCache.THREAD_PAINT.
            // Its previous variation settings are cleared before the new typeface is set, so they
            // cannot carry over to this call.
            val paintCache = PaintCache.THREAD_PAINT
            var paint = paintCache.get() as Paint?
            if (paint == null) {
                paint = Paint()
                paintCache.set(paint)
            }
            paint.setFontVariationSettings(null)
            paint.setTypeface(typeface)
            val density = DensityProvider.fromContext(context)
            // On API 31 and above the configuration's fontWeightAdjustment is used unless it is
            // Int.MAX_VALUE, the value Android uses for an undefined adjustment; every other case
            // uses 0.
            val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31
                && context.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE
            ) {
                context.resources.configuration.fontWeightAdjustment
            } else {
                0
            }
            val settingsText: String
            if (fontWeightAdjustment == 0) {
                // With no adjustment, each setting is formatted by VariationFormatter using the
                // context's density, and the results are joined into one settings string.
                settingsText = Joiners.join(settings, null, VariationFormatter(density), 31)
            } else {
                if (settings.size > 0) {
                    Unsupported.fail()
                    return null
                }
                // The weight axis is 400 plus the adjustment, clamped to 1..1000; for example, an
                // adjustment of 300 gives 700.
                val weight = FloatRanges.coerce(fontWeightAdjustment + 400.0f, 1.0f, 1000.0f)
                settingsText = (if (!settings.isEmpty()) "".plus(",") else "") + "'wght' " + weight
            }
            paint.setFontVariationSettings(settingsText)
            return paint.typeface
        }

        // Shifts a word array left by index2 bits. An empty array or a zero shift returns a1
        // itself rather than a copy. The result gains wordShift words, plus one more when bitShift
        // exceeds the top word's leading zeros.
        @JvmStatic
        fun shiftLeft(index2: Int, a1: IntArray): IntArray? {
            if (a1.size == 0) {
                return a1
            }
            if (index2 == 0) {
                return a1
            }
            val length = a1.size
            val leadingZeros = numberOfLeadingZeros(a1[a1.size - 1])
            val wordShift = index2 / 32
            val bitShift = index2 % 32
            // Example: a1 = [0x80000000] shifted by 1 has 0 leading zeros, so extraWords = 1. Word
            // 0 becomes 0, and the new top word takes a1[0] ushr 31 = 1, giving [0, 1].
            val extraWords = if (bitShift > leadingZeros) wordShift + 1 else wordShift
            // A whole-word shift only inserts wordShift zero words below a copy; since bitShift 0
            // never exceeds the leading-zero count, no extra word is added.
            if (bitShift == 0) {
                val size = a1.size + extraWords
                val shifted = IntArray(size)
                for (i in 0 until size) {
                    val value: Int
                    if (i >= 0 && i < wordShift) {
                        value = 0
                    } else {
                        value = a1[i - wordShift]
                    }
                    shifted[i] = value
                }
                return shifted
            }
            val size = a1.size + extraWords
            val shifted = IntArray(size)
            for (i in 0 until size) {
                val value: Int
                if (i >= 0 && i < wordShift) {
                    value = 0
                } else if (i == wordShift) {
                    // The first shifted word has no lower neighbour to take bits from, so it only
                    // shifts its own bits up.
                    value = a1[i - wordShift] shl bitShift
                } else if (i < length + wordShift && wordShift + 1 <= i) {
                    val source = i - wordShift
                    // Each middle word joins its own bits shifted up with the top bitShift bits of
                    // the word below it.
                    value = (a1[source - 1] ushr (32 - bitShift)) or (a1[source] shl bitShift)
                } else {
                    if (i != length + extraWords - 1) {
                        Failures.illegalState(Strings.concat(i, "Invalid case "))
                        return null
                    }
                    // Only the single extra top word reaches this branch; it holds the bits
                    // shifted out of a1's top word.
                    value = a1[i - extraWords] ushr (32 - bitShift)
                }
                shifted[i] = value
            }
            return shifted
        }

        // Suppresses or resumes layout of group. API 29 and above call
        // ViewGroupApi29.suppressLayout directly. Older versions attempt the same call and, on
        // NoSuchMethodError, clear suppressLayoutAvailable so that later calls skip it silently.
        @JvmStatic
        fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupApi29.suppressLayout(group, suppress)
                return
            }
            if (suppressLayoutAvailable) {
                try {
                    ViewGroupApi29.suppressLayout(group, suppress)
                    return
                } catch (e: NoSuchMethodError) {
                    suppressLayoutAvailable = false
                    return
                }
            }
        }

        // Multiplies a word array by multiplier, also read as unsigned. One spare word receives
        // the final carry, and high zero words are trimmed at the end.
        @JvmStatic
        fun multiplyByInt(multiplier: Int, a1: IntArray): IntArray {
            val result = IntArray(a1.size + 1)
            val size = a1.size
            var i = 0
            while (i < size) {
                // The 64-bit product of two unsigned 32-bit words can exceed Long.MAX_VALUE, but
                // its bits are still exact, and ushr reads them without regard to the sign.
                val product = (a1[i].toLong() and 0xffffffffL) * (multiplier.toLong() and 0xffffffffL)
                // result[i] already holds the carry from the previous word and is added to the
                // product's low half. Example: [0xFFFFFFFF] times 2 gives the product 0x1FFFFFFFE,
                // so result[0] = 0xFFFFFFFE and result[1] = 1.
                val sum = (result[i].toLong() and 0xffffffffL) + ((product and 0xffffffffL).toInt().toLong() and 0xffffffffL)
                result[i] = (0xffffffffL and sum).toInt()
                // The product's high half is at most 0xFFFFFFFE, so adding the sum's carry of at
                // most 1 still fits in one word.
                i++
                result[i] = (product ushr 32).toInt() + (sum ushr 32).toInt()
            }
            return trimTrailingZeros(result)
        }

        // Rounds a positive duration up to whole milliseconds.
        @JvmStatic
        fun toDelayMillis(duration: Long): Long {
            // Zero and negative durations both take sign 0 and return 0, so no delay follows.
            val sign = if (duration > 0L) 1 else 0
            if (sign == 1) {
                // Adding 999999 ns before truncating rounds up: 1 ns becomes 1 ms, exactly 1 ms
                // stays 1 ms, and 1 ms plus 1 ns becomes 2 ms.
                return DurationMath.wholeMillis(
                    DurationMath.plus(duration, Conversions.toDuration(999999L, TimeUnitKind.NANOSECONDS))
                )
            }
            if (sign == 0) {
                return 0L
            }
            Failures.noWhenBranch()
            return 0L
        }

        // Keeps at most the first 127 chars; shorter text is returned as the same instance.
        @JvmStatic
        fun limitLength(text: String): String {
            if (text.length <= 127) {
                return text
            }
            return text.substring(0, 127)
        }

        // Merges pinnedItems with every item whose index lies in [start, end], both bounds
        // inclusive, then sorts the result with ITEM_COMPARATOR. With no items at all it returns
        // EmptyItems.INSTANCE, so pinned items are not returned in that case either. Every element
        // of items must be a LazyItem, or the cast throws.
        @JvmStatic
        fun collectItemsInRange(start: Int, end: Int, items: ArrayList<*>, pinnedItems: List<*>): List<*> {
            if (items.isEmpty()) {
                return EmptyItems.INSTANCE
            }
            val result = pinnedItems.toMutableList()
            val size = items.size
            for (i in 0 until size) {
                val item = items[i] as LazyItem
                val index = item.index
                if (start <= index && index <= end) {
                    result.add(item)
                }
            }
            ListSorting.sortWith(ITEM_COMPARATOR, result)
            return result
        }

        // Returns a capacity of at least minCapacity. It first grows by half plus one and, when
        // that is not enough, jumps to twice the highest power of two below minCapacity. Examples:
        // old 10 and min 12 give 16; old 10 and min 100 find 16 too small, take highestOneBit(99)
        // = 64, and give 128.
        @JvmStatic
        fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minCapacity is rejected through ErrorHelper.fail with the message below.
            if (minCapacity >= 0) {
                if (minCapacity <= oldCapacity) {
                    return oldCapacity
                }
                var capacity = oldCapacity + (oldCapacity shr 1) + 1
                if (capacity < minCapacity) {
                    val highestOneBit = Integer.highestOneBit(minCapacity - 1)
                    capacity = highestOneBit + highestOneBit
                }
                // A negative capacity means the int arithmetic overflowed, so the result is capped
                // at Int.MAX_VALUE.
                return if (capacity < 0) Int.MAX_VALUE else capacity
            }
            ErrorHelper.fail("cannot store more than Integer.MAX_VALUE elements")
            return 0
        }

        // Maps the protobuf prefix to the AEAD variant: TINK to TINK, both CRUNCHY and LEGACY to
        // CRUNCHY, and RAW to NO_PREFIX; any other value throws GeneralSecurityException. Because
        // serializeVariant maps CRUNCHY back to CRUNCHY, a LEGACY prefix does not survive a round
        // trip.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseOutputPrefix(prefix: OutputPrefix): AeadVariant {
            val crunchy = AeadVariant.CRUNCHY
            if (prefix == OutputPrefix.TINK) {
                return AeadVariant.TINK
            }
            if (prefix == OutputPrefix.CRUNCHY) {
                return crunchy
            }
            if (prefix == OutputPrefix.LEGACY) {
                return crunchy
            }
            if (prefix != OutputPrefix.RAW) {
                throw GeneralSecurityException("Unable to parse OutputPrefixType: ".plus(prefix.toString()))
            }
            return AeadVariant.NO_PREFIX
        }

        // Maps the five SHA variants one to one; any other value, including an unrecognized
        // number, throws GeneralSecurityException built from the value's number.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseHashType(hashType: HashTypeProto): HashKind {
            return when (hashType) {
                HashTypeProto.SHA1 -> HashKind.SHA1
                HashTypeProto.SHA224 -> HashKind.SHA224
                HashTypeProto.SHA256 -> HashKind.SHA256
                HashTypeProto.SHA384 -> HashKind.SHA384
                HashTypeProto.SHA512 -> HashKind.SHA512
                else -> throw GeneralSecurityException(Strings.concat(hashType.getNumber(), "Unable to parse HashType: "))
            }
        }

        // Reverses parseOutputPrefix for the three variants it produces. TINK is compared with
        // equals and the other two by identity, and any other variant throws.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun serializeVariant(variant: AeadVariant): OutputPrefix {
            if (variant.equals(AeadVariant.TINK)) {
                return OutputPrefix.TINK
            }
            if (variant !== AeadVariant.CRUNCHY) {
                if (variant !== AeadVariant.NO_PREFIX) {
                    throw GeneralSecurityException("Unable to serialize variant: ".plus(variant.toString()))
                }
                return OutputPrefix.RAW
            }
            return OutputPrefix.CRUNCHY
        }

        // Builds the HMAC part of the protobuf parameters from the tag size and hash kind.
        // builder.copyOnWrite precedes each of the two writes that the static setters make
        // directly on builder.instance. The hash mapping mirrors parseHashType and throws on any
        // other kind.
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun toHmacParams(params: AesCtrHmacParams): HmacParamsProto {
            val builder = HmacParamsProto.newBuilder()
            val tagSize = params.tagSizeBytes
            builder.copyOnWrite()
            HmacParamsProto.setTagSize(builder.instance as HmacParamsProto, tagSize)
            val hash = params.hashKind
            val hashType: HashTypeProto
            if (hash.equals(HashKind.SHA1)) {
                hashType = HashTypeProto.SHA1
            } else if (hash !== HashKind.SHA224) {
                if (hash !== HashKind.SHA256) {
                    if (hash !== HashKind.SHA384) {
                        if (hash !== HashKind.SHA512) {
                            throw GeneralSecurityException("Unable to serialize HashType ".plus(hash.toString()))
                        }
                        hashType = HashTypeProto.SHA512
                    } else {
                        hashType = HashTypeProto.SHA384
                    }
                } else {
                    hashType = HashTypeProto.SHA256
                }
            } else {
                hashType = HashTypeProto.SHA224
            }
            builder.copyOnWrite()
            HmacParamsProto.setHash(builder.instance as HmacParamsProto, hashType)
            return builder.build() as HmacParamsProto
        }

        // Resolves defaults for an alert dialog, then delegates to AlertDialogImpl.content. Bits 8
        // and 0x20 of defaults mark dismissButton and icon as omitted, and on the defaults path
        // those become null. On that path the shape, the four colors, the properties and the
        // modifier always come from DialogTokenSet, DialogOptions(7) and
        // ModifierCompanion.INSTANCE. When bit 0 of changed is set and the composer's defaults are
        // still valid, the passed values are reused.
        @JvmStatic
        fun alertDialog(
            onDismiss: Function0<*>,
            confirmButton: ComposableSlot,
            modifier: UiModifier?,
            dismissButton: Function2<*, *, *>?,
            icon: Function2<*, *, *>?,
            title: Function2<*, *, *>,
            shape: ShapeSpec?,
            containerColor: Long,
            iconColor: Long,
            titleColor: Long,
            textColor: Long,
            properties: DialogOptions?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(94478519)
            // dirty holds a 3-bit slot per parameter, starting at bit 1. ORing constants such as
            // 0x180 fixes a slot without asking the composer whether that parameter changed.
            var dirty = changed or 0x180
            val dismissDefault = defaults and 8
            var dismiss: Function2<*, *, *>?
            if (dismissDefault != 0) {
                dirty = changed or 0xd80
                dismiss = dismissButton
            } else if ((changed and 0xc00) == 0) {
                dismiss = dismissButton
                // A slot the caller left empty is compared here: 2048 means changedInstance
                // reported a new instance, and 1024 means it did not.
                dirty = dirty or (if (composer.changedInstance(dismissButton)) 2048 else 1024)
            } else {
                dismiss = dismissButton
            }
            var dirty2 = dirty or 0x6000
            val iconDefault = defaults and 0x20
            var iconSlot: Function2<*, *, *>?
            if (iconDefault != 0) {
                dirty2 = 0x36000 or dirty
                iconSlot = icon
            } else if ((0x30000 and changed) == 0) {
                iconSlot = icon
                dirty2 = dirty2 or (if (composer.changedInstance(icon)) 131072 else 65536)
            } else {
                iconSlot = icon
            }
            val dirty3 = dirty2 or 0x12400000
            var container = containerColor
            var iconContent = iconColor
            var titleContent = titleColor
            var textContent = textColor
            val resolvedProperties: DialogOptions?
            val resolvedModifier: UiModifier?
            val resolvedShape: ShapeSpec?
            if (composer.shouldExecute(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
                composer.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedShape = shape
                    resolvedProperties = properties
                    // 0x803fffff clears bits 22 to 30 before the flags are passed on.
                    flags = dirty3 and 0x803fffff.toInt()
                    resolvedModifier = modifier
                } else {
                    if (dismissDefault != 0) {
                        dismiss = null
                    }
                    iconSlot = if (iconDefault != 0) null else iconSlot
                    resolvedShape = ShapeResolver.fromToken(DialogTokenSet.CONTAINER_SHAPE, composer)
                    container = ColorTokens.fromToken(DialogTokenSet.CONTAINER_COLOR, composer)
                    iconContent = ColorTokens.fromToken(DialogTokenSet.ICON_COLOR, composer)
                    flags = dirty3 and 0x803fffff.toInt()
                    titleContent = ColorTokens.fromToken(DialogTokenSet.HEADLINE_COLOR, composer)
                    textContent = ColorTokens.fromToken(DialogTokenSet.SUPPORTING_TEXT_COLOR, composer)
                    resolvedProperties = DialogOptions(7)
                    resolvedModifier = ModifierCompanion.INSTANCE
                }
                composer.endDefaults()
                // flags and 0x7ffffffe also clears bit 0 before the call.
                AlertDialogImpl.content(
                    onDismiss, confirmButton, resolvedModifier, dismiss, iconSlot, title, resolvedShape,
                    container, iconContent, titleContent, textContent, resolvedProperties, composer,
                    flags and 0x7ffffffe, 3456
                )
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedShape = shape
                resolvedProperties = properties
            }
            // When endRestartGroup returns a scope, its block is set to an AlertDialogRestart
            // holding the resolved values, so a recomposition replays this call with them.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = AlertDialogRestart(
                    onDismiss, confirmButton, resolvedModifier, dismiss, iconSlot, title, resolvedShape,
                    container, iconContent, titleContent, textContent, resolvedProperties, changed, defaults, 1
                )
            }
        }

        // Shows items in a surface with a height range of 0 to 286 dp on the palette's surface
        // color, and runs onShown through Effects.launched with Unit as its key.
        @JvmStatic
        fun optionSheet(items: List<*>, onSelect: Function1<*, *>, onShown: Function0<*>, composer: Composer, changed: Int) {
            composer.startRestartGroup(1198925327)
            val dirty = changed or (if (composer.changed(items)) 4 else 2) or
                (if (composer.changedInstance(onSelect)) 32 else 16) or
                (if (composer.changedInstance(onShown)) 256 else 128)
            // The body is skipped only when bit 0 is clear and all three slots hold the unchanged
            // value: 146 = 2 + 16 + 128.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // (dirty and 0x380) == 256 means onShown's slot holds the changed value, which
                // forces a new LaunchCallback; an empty remembered slot forces one as well.
                val shownChanged = if ((dirty and 0x380) == 256) 1 else 0
                var effect = composer.rememberedValue()
                if (shownChanged != 0 || effect === ComposerSentinels.EMPTY) {
                    effect = LaunchCallback(onShown, null, 1)
                    composer.updateRememberedValue(effect)
                }
                Effects.launched(composer, Unit, effect as Function2<*, *, *>)
                val background = (composer.consume(ColorTokens.LOCAL_COLORS) as Palette).surfaceColor
                SurfaceImpl.surface(
                    Sizing.heightRange(ModifierCompanion.INSTANCE, 0.0f, 286.0f, 1), null, background, 0L, 0.0f, 0.0f, null,
                    ComposeFns.composableLambda(-1897217238, OptionListContent(items, onSelect, 1, 0.toByte()), composer),
                    composer, 12582918, 122
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = OptionSheetRestart(items, onSelect, onShown, changed)
            }
        }

        // Lays out a full-width row with the palette's row background, symmetric padding and then
        // the given padding. The row holds a label read from a string resource and a switch bound
        // to checked and onCheckedChange.
        @JvmStatic
        fun switchRow(
            checked: Boolean,
            padding: PaddingSpec,
            onCheckedChange: Function1<*, *>,
            modifier: UiModifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1885605090)
            val dirty = changed or (if (composer.changedBoolean(checked)) 4 else 2) or
                (if (composer.changed(padding)) 32 else 16) or
                (if (composer.changedInstance(onCheckedChange)) 256 else 128) or 0xc00
            val resolvedModifier: UiModifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val colorsLocal = ColorTokens.LOCAL_COLORS
                val background = (composer.consume(colorsLocal) as Palette).rowBackground
                val rectangle = Shapes.RECTANGLE
                val base = ModifierCompanion.INSTANCE
                val rowModifier = Padding.withPadding(
                    Padding.symmetricPadding(
                        Sizing.fillWidth(Backgrounds.background(base, background, rectangle), 1.0f), 0.0f, 0.0f, 3
                    ),
                    padding
                )
                val measurePolicy = RowPolicies.rowPolicy(Arrangements.ROW_ARRANGEMENT, Alignments.ROW_ALIGNMENT, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = NodeSetters.CONSTRUCTOR
                // startReusableNode is followed by createNode when inserting and by useNode when
                // reusing. Each NodeUpdater call then writes one property onto that node, and
                // composer.end(true) closes it after the children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS)
                NodeUpdater.set(composer, keyHash, NodeSetters.SET_KEY_HASH)
                NodeUpdater.apply(composer, NodeSetters.SET_DEACTIVATE)
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                val label = Conversions.stringResource(2131886589, composer)
                val textStyle = (composer.consume(TypeScales.LOCAL_TYPOGRAPHY) as TypeScale).bodyStyle
                TextImpl.text(
                    label, null, (composer.consume(colorsLocal) as Palette).onSurface, null, 2, 1, 0, textStyle,
                    composer, 221184, 74
                )
                // (dirty and 0xe) keeps checked's slot, and (dirty shr 3) and 0x70 moves
                // onCheckedChange's slot from bits 7–9 to 4–6, its second position in
                // switchControl.
                SwitchImpl.switchControl(
                    checked, onCheckedChange, base, false, null, composer,
                    (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70), 120
                )
                composer.end(true)
                // A composed pass gives the restart block ModifierCompanion.INSTANCE, while a
                // skipped pass keeps the caller's modifier.
                resolvedModifier = base
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SwitchRowRestart(checked, padding, onCheckedChange, resolvedModifier, changed)
            }
        }

        // Resolves defaults for a standard icon button and delegates to iconButtonContent. On the
        // defaults path the colors come from the palette's cached IconButtonColorSet and the shape
        // from IconButtonTokens.SHAPE. With bit 0 of changed set and valid defaults, the passed
        // colors and shape are reused instead.
        @JvmStatic
        fun iconButton(
            onClick: Function0<*>,
            modifier: UiModifier?,
            enabled: Boolean,
            colors: IconButtonColorSet?,
            shape: ShapeSpec?,
            content: ComposableSlot,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1413012038)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var resolvedModifier: UiModifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                resolvedModifier = modifier
            } else if ((changed and 0x30) == 0) {
                resolvedModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            } else {
                resolvedModifier = modifier
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            var dirty2 = dirty or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = 0x16000 or dirty
            }
            if ((0x180000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(content)) 1048576 else 524288)
            }
            var isEnabled = enabled
            var enabledValue = true
            val resolvedColors: IconButtonColorSet?
            val resolvedShape: ShapeSpec?
            if (composer.shouldExecute(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                composer.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    resolvedColors = colors
                    // 0x71c00.inv() clears the slots at bits 10–12 and 16–18 before the flags are
                    // passed on.
                    flags = dirty2 and 0x71c00.inv()
                    resolvedShape = shape
                } else {
                    // Bit 2 of defaults marks modifier as omitted and bit 4 marks enabled; only
                    // then are ModifierCompanion.INSTANCE and true used.
                    resolvedModifier = if (modifierDefault != 0) ModifierCompanion.INSTANCE else resolvedModifier
                    if (enabledDefault == 0) {
                        enabledValue = enabled
                    }
                    val contentColor = (composer.consume(ContentColors.LOCAL) as ColorValue).value
                    val palette = composer.consume(ColorTokens.LOCAL_COLORS) as Palette
                    var buttonColors = palette.iconButtonColors
                    if (buttonColors == null) {
                        val transparent = ColorValue.TRANSPARENT
                        // The first set built on a palette has transparent containers, the current
                        // content color, and that color at Alphas.DISABLED for the disabled
                        // content.
                        buttonColors = IconButtonColorSet(
                            transparent, contentColor, transparent, ColorValue.withAlpha(contentColor, Alphas.DISABLED)
                        )
                        // Storing the set on the palette lets later calls reuse it instead of
                        // rebuilding it.
                        palette.iconButtonColors = buttonColors
                    }
                    // The cached set keeps the content color from when it was created, so a
                    // different current color produces a copy with new content and
                    // disabled-content colors; the cached set itself is not replaced.
                    if (!ColorValue.same(buttonColors.contentColor, contentColor)) {
                        val disabledContent = ColorValue.withAlpha(contentColor, Alphas.DISABLED)
                        buttonColors = buttonColors.copy(
                            buttonColors.containerColor, contentColor, buttonColors.disabledContainerColor, disabledContent
                        )
                    }
                    resolvedColors = buttonColors
                    resolvedShape = ShapeResolver.fromToken(IconButtonTokens.SHAPE, composer)
                    isEnabled = enabledValue
                    flags = dirty2 and 0x71c00.inv()
                }
                composer.endDefaults()
                val shifted = flags shl 3
                // Repacks slots for iconButtonContent, which takes modifier and onClick in the
                // opposite order. modifier's slot moves from bits 4–6 down to 1–3 and onClick's
                // from 1–3 up to 4–6, while enabled at bits 7–9 and content at bits 19–21 stay in
                // place.
                iconButtonContent(
                    resolvedModifier!!, onClick, isEnabled, resolvedShape!!, resolvedColors!!, content, composer,
                    (flags and 0x380000) or
                        (((flags shr 3) and 0xe) or (shifted and 0x70) or (flags and 0x380) or (shifted and 0x70000))
                )
            } else {
                composer.skipToGroupEnd()
                resolvedColors = colors
                resolvedShape = shape
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = IconButtonRestart(
                    onClick, resolvedModifier, isEnabled, resolvedColors, resolvedShape, content, changed, defaults, 1
                )
            }
        }

        // Draws the icon button as a box clipped to shape and sized to ICON_SIZE plus the state
        // inset on both sides by 40 dp. The box is filled with the container color for the current
        // enabled state, is clickable with a ripple and RoleSpec(0), and provides the matching
        // content color to content.
        @JvmStatic
        fun iconButtonContent(
            modifier: UiModifier,
            onClick: Function0<*>,
            enabled: Boolean,
            shape: ShapeSpec,
            colors: IconButtonColorSet,
            content: ComposableSlot,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1134296466)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(null)) 131072 else 65536)
            }
            val dirty2 = if ((0x180000 and changed) == 0) {
                dirty or (if (composer.changedInstance(content)) 1048576 else 524288)
            } else {
                dirty
            }
            if (composer.shouldExecute(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
                // The replace group holds the remembered InteractionState, so it is created on the
                // first composition and reused on later ones.
                composer.startReplaceGroup(977045485)
                var remembered = composer.rememberedValue()
                if (remembered === ComposerSentinels.EMPTY) {
                    remembered = InteractionState()
                    composer.updateRememberedValue(remembered)
                }
                val interactions = remembered as InteractionState
                composer.end(false)
                val sizedModifier = modifier.then(InteractiveSize.MODIFIER)
                val inset = IconButtonTokens.STATE_INSET
                val clickableModifier = ModifierFinisher.finish(
                    Clickables.clickableWith(
                        Backgrounds.background(
                            Clips.clip(
                                Sizing.sized(SizeSpecs.of(IconButtonTokens.ICON_SIZE + (inset + inset), 40.0f), sizedModifier),
                                shape
                            ),
                            if (enabled) colors.containerColor else colors.disabledContainerColor,
                            shape
                        ),
                        interactions,
                        Ripples.create(0.0f, 7, 0L, false),
                        enabled,
                        RoleSpec(0),
                        onClick,
                        8
                    )
                )
                val measurePolicy = BoxPolicies.boxPolicy(Alignments.BOX_ALIGNMENT, false)
                val keyHash = KeyHashes.current(composer)
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, clickableModifier)
                val factory = NodeSetters.CONSTRUCTOR
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, localMap, NodeSetters.SET_LOCALS)
                val setKeyHash = NodeSetters.SET_KEY_HASH
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged hash causes no node update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER)
                // (dirty2 shr 15) and 0x70 moves content's slot from bits 19–21 to 4–6, provide's
                // second parameter, and 8 sets the top bit of the first slot.
                LocalProviders.provide(
                    CompositionHelpers.provides(
                        if (enabled) colors.contentColor else colors.disabledContentColor, ContentColors.LOCAL
                    ),
                    content,
                    composer,
                    ((dirty2 shr 15) and 0x70) or 8
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = IconButtonContentRestart(modifier, onClick, enabled, shape, colors, content, changed)
            }
        }

        // Resolves defaults for an outlined icon button and delegates to
        // outlinedIconButtonContent. On the defaults path the shape comes from
        // IconButtonTokens.SHAPE and the border is a stroke of the current content color at
        // IconButtonTokens.OUTLINE_WIDTH. colors has no default and is always compared.
        @JvmStatic
        fun outlinedIconButton(
            onClick: Function0<*>,
            modifier: UiModifier?,
            enabled: Boolean,
            shape: ShapeSpec?,
            colors: IconButtonColorSet,
            border: StrokeSpec?,
            content: ComposableSlot,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1481353380)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            var dirty2 = dirty or 0x180
            if ((changed and 0xc00) == 0) {
                dirty2 = dirty or 0x580
            }
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changed(colors)) 16384 else 8192)
            }
            // The slot at bits 19–21 is fixed by 0x180000 without a comparison, and the slot at
            // 16–18 receives 0x10000 when changed carries nothing there.
            var dirty3 = 0x180000 or (if ((0x30000 and changed) == 0) dirty2 or 0x10000 else dirty2)
            if ((0xc00000 and changed) == 0) {
                dirty3 = dirty3 or (if (composer.changedInstance(content)) 8388608 else 4194304)
            }
            var currentModifier = modifier
            var isEnabled = enabled
            val resolvedShape: ShapeSpec?
            val resolvedBorder: StrokeSpec?
            val resolvedModifier: UiModifier?
            if (composer.shouldExecute(dirty3 and 1, (0x492493 and dirty3) != 4793490)) {
                composer.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    flags = dirty3 and 0x71c00.inv()
                    resolvedShape = shape
                    resolvedBorder = border
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = ModifierCompanion.INSTANCE
                    }
                    resolvedShape = ShapeResolver.fromToken(IconButtonTokens.SHAPE, composer)
                    val contentColor = (composer.consume(ContentColors.LOCAL) as ColorValue).value
                    // changedLong compares the current content color with the one recorded at this
                    // point last time; either a change or an empty slot rebuilds the stroke.
                    val colorChanged = composer.changedLong(contentColor)
                    var stroke = composer.rememberedValue()
                    if (colorChanged || stroke === ComposerSentinels.EMPTY) {
                        stroke = StrokeFactory.create(contentColor, IconButtonTokens.OUTLINE_WIDTH)
                        composer.updateRememberedValue(stroke)
                    }
                    resolvedBorder = stroke as StrokeSpec
                    flags = dirty3 and 0x71c00.inv()
                    // Bit 4 of defaults marks enabled as omitted, and it then becomes true
                    // whatever value was passed.
                    if ((defaults and 4) != 0) {
                        isEnabled = true
                    }
                }
                resolvedModifier = currentModifier
                composer.endDefaults()
                // flags and 0x1fffffe clears bit 0 and every bit above bit 24.
                outlinedIconButtonContent(
                    onClick, resolvedModifier!!, isEnabled, resolvedShape!!, colors, resolvedBorder, content, composer,
                    flags and 0x1fffffe
                )
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = currentModifier
                resolvedShape = shape
                resolvedBorder = border
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = OutlinedIconButtonRestart(
                    onClick, resolvedModifier, isEnabled, resolvedShape, colors, resolvedBorder, content, changed, defaults
                )
            }
        }

        // Renders text as a clickable label with 8 dp of horizontal padding, a 50 dp height and a
        // 120 dp width bound. It is filled with the palette's selected background when selected
        // and is transparent otherwise.
        @JvmStatic
        fun selectableLabel(text: String, selected: Boolean, onClick: Function0<*>, modifier: UiModifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(726979134)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or
                (if (composer.changedBoolean(selected)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val clickableModifier = Clickables.clickable(modifier, false, null, onClick, 15)
                val background: Long
                if (selected) {
                    // Each branch opens a replace group with its own key, so toggling selected
                    // swaps groups rather than reusing one group for both shapes of content.
                    composer.startReplaceGroup(-1452712203)
                    background = (composer.consume(ColorTokens.LOCAL_COLORS) as Palette).selectedBackground
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1452711095)
                    composer.end(false)
                    background = ColorValue.TRANSPARENT
                }
                // Only text's slot, dirty and 0xe, is passed on to TextImpl.text.
                TextImpl.text(
                    text,
                    Sizing.wrapWidth(
                        Sizing.widthRange(
                            Sizing.height(
                                Padding.symmetricPadding(
                                    Backgrounds.background(clickableModifier, background, Shapes.RECTANGLE), 8.0f, 0.0f, 2
                                ),
                                50.0f
                            ),
                            120.0f, 0.0f, 2
                        )
                    ),
                    0L, null, 0, 0, 0, null, composer, dirty and 0xe, 252
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SelectableLabelRestart(text, selected, onClick, modifier, changed, 0)
            }
        }

        // Seeds a ValueRef with source.state's value at call time and hands it, with a flow
        // reading StateReader(source, 0), to FlowOperatorLambda; the returned flow is whatever
        // that operator builds.
        @JvmStatic
        fun observeChanges(source: StateSource): FlowHandle {
            val ref = ValueRef(0)
            ref.value = source.state.currentValue()
            val flow = FlowBuilders.observe(StateReader(source, 0))
            return ComposeFns.buildFlow(FlowOperatorLambda(8, flow, ref))
        }

        // Draws the outlined icon button as a clickable surface with the given border, choosing
        // container and content colors by enabled. The semantics lambda is remembered once and
        // applied through SemanticsModifiers.apply, and content is wrapped in a composable lambda
        // with a fixed key.
        @JvmStatic
        fun outlinedIconButtonContent(
            onClick: Function0<*>,
            modifier: UiModifier,
            enabled: Boolean,
            shape: ShapeSpec,
            colors: IconButtonColorSet,
            border: StrokeSpec?,
            content: ComposableSlot,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-171935091)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(border)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(null)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 8388608 else 4194304)
            }
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                var semantics = composer.rememberedValue()
                if (semantics === ComposerSentinels.EMPTY) {
                    semantics = SemanticsLambda(26)
                    composer.updateRememberedValue(semantics)
                }
                val semanticModifier = SemanticsModifiers.apply(modifier, false, semantics as Function1<*, *>)
                val container = if (enabled) colors.containerColor else colors.disabledContainerColor
                val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
                val wrappedContent = ComposeFns.composableLambda(669231714, ContentWrapperLambda(content, 4), composer)
                // (dirty and 0x1f8e) keeps onClick's slot at bits 1–3 and the enabled and shape
                // slots at bits 7–12, and drops modifier's slot. shl 9 moves border's slot from
                // bits 16–18 to 25–27 and the next slot from bits 19–21 to 28–30.
                val shifted = dirty shl 9
                SurfaceImpl.clickableSurface(
                    onClick, semanticModifier, enabled, shape, container, contentColor, 0.0f, border, null, wrappedContent,
                    composer, (dirty and 0x1f8e) or (shifted and 0xe000000) or (shifted and 0x70000000), 192
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = OutlinedIconButtonContentRestart(onClick, modifier, enabled, shape, colors, border, content, changed)
            }
        }

        // Serializes an OkHttp request into a JsonMap holding a firstline object with uri and
        // verb. A headers list of name and value objects is added only when headers exist, and the
        // body only when one is present. Headers keep their iteration order, and a repeated name
        // gives one entry per value.
        @JvmStatic
        fun requestToJson(request: Request): JsonMap {
            val json = JsonMap()
            val firstLine = JsonMap()
            firstLine.addProperty("uri", request.url.toString())
            firstLine.addProperty("verb", request.method)
            json.add("firstline", firstLine)
            val headers = request.headers
            if (headers.size > 0) {
                val headerList = JsonList()
                for (pair in headers) {
                    val header = JsonMap()
                    header.addProperty("name", pair.first)
                    header.addProperty("value", pair.second)
                    headerList.add(header)
                }
                json.add("headers", headerList)
            }
            val body = request.body
            if (body != null) {
                // The body's written bytes are encoded. Flag 0 is Base64.DEFAULT, which inserts line
                // breaks into longer output.
                val bytes = okio.Buffer().also { body.writeTo(it) }.readByteArray()
                json.addProperty("body", Base64.encodeToString(bytes, 0))
            }
            return json
        }

        // Formats length elements starting at offset as [a, b, c]. An element that is self prints
        // as (this Collection) instead of recursing into its own toString, and a length of 0 gives
        // []. The capacity of three chars per element plus two only presizes the builder.
        @JvmStatic
        fun rangeToString(elements: Array<Any?>, offset: Int, length: Int, self: BaseCollection): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    builder.append(", ")
                }
                val element = elements[offset + i]
                if (element === self) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        // Accepts 0 through size - 1, so a size of 0 rejects every index.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
            }
        }

        // Compare-and-set on the record's modification counter, under LOCK. The new list is stored
        // and the counter incremented only if the counter still equals expectedModification; a
        // structural commit also increments structuralChange. Example: a writer that read 4
        // succeeds if the counter is still 4 and leaves it at 5, but if another commit got there
        // first, it returns false.
        @JvmStatic
        fun tryCommit(record: ListStateRecord, expectedModification: Int, list: ImmutableListBase, structural: Boolean): Boolean {
            val committed: Boolean
            synchronized(LOCK) {
                val modification = record.modification
                if (modification == expectedModification) {
                    record.list = list
                    committed = true
                    if (structural) {
                        record.structuralChange++
                    }
                    record.modification = modification + 1
                } else {
                    committed = false
                }
            }
            return committed
        }

        // Suspends forever, laid out as a state machine. A frame is reused only when it is an
        // AwaitForeverFrame whose label has the sign bit set, which invokeSuspend adds before
        // re-entering; that bit is cleared here. Label 0 moves to 1 and starts a cancellable
        // suspension that nothing resumes except cancellation. A resume at label 1 rethrows its
        // failure through throwOnFailure.
        @JvmStatic
        fun awaitForever(continuation: ContinuationHandle) {
            var frame: AwaitForeverFrame? = null
            if (continuation is AwaitForeverFrame) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    frame = continuation
                }
            }
            if (frame == null) {
                frame = AwaitForeverFrame(continuation)
            }
            val result = frame.result
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    ErrorHelper.failState("call to 'resume' before 'invoke' with coroutine")
                    return
                }
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                frame.label = 1
                val wait: suspend () -> Any? = { suspendCancellableCoroutine<Unit> { } }
                if (wait.startCoroutineUninterceptedOrReturn(frame) === suspended) {
                    return
                }
            }
            Failures.nothingValue()
        }

        // Counts bits up to and including the highest set bit: (size - 1) * 32 + (32 - leading
        // zeros of the top word). Example: [5, 1] gives 32 + 1 = 33; an empty array gives 0, and a
        // zero top word contributes no bits.
        @JvmStatic
        fun bitLength(words: IntArray): Int {
            if (words.size == 0) {
                return 0
            }
            val top = words[words.size - 1]
            val topBits = 32 - numberOfLeadingZeros(top)
            return (words.size - 1) * 32 + topBits
        }

        // Returns 1, 0 or -1 as a1's unsigned magnitude is greater than, equal to or less than
        // a2's. Effective sizes ignore high zero words, so a longer number wins at once, and equal
        // sizes are compared from the top word down with Integer.compareUnsigned. Example: [0, 1]
        // against [5] has sizes 2 and 1, so the result is 1.
        @JvmStatic
        fun compareMagnitude(a1: IntArray, a2: IntArray): Int {
            val firstSize = a1.size - countLeadingZeroWords(a1)
            val secondSize = a2.size - countLeadingZeroWords(a2)
            if (firstSize <= secondSize) {
                if (secondSize <= firstSize) {
                    var index = firstSize - 1
                    val equal: Int
                    val greater: Int
                    while (true) {
                        if (index < 0) {
                            greater = 0
                            equal = 1
                            break
                        }
                        if (Integer.compareUnsigned(a1[index], a2[index]) > 0) {
                            equal = 0
                            greater = 1
                            break
                        }
                        if (Integer.compareUnsigned(a1[index], a2[index]) < 0) {
                            equal = 0
                            greater = 0
                            break
                        }
                        index--
                    }
                    if (equal != 0) {
                        return 0
                    }
                    if (greater != 0) {
                        return 1
                    }
                    return -1
                }
                return -1
            }
            return 1
        }

        // Counts zero words at the high end, scanning from index size - 1 downward. Arrays of zero
        // or one word report 0, even [0]. Example: [5, 0, 0] stops at index 0 and returns 2, while
        // [0, 0, 0] reaches index 0 still zero and returns 3.
        @JvmStatic
        fun countLeadingZeroWords(words: IntArray): Int {
            var index = words.size - 1
            if (index <= 0) {
                return 0
            }
            var word = words[index]
            while (word == 0 && index > 0) {
                index--
                word = words[index]
            }
            val top = words[index]
            val adjusted = if (top == 0) index - 1 else index
            return words.size - adjusted - 1
        }

        // Pairs a context-based font loader with an interceptor carrying the system font weight
        // adjustment, which is 0 below API 31.
        @JvmStatic
        fun createFontResolver(context: Context): FontResolver {
            val loader = ContextFontLoader(context, 0)
            val adjustment = if (Build.VERSION.SDK_INT >= 31) FontWeightApi31.INSTANCE.fontWeightAdjustment(context) else 0
            val interceptor = FontWeightInterceptor(adjustment)
            return FontResolver(loader, interceptor)
        }

        // Instantiates c through its declared no-argument constructor, which must be public. A
        // missing or non-public constructor, or an InstantiationException or
        // IllegalAccessException, is reported through InstanceErrors or ClassErrors with the class
        // named. The instance must be a ViewModelBase, or the cast throws.
        @JvmStatic
        fun newInstance(c: Class<*>): ViewModelBase? {
            val declaredConstructor: Constructor<*>
            try {
                declaredConstructor = c.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                InstanceErrors.creationFailed("Cannot create an instance of ", c, e)
                return null
            }
            if (Modifier.isPublic(declaredConstructor.modifiers)) {
                try {
                    val instance = declaredConstructor.newInstance()
                    return instance as ViewModelBase
                } catch (e: InstantiationException) {
                    InstanceErrors.creationFailed("Cannot create an instance of ", c, e)
                    return null
                } catch (e: IllegalAccessException) {
                    InstanceErrors.creationFailed("Cannot create an instance of ", c, e)
                    return null
                }
            }
            ClassErrors.failForClass(c, "Cannot create an instance of ")
            return null
        }

        // Suspends nc for millis milliseconds, using the DelayScheduler found in the
        // continuation's context. Zero or negative values return Unit at once without suspending.
        // The method returns COROUTINE_SUSPENDED when it suspended and Unit otherwise.
        @JvmStatic
        fun delayMillis(millis: Long, nc: CoroutineContinuation): Any? {
            if (millis <= 0L) {
                return Unit
            }
            val wait: suspend () -> Any? = {
                suspendCancellableCoroutine<Unit> { cancellable ->
                    if (millis < Long.MAX_VALUE) {
                        // Only finite delays are scheduled; Long.MAX_VALUE leaves the continuation
                        // waiting until it is cancelled.
                        getDelay(cancellable.context).scheduleResumeAfterDelay(millis, cancellable)
                    }
                }
            }
            val result = wait.startCoroutineUninterceptedOrReturn(nc!!)
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        // Rounds the duration up to whole milliseconds first, so any positive duration below 1 ms
        // still waits 1 ms.
        @JvmStatic
        fun delayDuration(duration: Long, nc: CoroutineContinuation): Any? {
            val result = delayMillis(toDelayMillis(duration), nc)
            if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }

        // Returns the first non-null argument; when both are null it goes to Failures.nullPointer
        // with the message shown.
        @JvmStatic
        fun firstNonNull(first: Any?, second: Any?): Any? {
            if (first != null) {
                return first
            }
            if (second != null) {
                return second
            }
            Failures.nullPointer("Both parameters are null")
            return null
        }

        // Uses the context's ContinuationInterceptor when it also implements DelayScheduler, and
        // otherwise DefaultDelayScheduler.INSTANCE, which also covers a context with no
        // interceptor.
        @JvmStatic
        fun getDelay(context: CoroutineContext): DelayScheduler {
            val element = context[ContinuationInterceptor]
            val delay: DelayScheduler? = if (element is DelayScheduler) element else null
            return delay ?: DefaultDelayScheduler.INSTANCE
        }
    }
}

// The restart blocks: each composes its group again with the arguments it was composed with.
class AlertDialogRestart(
    val onDismiss: Function0<*>, val confirmButton: ComposableSlot, val modifier: UiModifier?, val dismissButton: Function2<*, *, *>?,
    val icon: Function2<*, *, *>?, val title: Function2<*, *, *>, val shape: ShapeSpec?, val containerColor: Long, val iconColor: Long,
    val titleColor: Long, val textColor: Long, val properties: DialogOptions?, val changed: Int, val defaults: Int, val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Ignores the changed argument it receives and sets bit 0 of the stored mask instead. That
     * makes alertDialog pass 1 to shouldExecute and, while its defaults stay valid, reuse these
     * stored values rather than recomputing them.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        InternalUtils.alertDialog(onDismiss, confirmButton, modifier, dismissButton, icon, title, shape, containerColor, iconColor,
            titleColor, textColor, properties, composer as Composer, this.changed or 1, defaults)
        return Unit
    }
}

/**
 * Replays optionSheet with the items and callbacks captured at the last composition, with bit 0
 * forced.
 */
class OptionSheetRestart(val items: List<*>, val onSelect: Function1<*, *>, val onShown: Function0<*>, val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        InternalUtils.optionSheet(items, onSelect, onShown, composer as Composer, this.changed or 1)
        return Unit
    }
}

class SwitchRowRestart(
    val checked: Boolean, val padding: PaddingSpec, val onCheckedChange: Function1<*, *>, val modifier: UiModifier?, val changed: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Replays switchRow with the captured modifier, which is ModifierCompanion.INSTANCE after a
     * composed pass.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        InternalUtils.switchRow(checked, padding, onCheckedChange, modifier, composer as Composer, this.changed or 1)
        return Unit
    }
}

class IconButtonRestart(
    val onClick: Function0<*>, val modifier: UiModifier?, val enabled: Boolean, val colors: IconButtonColorSet?, val shape: ShapeSpec?,
    val content: ComposableSlot, val changed: Int, val defaults: Int, val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Passes the stored defaults mask through unchanged, so omitted parameters stay marked as
     * omitted on the replay.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        InternalUtils.iconButton(onClick, modifier, enabled, colors, shape, content, composer as Composer, this.changed or 1, defaults)
        return Unit
    }
}

class IconButtonContentRestart(
    val modifier: UiModifier, val onClick: Function0<*>, val enabled: Boolean, val shape: ShapeSpec, val colors: IconButtonColorSet,
    val content: ComposableSlot, val changed: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Replays iconButtonContent with the already resolved shape and colors; there is no defaults
     * mask at this level.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        InternalUtils.iconButtonContent(modifier, onClick, enabled, shape, colors, content, composer as Composer, this.changed or 1)
        return Unit
    }
}

class OutlinedIconButtonRestart(
    val onClick: Function0<*>, val modifier: UiModifier?, val enabled: Boolean, val shape: ShapeSpec?, val colors: IconButtonColorSet,
    val border: StrokeSpec?, val content: ComposableSlot, val changed: Int, val defaults: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Passes the stored defaults mask through with the resolved shape and border captured after
     * the last pass.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        InternalUtils.outlinedIconButton(onClick, modifier, enabled, shape, colors, border, content, composer as Composer, this.changed or 1, defaults)
        return Unit
    }
}

class OutlinedIconButtonContentRestart(
    val onClick: Function0<*>, val modifier: UiModifier, val enabled: Boolean, val shape: ShapeSpec, val colors: IconButtonColorSet,
    val border: StrokeSpec?, val content: ComposableSlot, val changed: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Replays outlinedIconButtonContent with the captured arguments and bit 0 of changed forced.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        InternalUtils.outlinedIconButtonContent(onClick, modifier, enabled, shape, colors, border, content, composer as Composer, this.changed or 1)
        return Unit
    }
}

class SelectableLabelRestart(
    val text: String, val selected: Boolean, val onClick: Function0<*>, val modifier: UiModifier, val changed: Int, val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Replays selectableLabel with the captured arguments; the selected background is read
        // from the palette again on the replay.
        InternalUtils.selectableLabel(text, selected, onClick, modifier, composer as Composer, this.changed or 1)
        return Unit
    }
}

// The option sheet's content: a label per item; a tap hands the item to onSelect.
class OptionListContent(val items: List<*>, val onSelect: Function1<*, *>, val kind: Int, val flag: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * Each label uses item.toString(), is never selected, and gets changed 0, so selectableLabel
     * compares each of its own arguments. emitNode is called with "Column" and the base modifier
     * around the loop.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as Function1<Any?, Any?>
        emitNode("Column", ModifierCompanion.INSTANCE) {
            for (item in items) {
                // The click lambda captures item itself, so a tap hands that element, not its
                // string, to onSelect.
                InternalUtils.selectableLabel(item.toString(), false, { select.invoke(item) }, ModifierCompanion.INSTANCE, c, 0)
            }
        }
        return Unit
    }
}

// The frame of awaitForever: its label and the result it is resumed with.
class AwaitForeverFrame(completion: ContinuationHandle) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    /**
     * Stores the outcome, wrapping a failure in OperationFailure for throwOnFailure. It then sets
     * the sign bit on label so awaitForever reuses this frame rather than building a new one, and
     * re-enters it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.getOrElse { OperationFailure(it) }
        label = label or Int.MIN_VALUE
        InternalUtils.awaitForever(this)
        // Reports suspension to its caller whatever awaitForever did.
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}

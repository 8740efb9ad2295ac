package unnamed

import ads_mobile_sdk.mt0
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistry
import com.briroto.video.onboarding.steps.highlights.HighlightsStep
import com.briroto.video.onboarding.steps.highlights.HighlightsUiState
import com.briroto.video.onboarding.steps.highlights.HighlightsViewModel
import emailcontract.AuthMode
import emailcontract.EmailState as AuthUiState
import android.app.AppOpsManager
import android.content.Context
import android.content.res.Resources
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.descriptors.SerialDescriptor
import okio.BufferedSink
import okio.BufferedSource

/**
 * Every member carries JvmStatic or JvmField, so Java callers reach them as static members of
 * AdUtils, and each field is a single instance shared by every caller in the process.
 */
public object AdUtils {

    /**
     * Paired with instantAppFlag as a one-entry cache in isInstantApp2. It holds the application
     * context whose answer is cached, and a cache hit needs the same context object, compared by
     * identity.
     */
    @JvmField
    public var appContext: Context? = null

    /**
     * Null means no answer is cached yet. isInstantApp2 sets it back to null before each
     * recomputation and writes it again only after PackageManager answers.
     */
    @JvmField
    public var instantAppFlag: Boolean? = null

    @JvmField
    public val defaultFlags: Int = 0

    @JvmField
    public val defaultIndex: Int = 0

    @JvmField
    public var stateR: un3? = null

    /** Icon buttons' icons (ComposeLambdaWrapper 18, 19, 22, 23); O is the "Delete" button's. */
    @JvmField
    public val stateK: BarIcon = BarIcon(null)

    @JvmField
    public val stateL: BarIcon = BarIcon(null)

    @JvmField
    public val stateO: BarIcon = BarIcon("Delete")

    @JvmField
    public val stateP: BarIcon = BarIcon(null)

    @JvmField
    public var lastSeenTime: Long = -1L

    @JvmField
    public var lastUpdateTime: Long = -1L

    /**
     * Arrangement for the single row in statsComparison, which holds the two statItem cells and
     * the divider between them.
     */
    @JvmField
    public val rowArrangement: vy = vy(3)

    @JvmField
    public val secondaryRowArrangement: vy = vy(2)

    /**
     * One arrangement instance shared by nearly every column in this object: authForm,
     * highlightsScreen (both columns), statsComparison, passwordField, signInActions,
     * signUpActions, playerPicker, titledDescription, statItem and the third illustration step.
     */
    @JvmField
    public val columnArrangement: wy = wy()

    /**
     * Used only by labeledDividerWithImage, whose column stacks the divider row, a spacer and an
     * image.
     */
    @JvmField
    public val spacedColumnArrangement: coa = coa(8)

    @JvmField
    public val horizontalSpacing: goa = goa(8)

    @JvmField
    public val verticalSpacing: doa = doa(8)

    /**
     * The ten composableLambda fields are built once when the object initialises and then shared.
     * Each pairs a fixed int key with a v31 or w31 instance and passes false as the third
     * argument, whereas scaffoldLayout builds its slots with true.
     */
    @JvmField
    public val composableLambda1: ComposableSlot = ComposableSlot(644030753, v31(12), false)

    @JvmField
    public val composableLambda2: ComposableSlot = ComposableSlot(903401240, v31(13), false)

    @JvmField
    public val composableLambda3: ComposableSlot = ComposableSlot(2122666772, v31(14), false)

    @JvmField
    public val composableLambda4: ComposableSlot = ComposableSlot(-243368298, v31(15), false)

    @JvmField
    public val composableLambda5: ComposableSlot = ComposableSlot(805091291, w31(0.toByte(), 5), false)

    @JvmField
    public val composableLambda6: ComposableSlot = ComposableSlot(-377926244, w31(0.toByte(), 6), false)

    @JvmField
    public val composableLambda7: ComposableSlot = ComposableSlot(-696438330, v31(16), false)

    @JvmField
    public val composableLambda8: ComposableSlot = ComposableSlot(1548120068, v31(17), false)

    @JvmField
    public val composableLambda9: ComposableSlot = ComposableSlot(-1766379745, w31(0.toByte(), 7), false)

    @JvmField
    public val composableLambda10: ComposableSlot = ComposableSlot(-644100546, w31(0.toByte(), 8), false)

    @JvmField
    public val sharedInstance: as8 = as8(11)

    @JvmField
    public val sharedFactory: y19 = y19(23)

    // Screen height in dp, or the width when the requested orientation differs from the current one.
    @JvmStatic
    public fun screenHeightDp(context: Context, orientation: Int): Int {
        val resources = context.applicationContext.resources
        val displayMetrics = resources.displayMetrics
        // Orientation 0 never swaps axes. Any other value that differs from the current
        // configuration takes the width instead. For example, a portrait screen with widthPixels
        // 1080 and density 2.625 asked for orientation 2 passes 1080 / 2.625 = 411.43 to po4.b.
        if (orientation != resources.configuration.orientation && orientation != 0) {
            return po4.b(displayMetrics.widthPixels / displayMetrics.density)
        }
        return po4.b(displayMetrics.heightPixels / displayMetrics.density)
    }

    /**
     * Builds a banner size whose height follows the ad's width, capped by the screen and floored
     * at 50 dp. The screen height comes from screenHeightDp, so the requested orientation changes
     * the cap and not the width.
     */
    @JvmStatic
    public fun anchoredAdaptiveBannerSize(context: Context, width: Int, orientation: Int): pa {
        // The cap is 15% of the screen height, and never more than 90. An 800 dp screen gives 120,
        // which is held at 90; a 300 dp screen gives 45 before po4.a.
        val maxHeight = Math.min(90, po4.a(screenHeightDp(context, orientation) * 0.15))
        // Widths fall into five bands: above 655 scale the 728x90 ratio, 633 to 655 use a fixed
        // 81, 527 to 632 scale the 468x60 ratio, 433 to 526 use a fixed 68, and the rest scale
        // 320x50. The band value is capped and then raised to 50, so the floor wins over the cap:
        // width 360 gives 56.25 into po4.b, but on a 300 dp screen the cap of 45 drops below 50
        // and the height ends as 50.
        val height = Math.max(
            Math.min(
                if (width > 655) po4.b(width / 728.0f * 90.0f)
                else if (width > 632) 81
                else if (width > 526) po4.b(width / 468.0f * 60.0f)
                else if (width > 432) 68
                else po4.b(width / 320.0f * 50.0f),
                maxHeight
            ),
            50
        )
        // The last argument differs between the three size builders: 52 here, 28 in
        // largeAdaptiveBannerSize and 44 in inlineAdaptiveBannerSize.
        return pa(null, width, height, 52)
    }

    /**
     * Each element must be a dx8, or the cast throws ClassCastException partway through. Output
     * keeps input order, with one Bundle per event holding a as event_type and b as
     * event_timestamp. An empty list gives an empty list.
     */
    @JvmStatic
    public fun eventsToBundles(events: ArrayList<*>): ArrayList<Bundle> {
        val bundles = ArrayList<Bundle>()
        val size = events.size
        var index = 0
        while (index < size) {
            val item = events[index]
            index++
            val event = item as dx8
            val bundle = Bundle()
            bundle.putInt("event_type", event.a)
            bundle.putLong("event_timestamp", event.b)
            bundles.add(bundle)
        }
        return bundles
    }

    /**
     * Replaces both backing arrays with fresh ones of the same length, so all hashes read 0 and
     * all keys read null. Field c, which indexOf uses as the entry count, is not changed here.
     */
    @JvmStatic
    public fun allocateArrays(array: pz, size: Int) {
        array.a = IntArray(size)
        array.b = arrayOfNulls<Any>(size)
    }

    @JvmStatic
    public fun bindSavedStateViewModel(viewModel: ViewModel, registry: SavedStateRegistry, lifecycle: Lifecycle) {
        // Nothing happens when no object is stored under the saved-state tag, or when the stored
        // one already has c set.
        val controller = viewModel.i("androidx.lifecycle.savedstate.vm.tag") as ip6?
        if (controller != null && !controller.c) {
            // t runs before the lifecycle state is read, so it happens whether registry.d() then
            // runs at once or is left to the fv1 observer.
            controller.t(lifecycle, registry)
            val state = lifecycle.b()
            // In INITIALIZED, or at or after STARTED by Lifecycle.State ordering, registry.d() runs now. Any
            // other state defers to an fv1 added to lifecycle.
            if (state != Lifecycle.State.INITIALIZED && state.compareTo(Lifecycle.State.STARTED) < 0) {
                // The early return skips the direct registry.d() call, so in this state
                // registry.d() is not called on this path at all.
                lifecycle.a(fv1(lifecycle, registry))
                return
            }
            registry.d()
        }
    }

    @JvmStatic
    public suspend fun awaitClose(producer: ProducerScope<*>, onClose: Function0<*>) {
        // Must be called from the coroutine whose Job element is producer itself. Otherwise lf.r
        // gets the message and onClose does not run.
        if (coroutineContext.get(Job) !== producer) {
            lf.r("awaitClose() can only be invoked from the producer context")
            return
        }
        try {
            // The block gives the caller's continuation to or0 and hands om0 around it to the
            // producer's f.A before returning cancellable.s().
            // suspendCoroutineUninterceptedOrReturn treats that return either as the suspension
            // marker or as an immediate result.
            suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val cancellable = or0(1, uw3.b(continuation))
                cancellable.u()
                (producer as j66).f.A(om0(cancellable, 5))
                cancellable.s()
            }
        } finally {
            // onClose sits in finally, so it runs when the wait ends normally and also when it
            // ends with an exception, cancellation included.
            onClose.invoke()
        }
    }

    @JvmStatic
    public fun largeAdaptiveBannerSize(context: Context, width: Int, orientation: Int): pa {
        // Cap is 20% of the screen height, at most 150. Height is width scaled by 100/320 but at
        // least 100, then capped, then floored at 50. Width 400 gives 125, and on a 700 dp screen
        // the cap is 140, so 125 stays. On a 400 dp screen the cap of 80 wins, so heights under
        // 100 come only from the cap.
        val maxHeight = Math.min(150, po4.a(screenHeightDp(context, orientation) * 0.2))
        val height = Math.max(Math.min(Math.max(100, po4.b(width / 320.0f * 100.0f)), maxHeight), 50)
        return pa(null, width, height, 28)
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    @JvmStatic
    public fun checkPermissionOp(context: Context, permission: String): Int {
        val myPid = android.os.Process.myPid()
        val myUid = android.os.Process.myUid()
        var packageName: String? = context.packageName
        // A result of -1 is PERMISSION_DENIED and goes straight to the final return -1. Any other
        // result goes on to the app-op check.
        if (context.checkPermission(permission, myPid, myUid) != -1) {
            val op = AppOpsManager.permissionToOp(permission)
            // A permission with no app op mapped returns 0 without any AppOpsManager call.
            if (op != null) {
                // With no package name, the first package of this uid is used, and a uid with no
                // packages is reported as -1, as though the permission were denied.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }
                val currentUid = android.os.Process.myUid()
                val currentPackageName = context.packageName
                val mode: Int
                if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                    // On API 29 and above, the op is checked first for Binder.getCallingUid().
                    // Only when that gives 0 (MODE_ALLOWED) is it checked again for this process's
                    // uid with the package from gx.h. A missing AppOpsManager gives 1 in either
                    // step, which ends as -2.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val appOps = context.getSystemService(AppOpsManager::class.java)
                        val callingUid = Binder.getCallingUid()
                        val fallback = 1
                        var result = if (appOps == null) 1 else appOps.checkOpNoThrow(op, callingUid, packageName)
                        if (result == 0) {
                            val opPackageName = gx.h(context)
                            result = if (appOps != null) appOps.checkOpNoThrow(op, myUid, opPackageName) else fallback
                        }
                        mode = result
                    } else {
                        // Below API 29, and in the branch after the else, noteProxyOpNoThrow both
                        // records and checks the op for packageName.
                        mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
                // Any mode other than MODE_ALLOWED (0) maps to -2, so MODE_IGNORED, MODE_ERRORED
                // and MODE_DEFAULT are all reported as an app-op denial.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }
        return -1
    }

    @JvmStatic
    public fun dpToPx(context: Context, dp: Float): Int {
        val resources: Resources? = context.resources
        // A context with no Resources gives 0 instead of throwing.
        if (resources == null) {
            return 0
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. The 0.5 is added to dp before scaling, and toInt
        // truncates the result. At density 2.0, 10 dp gives 10.5 x 2 = 21 px; at density 3.0 it
        // gives 31.5, truncated to 31.
        return TypedValue.applyDimension(1, dp + 0.5f, resources.displayMetrics).toInt()
    }

    @JvmStatic
    public fun buildJsonErrorMessage(message: String, offset: Int, path: String?, hint: String?, input: String?): String {
        val sb = StringBuilder()
        // A negative offset such as -1 drops the prefix. Message "Expected ':'" at offset 12 with
        // path "$.a" and input "{...}" gives "Unexpected JSON token at offset 12: Expected ':' at
        // path: $.a", then a newline and "JSON input: {...}".
        if (offset >= 0) {
            sb.append("Unexpected JSON token at offset $offset: ")
        }
        sb.append(message)
        if (path != null && !path.isBlank()) {
            sb.append(" at path: ")
            sb.append(path)
        }
        // Blank path and blank hint are both left out, but input is left out only when it is null,
        // so an empty input still adds the "JSON input: " line.
        if (hint != null && !hint.isBlank()) {
            sb.append("\n" + hint)
        }
        if (input != null) {
            sb.append("\nJSON input: ")
            sb.append(input)
        }
        return sb.toString()
    }

    @JvmStatic
    public fun inlineAdaptiveBannerSize(width: Int, maxHeight: Int): pa? {
        // A height below 50 only logs through mt0.c; it does not stop a value of 1 or more from
        // being used. 30 logs the warning and then returns a size of height 30.
        if (maxHeight < 50) {
            val logger: wb7 = mt0.a
            mt0.c(
                "The maximum height set for the inline adaptive ad size was " + maxHeight +
                    " dp, which is below the minimum recommended value of 50 dp."
            )
        }
        // 0 and negative heights give null after lf.q receives the message with the value appended
        // by dw8.j.
        if (maxHeight >= 1) {
            return pa(null, width, maxHeight, 44)
        }
        lf.q(dw8.j(maxHeight, "Invalid maxHeight for inline adaptive banner: "))
        return null
    }

    @JvmStatic
    public fun horizontalScroll(modifier: Modifier3, state: ScrollState, flags: Int): Modifier3 {
        // Bit 2 of flags becomes reverseScrolling, and isVertical is always false here. flags 2
        // reverses; flags 0 or 1 does not.
        return scroll(modifier, state, (flags and 2) != 0, false)
    }

    /**
     * Finds the slot holding key among entries that share hash. a holds the hashes and b the keys
     * at the same indices, with the entry count in c. Equal hashes must sit next to each other in
     * a, because only neighbours of B's index are scanned. A miss returns a negative code; an
     * empty set gives -1.
     */
    @JvmStatic
    public fun indexOf(set: pz, key: Any?, hash: Int): Int {
        val size = set.c
        if (size == 0) {
            return -1
        }
        val index: Int
        try {
            index = ComposeHelpers.B(size, hash, set.a)
        } catch (e: IndexOutOfBoundsException) {
            lf.d()
            return 0
        }
        // A negative index from B is returned as is, and so is an index whose key already matches,
        // without scanning.
        if (index < 0 || key == set.b[index]) {
            return index
        }
        // The scan goes forward over neighbours with the same hash, then backward. With a = [3, 7,
        // 7, 7, 9], hash 7, B returning 2 and the key at 3, the forward scan returns 3.
        var end = index + 1
        while (end < size && set.a[end] == hash) {
            if (key == set.b[end]) {
                return end
            }
            end++
        }
        var start = index - 1
        while (start >= 0 && set.a[start] == hash) {
            if (key == set.b[start]) {
                return start
            }
            start--
        }
        // On a miss, end is the first slot past the run of equal hashes, returned inverted. In the
        // example above with the key absent, end stops at 4 and the result is 4.inv() = -5.
        return end.inv()
    }

    @JvmStatic
    public fun failTrailingComma(lexer: e1, entity: String) {
        // The position reported is lexer.b - 1. The entity is appended to the text, so entity
        // "object" gives "Trailing comma before the end of JSON object".
        val message = "Trailing comma before the end of JSON " + entity
        lexer.p(
            lexer.b - 1, message,
            "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
        )
    }

    /**
     * The lock is on the AdUtils object, so the check of both fields and their update run as one
     * step across threads.
     */
    @JvmStatic
    @Synchronized
    public fun isInstantApp2(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val cachedContext = appContext
        if (cachedContext != null) {
            val cachedFlag = instantAppFlag
            // A hit needs a non-null flag and the very same application context object (===). An
            // equal but different context recomputes.
            if (cachedFlag != null && cachedContext === applicationContext) {
                return cachedFlag
            }
        }
        // The flag is cleared before PackageManager is asked, so if isInstantApp throws, the old
        // context is left paired with null and the next call asks again.
        instantAppFlag = null
        val flag = applicationContext.packageManager.isInstantApp
        instantAppFlag = flag
        appContext = applicationContext
        return flag
    }

    // Shortens long input to a window around the offset, or to its tail when no offset is known.
    @JvmStatic
    public fun minify(sequence: CharSequence, offset: Int): CharSequence {
        // Sequences shorter than 200 characters are returned unchanged, whatever the offset.
        if (sequence.length >= 200) {
            val ellipsis = "....."
            // With an offset, a window of 30 characters on each side is kept. Length 500 and
            // offset 100 give "....." plus characters 70 to 129 plus ".....". Offset 10 gives
            // start -20, so there is no prefix and characters 0 to 39 are kept, then the suffix.
            if (offset != -1) {
                val start = offset - 30
                val end = offset + 30
                val prefix = if (start <= 0) "" else "....."
                val suffix = if (end >= sequence.length) "" else ellipsis
                val builder = hl1.q(prefix)
                val from = if (start < 0) 0 else start
                val length = sequence.length
                return builder.append(sequence.subSequence(from, if (end > length) length else end).toString())
                    .append(suffix).toString()
            }
            // With offset -1, the last 60 characters are kept after a "....." prefix. Since the
            // length is at least 200 here, start is at least 140, so the check always passes on
            // this path.
            val start = sequence.length - 60
            if (start > 0) {
                return "....." + sequence.subSequence(start, sequence.length).toString()
            }
        }
        return sequence
    }

    @JvmStatic
    public fun nonFiniteValueMessage(value: Number, key: String?): String {
        // A null key puts ". " straight after the value; otherwise the pieces " with key ", the
        // key and ". " go to yr8.D.
        return yr8.n(
            StringBuilder("Unexpected special floating-point value ").append(value),
            if (key != null) yr8.D(" with key ", key, ". ") else ". ",
            "By default, non-finite floating point values are prohibited because they do not conform JSON specification."
        )
    }

    @JvmStatic
    public fun onKeyEvent(modifier: Modifier3, handler: Function1<*, *>): Modifier3 {
        // The handler goes in p44's first slot and null in the second; onPreviewKeyEvent uses the
        // opposite slots, and both then chain the result onto modifier with d.
        return modifier.d(p44(handler, null))
    }

    @JvmStatic
    public fun onPreviewKeyEvent(modifier: Modifier3, handler: Function1<*, *>): Modifier3 {
        return modifier.d(p44(null, handler))
    }

    /**
     * Places the children as one block centred in totalSize, with no gaps between them. Start is
     * half the free space. Total 100 with sizes [20, 30] leaves 50 free, so the positions are 25
     * and 45. Free space 51 starts at 25.5, which Math.round makes 26. Overflow gives a negative
     * start.
     */
    @JvmStatic
    public fun placeCenter(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverse: Boolean) {
        var index = 0
        var consumed = 0
        for (size in sizes) {
            consumed += size
        }
        var current = (totalSize - consumed) / 2.0f
        if (!reverse) {
            val length = sizes.size
            var position = 0
            while (index < length) {
                val size = sizes[index]
                outPositions[position] = Math.round(current)
                current += size.toFloat()
                index++
                position++
            }
        } else {
            // When reversed, the last child is placed first at the start. With the same example,
            // outPositions[1] is 25 and outPositions[0] is 55.
            var position = sizes.size - 1
            while (-1 < position) {
                val size = sizes[position]
                outPositions[position] = Math.round(current)
                current += size.toFloat()
                position--
            }
        }
    }

    @JvmStatic
    public fun placeSpaceBetween(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverse: Boolean) {
        // An empty sizes array writes nothing.
        if (sizes.size != 0) {
            var index = 0
            var consumed = 0
            for (size in sizes) {
                consumed += size
            }
            // The gap divides the free space by one less than the count, and by 1 for a single
            // child. Total 100 with sizes [20, 20, 20] gives a gap of 20 and positions 0, 40 and
            // 80.
            val gap = (totalSize - consumed).toFloat() / Math.max(sizes.size - 1, 1)
            var current: Float
            // A single reversed child starts at the full free space, so it sits at the end. Total
            // 100 with [30] gives 70, while the non-reversed case gives 0.
            if (reverse && sizes.size == 1) {
                current = gap
            } else {
                current = 0.0f
            }
            if (!reverse) {
                val length = sizes.size
                var position = 0
                while (index < length) {
                    val size = sizes[index]
                    outPositions[position] = Math.round(current)
                    current += size + gap
                    index++
                    position++
                }
            } else {
                var position = sizes.size - 1
                while (-1 < position) {
                    val size = sizes[position]
                    outPositions[position] = Math.round(current)
                    current += size + gap
                    position--
                }
            }
        }
    }

    @JvmStatic
    public fun placeSpaceEvenly(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverse: Boolean) {
        var index = 0
        var consumed = 0
        for (size in sizes) {
            consumed += size
        }
        // The free space is split into count + 1 equal gaps, and the first child starts one gap
        // in. Total 100 with [20, 20] gives a gap of 20 and positions 20 and 60. An empty array
        // makes the gap totalSize and writes nothing.
        val gap = (totalSize - consumed).toFloat() / (sizes.size + 1)
        if (!reverse) {
            val length = sizes.size
            var current = gap
            var position = 0
            while (index < length) {
                val size = sizes[index]
                outPositions[position] = Math.round(current)
                current += size + gap
                index++
                position++
            }
        } else {
            var position = sizes.size - 1
            var current = gap
            while (-1 < position) {
                val size = sizes[position]
                outPositions[position] = Math.round(current)
                current += size + gap
                position--
            }
        }
    }

    /**
     * Reads the format writeCacheEntry writes: one line each for code, sent time, received time
     * and header line count, then that many "name:value" lines. readUtf8LineStrict throws
     * EOFException on a missing line, and a malformed number throws NumberFormatException.
     */
    @JvmStatic
    public fun readCacheEntry(source: BufferedSource): se5? {
        val code = Integer.parseInt(source.readUtf8LineStrict(Long.MAX_VALUE))
        val sentAt = java.lang.Long.parseLong(source.readUtf8LineStrict(Long.MAX_VALUE))
        val receivedAt = java.lang.Long.parseLong(source.readUtf8LineStrict(Long.MAX_VALUE))
        val headers = LinkedHashMap<String, MutableList<String>>()
        val headerCount = Integer.parseInt(source.readUtf8LineStrict(Long.MAX_VALUE))
        for (i in 0 until headerCount) {
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            var colon = line.indexOf(':')
            // A header line with no colon stops the read: lf.q gets the line and null is returned,
            // with the headers read so far discarded.
            if (colon == -1) {
                lf.q("Unexpected header: " + line)
                return null
            }
            // Only the first colon splits the line, so values may contain colons. The name is
            // trimmed and lowercased with Locale.ROOT, and the value is kept exactly, leading
            // space included: "Content-Type: text/html" becomes key "content-type" with value "
            // text/html".
            val name = line.substring(0, colon).trim()
            colon++
            val value = line.substring(colon)
            val key = name.lowercase(Locale.ROOT)
            // Repeated names are grouped into one list under their lowercase key. LinkedHashMap
            // keeps the order in which each name was first seen.
            var values = headers[key]
            if (values == null) {
                values = ArrayList()
                headers[key] = values
            }
            values.add(value)
        }
        return se5(code, sentAt, receivedAt, fe5(eo4.j(headers)), null, null)
    }

    /**
     * dp6(1) is created and handed to composer.g0 only when composer.d(0) is true or composer.L()
     * returned Composer.a itself; otherwise the stored object is reused. It then goes to gw9.I
     * with no inputs and ScrollState.j, and the result is cast to ScrollState.
     */
    @JvmStatic
    public fun rememberDefaultCallback(composer: Composer): ScrollState {
        val inputs = arrayOfNulls<Any>(0)
        val changed = composer.d(0)
        var factory = composer.L()
        if (changed || factory === Composer.a) {
            factory = dp6(1)
            composer.g0(factory)
        }
        val function = factory as Function0<*>
        return gw9.I(inputs, ScrollState.j, function, composer, 0) as ScrollState
    }

    @JvmStatic
    public fun scroll(modifier: Modifier3, state: ScrollState, reverseScrolling: Boolean, isVertical: Boolean): Modifier3 {
        // The first modifier is built from jk3.c for vertical and jk3.b for horizontal.
        val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
        val flingBehavior = state.d
        val vertical = Orientation.Vertical
        val emptyModifier = Modifier3.b
        // Three modifiers are chained in a fixed order: the orientation one, then os6 with
        // state.d, the orientation, state and reverseScrolling, then ft6 with state and
        // isVertical.
        return modifier.d(if (orientation == vertical) bz9.v(emptyModifier, jk3.c) else bz9.v(emptyModifier, jk3.b))
            .d(os6(null, null, null, flingBehavior, orientation, state, reverseScrolling, true))
            .d(ft6(state, isVertical))
    }

    @JvmStatic
    public fun setupTimeout(coroutine: xv7, block: Function2<*, *, *>): Any? {
        // The handle from zt6.x(...).e(...) is wrapped in q42 and passed to er1.Q before s0a.E
        // receives block, so it is in place before block starts.
        val handle = zt6.x(coroutine.f.context).e(coroutine.g, coroutine, coroutine.e)
        er1.Q(coroutine, true, q42(handle))
        return s0a.E(coroutine, false, coroutine, block)
    }

    @JvmStatic
    public fun asyncImage(model: Any?, modifier: Modifier3, contentScale: ContentScale?, composer: Composer, changed: Int, defaults: Int) {
        val alignment = AlignmentConstants.g
        // Bit 0x40 of defaults means contentScale was not given, and lb1.b is used in its place; a
        // given null is passed through otherwise.
        val scale = if ((defaults and 0x40) != 0) lb1.b else contentScale
        val imageLoader = k67.a(composer.j(dl.b) as Context)
        val shifted = changed shl 3
        // Keeps only changed's slots at 0x380 and 0x380000. The shift left and right by 3 cancel
        // for them, and the 0x30 becomes 6, which the final mask then drops. So changed 0x100
        // reaches gi5.c as 0x130.
        val flags = ((shifted and 0x1c00000) or ((shifted and 0x1c00) or 0x30)) shr 3
        gi5.c(
            w00(model, composer.j(li4.a) as l00, imageLoader), modifier, s00.v, null, alignment, scale, true, composer,
            (flags and 0x380) or 0x30 or (0x380000 and flags), 0
        )
    }

    // Attaches diagnostics as a suppressed exception unless the chain already carries them.
    @JvmStatic
    public fun attachDiagnostics(error: Throwable, provider: Function0<*>): Boolean {
        // Any i02 already among the causes dra.c.b lists returns false without calling provider.
        val causes = dra.c.b(error) as List<*>
        val size = causes.size
        var attached = false
        for (i in 0 until size) {
            if (causes[i] as Throwable is i02) {
                return false
            }
        }
        var failure: Throwable?
        try {
            // A null result attaches nothing. With info.b set, each entry is cast to y41 and
            // attached stays false. Otherwise a non-empty entry list sets attached, and i02(info)
            // becomes the failure to attach.
            val info = provider.invoke() as x41?
            if (info != null) {
                val entries = info.a as List<*>
                if (info.b) {
                    val entryCount = entries.size
                    for (i in 0 until entryCount) {
                        (entries[i] as y41).javaClass
                    }
                } else if (!entries.isEmpty()) {
                    attached = true
                }
            }
            failure = if (attached) i02(Objects.requireNonNull(info)) else null
        } catch (e: Throwable) {
            // A throw from provider or from the casts is itself passed to ok2.a, so the method can
            // return false and still attach something to error.
            failure = e
        }
        if (failure != null) {
            ok2.a(error, failure)
        }
        return attached
    }

    @JvmStatic
    public fun asyncImageWithPainters(
        model: Any?, modifier: Modifier3, placeholder: Painter2?, error: Painter2?, fallback: Painter2?, contentScale: ContentScale,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val errorPainter: Painter2?
        if ((defaults and 0x10) != 0) {
            errorPainter = null
        } else {
            errorPainter = error
        }
        val fallbackPainter: Painter2?
        if ((defaults and 0x20) != 0) {
            fallbackPainter = errorPainter
        } else {
            fallbackPainter = fallback
        }
        val alignment = AlignmentConstants.g
        val imageLoader = k67.a(composer.j(dl.b) as Context)
        val shifted = changed shl 3
        // flags and extraFlags repack changed and changed1 into the masks passed to gi5.c, with
        // 0x8000, 0x40000 and 0x200000 always set. A change here must stay in step with the mask
        // arithmetic in the final two arguments.
        val flags = (changed and 0x7e) or (shifted and 0x1c00) or 0x8000 or (0xe000 and shifted) or 0x40000 or
            (shifted and 0x70000) or 0x200000 or (0x380000 and shifted) or (0x1c00000 and shifted) or
            (0xe000000 and shifted) or (shifted and 0x70000000)
        val extraFlags = ((changed shr 27) and 0xe) or 0x30 or ((changed1 shl 3) and 0x70000)
        val request = w00(model, composer.j(li4.a) as l00, imageLoader)
        val marker = qb8.b
        gi5.c(
            request, modifier,
            if (placeholder == null && errorPainter == null && fallbackPainter == null) s00.v
            else h98(placeholder, fallbackPainter, errorPainter, 1),
            null, alignment, contentScale, true, composer,
            (flags and 0x70) or ((flags shr 3) and 0x380) or ((extraFlags shl 15) and 0x70000) or 0x180000,
            (extraFlags shr 15) and 0xe
        )
    }

    @JvmStatic
    public fun validateMintegralIds(adUnitId: String?, placementId: String?): s9? {
        // The ad unit id is checked first, so when both are empty only its error (code 101) is
        // returned. TextUtils.isEmpty treats null and "" alike. Both errors are logged at error
        // level under the tag LayoutKit.
        if (TextUtils.isEmpty(adUnitId)) {
            val error = s9(
                101,
                "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI.",
                "com.google.ads.mediation.mintegral"
            )
            Log.e("LayoutKit", error.toString())
            return error
        }
        if (TextUtils.isEmpty(placementId)) {
            val error = s9(
                101,
                "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI.",
                "com.google.ads.mediation.mintegral"
            )
            Log.e("LayoutKit", error.toString())
            return error
        }
        return null
    }

    @JvmStatic
    public fun authActions(mode: AuthMode, state: AuthUiState, onAction: Function1<*, *>, composer: Composer, changed: Int) {
        composer.X(1005628884)
        var dirty: Int
        // Mode fills the lowest slot (bits 1 to 3): 4 when composer.d(mode.ordinal) returns true,
        // 2 otherwise. A slot the caller already set in changed (mask 6) is kept as given. State
        // and onAction fill the next two slots the same way.
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(mode.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onAction)) 256 else 128)
        }
        // The second argument to O is false only when bit 0 is clear and all three slots read the
        // values 2, 16 and 128: 0x93 masks bit 0 and each slot's low bit, and 146 is 0x92.
        // Otherwise the branch runs; the else calls composer.R().
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            val ordinal = mode.ordinal
            // Ordinal 0 shows signInActions, 1 shows signUpActions, and any other value throws
            // what bh5.o returns.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw bh5.o(composer, 41719608, false)
                }
                composer.W(41723570)
                // Shifting right by 3 and masking with 0x7e moves the state and onAction slots
                // (bits 4 to 9) into the callee's first two slots, matching its parameter order.
                signUpActions(state, onAction, null, composer, (dirty shr 3) and 0x7e)
                composer.p(false)
            } else {
                composer.W(41721330)
                signInActions(state, onAction, null, composer, (dirty shr 3) and 0x7e)
                composer.p(false)
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = m9(changed, 13, mode, state, onAction)
        }
    }

    @JvmStatic
    public fun validateMintegralBiddingParams(adUnitId: String?, placementId: String?, bidResponse: String?): s9? {
        // Id errors take precedence over a missing bid response, which gives code 103 logged at
        // warning level. A null result means all three values are present.
        val idError = validateMintegralIds(adUnitId, placementId)
        if (idError != null) {
            return idError
        }
        if (TextUtils.isEmpty(bidResponse)) {
            val error = s9(
                103, "Missing or invalid Mintegral bidding signal in this ad request.",
                "com.google.ads.mediation.mintegral"
            )
            Log.w("LayoutKit", error.toString())
            return error
        }
        return null
    }

    @JvmStatic
    public fun authScreenContent(state: AuthUiState, onAction: Function1<*, *>, composer: Composer, changed: Int) {
        composer.X(1210196271)
        // Unlike authActions, both slots are always recomputed here and ORed onto changed. State
        // gives 4 or 2 and onAction gives 32 or 16.
        val dirty = (if (composer.f(state)) 4 else 2) or changed or (if (composer.h(onAction)) 32 else 16)
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            val actionBits = dirty and 0x70
            val actionChanged = actionBits == 32
            var onBack = composer.L()
            val empty = Composer.a
            // The onBack object, sb2(onAction, 10), is rebuilt only when onAction's slot reads 32
            // or nothing was stored yet; otherwise the stored one is reused.
            if (actionChanged || onBack === empty) {
                onBack = sb2(onAction, 10)
                composer.g0(onBack)
            }
            ComposeHelpers.a(false, onBack as Function0<*>, composer, 0, 1)
            val mode = state.mode
            var contentKey = composer.L()
            // contentKey depends on no argument, so vp1(12) is created only when L() returns
            // Composer.a.
            if (contentKey === empty) {
                contentKey = vp1(12)
                composer.g0(contentKey)
            }
            ei1.b(
                mode, null, contentKey as Function1<*, *>, null, null, null,
                ComposeHelpers.P(872488269, x30(1, onAction, state), composer), composer, 1573248, 58
            )
            // Both branches of isLoading, and later of showError, call W with their own key and
            // then p(false), even when nothing is drawn.
            if (state.isLoading) {
                composer.W(1003487979)
                ei9.c(null, composer, 0)
                composer.p(false)
            } else {
                composer.W(1003526419)
                composer.p(false)
            }
            if (state.showError) {
                composer.W(1003553792)
                val dismissChanged = actionBits == 32
                var onDismiss = composer.L()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = sb2(onAction, 11)
                    composer.g0(onDismiss)
                }
                ei9.j(onDismiss as Function0<*>, composer, 0)
                composer.p(false)
            } else {
                composer.W(1003633555)
                composer.p(false)
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = pb2(state, onAction, changed, 3)
        }
    }

    @JvmStatic
    public suspend fun withTimeout(timeMillis: Long, block: Function2<*, *, *>): Any? {
        // A timeout of zero or less throws wv7 before suspending, so block never runs.
        if (timeMillis <= 0L) {
            throw wv7("Timed out immediately", null)
        }
        // The value setupTimeout returns is returned from the block, so the caller either gets it
        // now or suspends until the xv7 resumes the continuation.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            setupTimeout(xv7(timeMillis, continuation), block)
        }
    }

    @JvmStatic
    public fun authScreen(viewModel: AuthViewModel, navigator: cx, onBack: Function0<*>, composer: Composer, changed: Int) {
        composer.X(397341805)
        val dirty = (if (composer.h(viewModel)) 4 else 2) or changed or (if (composer.h(navigator)) 32 else 16) or
            (if (composer.h(onBack)) 256 else 128)
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            // The state comes from viewModel.store.state via pi7.z. signedIn is read from the
            // current value on each pass and given to s0a.j together with effect.
            val uiState = pi7.z(viewModel.store.state as StateFlow<*>, composer)
            val signedIn = (uiState.value as AuthUiState).signedIn
            val effectChanged = ((dirty and 0x70) == 32) or composer.f(uiState)
            var effect = composer.L()
            val empty = Composer.a
            if (effectChanged || effect === empty) {
                // effect is rebuilt when navigator's slot reads 32 or composer.f(uiState) is true.
                effect = y40(navigator, uiState, null, 1)
                composer.g0(effect)
            }
            s0a.j(composer, signedIn, effect as Function2<*, *, *>)
            val value = uiState.value as AuthUiState
            // onAction is rebuilt when onBack's slot reads 256 or viewModel's slot reads 4.
            // Because of the short-circuit OR, composer.h(viewModel) is called only when that slot
            // does not read 4.
            val actionChanged = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4 || composer.h(viewModel))
            var onAction = composer.L()
            if (actionChanged || onAction === empty) {
                onAction = s(21, onBack, viewModel)
                composer.g0(onAction)
            }
            authScreenContent(value, onAction as Function1<*, *>, composer, 0)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = f8(changed, 14, viewModel, navigator, onBack)
        }
    }

    @JvmStatic
    public suspend fun withTimeoutDuration(duration: Long, block: Function2<*, *, *>): Any? {
        // The duration is converted by zt6.R and then follows withTimeout's rules, so a converted
        // value of 0 or less throws wv7 without running block.
        return withTimeout(zt6.R(duration), block)
    }

    @JvmStatic
    public fun authForm(mode: AuthMode, state: AuthUiState, onAction: Function1<*, *>, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.X(-1431018606)
        // All four slots are recomputed from the arguments: mode 4 or 2, state 32 or 16, onAction
        // 256 or 128, modifier 2048 or 1024.
        val dirty = changed or (if (composer.d(mode.ordinal)) 4 else 2) or (if (composer.f(state)) 32 else 16) or
            (if (composer.h(onAction)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)
        // 0x493 masks bit 0 and the low bit of each of the four slots. 1170 (0x492) is every slot
        // reading its unchanged value.
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            val boxPolicy = BoxPolicies.d(AlignmentConstants.c, false)
            val boxKey = java.lang.Long.hashCode(composer.T)
            val boxLocals = composer.l()
            val boxModifier = ModifierChain.M(composer, modifier)
            val nodeFactory = ComposeNodeFactories.b
            // Each layout node here follows one order: Z, then k(nodeFactory) when S is true or j0
            // otherwise, then the measure policy, locals, key, attach callback and modifier.
            // Nested nodes repeat it, and each is closed by p(true) in reverse order.
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = ComposeNodeFactories.f
            Asserts.X(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeNodeFactories.e
            Asserts.X(composer, boxLocals, setLocals)
            val setCompositeKey = ComposeNodeFactories.g
            Asserts.X(composer, boxKey, setCompositeKey)
            val onAttach = ComposeNodeFactories.h
            Asserts.P(composer, onAttach)
            val setModifier = ComposeNodeFactories.d
            Asserts.X(composer, boxModifier, setModifier)
            val centerHorizontally = AlignmentConstants.p
            val emptyModifier = Modifier3.b
            val topCenter = AlignmentConstants.d
            // The column modifier starts from Modifier3.b aligned to topCenter via vl0.a.a, padded
            // by dja.J with 16, sized by SizeModifiers.q with bb7.a from cb7.a, and then scrolled
            // vertically with reverseScrolling true and a ScrollState from
            // rememberDefaultCallback.
            val columnModifier = scroll(
                SizeModifiers.q(dja.J(vl0.a.a(emptyModifier, topCenter), 16.0f, 0.0f, 2), 0.0f, (composer.j(cb7.a) as bb7).a, 1),
                rememberDefaultCallback(composer), true, true
            )
            val columnPolicy = ColumnPolicies.a(columnArrangement, centerHorizontally, composer, 48)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val materializedColumn = ModifierChain.M(composer, columnModifier)
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, columnPolicy, setMeasurePolicy)
            Asserts.X(composer, columnLocals, setLocals)
            // The inner column sets its key and attach callback in one q19.p call, where the outer
            // box used separate Asserts.X and Asserts.P calls.
            q19.p(columnKey, composer, setCompositeKey, composer, onAttach)
            Asserts.X(composer, materializedColumn, setModifier)
            val column = ColumnScope.a
            Spacers.s(column, 32.0f, composer, 6)
            val emailError = state.emailError
            var passwordErrorText: String? = null
            val emailErrorText: String?
            if (emailError == null) {
                composer.W(-772852099)
                composer.p(false)
                emailErrorText = null
            } else {
                composer.W(-772852098)
                var message = emailError.message
                if (message == null) {
                    composer.W(955619514)
                    message = cl0.f0(2131886677, composer)
                } else {
                    composer.W(955618987)
                }
                composer.p(false)
                composer.p(false)
                emailErrorText = message
            }
            val emailLabel = cl0.f0(2131886142, composer)
            val email = state.email
            // The email and password handlers depend only on onAction's slot, mask 0x380, where
            // 256 means changed.
            val actionBits = dirty and 0x380
            val emailActionChanged = actionBits == 256
            var onEmailChange = composer.L()
            val empty = Composer.a
            if (emailActionChanged || onEmailChange === empty) {
                onEmailChange = tb1(onAction, 8)
                composer.g0(onEmailChange)
            }
            val emailChangeHandler = onEmailChange as Function1<*, *>
            // The test tag is hl1.m applied to the label literal, with spaces turned into
            // underscores, lowercased with Locale.ROOT, and prefixed with text_field_.
            val emailTag = hl1.m("Your Email", " \u2014 ", "_", "-", "_").replace(" ", "_")
                .lowercase(Locale.ROOT)
            aa.b(emailLabel, email, emailChangeHandler, null, emailErrorText, "text_field_" + emailTag, composer, 0, 8)
            Spacers.s(column, 32.0f, composer, 6)
            val passwordError = state.passwordError
            if (passwordError == null) {
                composer.W(-772334275)
                composer.p(false)
            } else {
                composer.W(-772334274)
                passwordErrorText = passwordError.message
                if (passwordErrorText == null) {
                    composer.W(-1996490505)
                    passwordErrorText = cl0.f0(2131886677, composer)
                } else {
                    composer.W(-1996491032)
                }
                composer.p(false)
                composer.p(false)
            }
            val password = state.password
            val passwordActionChanged = actionBits == 256
            var onPasswordChange = composer.L()
            if (passwordActionChanged || onPasswordChange === empty) {
                onPasswordChange = tb1(onAction, 9)
                composer.g0(onPasswordChange)
            }
            passwordField(password, onPasswordChange as Function1<*, *>, null, passwordErrorText, composer, 0)
            Spacers.s(column, 32.0f, composer, 6)
            // Masking with 0x3fe keeps the mode, state and onAction slots in their own positions
            // for authActions, and drops bit 0 and the modifier slot.
            authActions(mode, state, onAction, composer, dirty and 0x3fe)
            Spacers.s(column, 16.0f, composer, 6)
            // The first p(true) closes the column and the second the box, in the reverse of the
            // order they were opened.
            composer.p(true)
            composer.p(true)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = r5(mode, state, onAction, modifier, changed, 7)
        }
    }

    @JvmStatic
    public suspend fun withTimeoutOrNull(timeMillis: Long, block: Function2<*, *, *>): Any? {
        if (timeMillis <= 0L) {
            // A timeout of zero or less returns null without running block, where withTimeout
            // throws.
            return null
        }
        // coroutineRef.a is set inside the suspend block before setupTimeout runs, so it already
        // holds this call's xv7 when a wv7 reaches the catch.
        val coroutineRef = ee6(0)
        try {
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                val timeoutCoroutine = xv7(timeMillis, continuation)
                coroutineRef.a = timeoutCoroutine
                setupTimeout(timeoutCoroutine, block)
            }
        } catch (e: wv7) {
            // Only the timeout raised by this call is swallowed.
            if (e.a !== coroutineRef.a) {
                throw e
            }
            return null
        }
    }

    @JvmStatic
    public fun labeledDividerWithImage(modifier: Modifier3, composer: Composer, changed: Int) {
        composer.X(-1643838835)
        val dirty = (if (composer.f(modifier)) 4 else 2) or changed
        // One slot only: the second argument to O is false when modifier's slot reads 2 and bit 0
        // is clear.
        if (composer.O(dirty and 1, (dirty and 3) != 2)) {
            val columnModifier = SizeModifiers.c(modifier, 1.0f)
            val centerHorizontally = AlignmentConstants.p
            val columnPolicy = ColumnPolicies.a(spacedColumnArrangement, centerHorizontally, composer, 54)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val materializedColumn = ModifierChain.M(composer, columnModifier)
            val nodeFactory = ComposeNodeFactories.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = ComposeNodeFactories.f
            Asserts.X(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeNodeFactories.e
            Asserts.X(composer, columnLocals, setLocals)
            val setCompositeKey = ComposeNodeFactories.g
            Asserts.X(composer, columnKey, setCompositeKey)
            val onAttach = ComposeNodeFactories.h
            Asserts.P(composer, onAttach)
            val setModifier = ComposeNodeFactories.d
            Asserts.X(composer, materializedColumn, setModifier)
            val emptyModifier = Modifier3.b
            val rowModifier = SizeModifiers.d(emptyModifier, 1.0f)
            // The row puts the label between two dra.c lines, each with WeightModifierElement(1.0,
            // true). With equal weights the two lines get equal widths on either side of the text.
            val rowPolicy = RowPolicies.a(yy(12.0f, true, lf(8)), AlignmentConstants.m, composer, 48)
            val rowKey = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val materializedRow = ModifierChain.M(composer, rowModifier)
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, rowPolicy, setMeasurePolicy)
            Asserts.X(composer, rowLocals, setLocals)
            q19.p(rowKey, composer, setCompositeKey, composer, onAttach)
            Asserts.X(composer, materializedRow, setModifier)
            val colors = a01.a
            val leadingColor = (composer.j(colors) as Dimens2).D
            dra.c(SizeModifiers.d(emptyModifier, 1.0f).d(WeightModifierElement(1.0f, true)), 1.0f, leadingColor, composer, 48, 0)
            val label = cl0.f0(2131886598, composer)
            val labelStyle = (composer.j(b58.a) as MaterialTheme).j
            Text.d(label, null, 0L, wp7(3), 0, 0, 0, labelStyle, composer, 0, 118)
            val trailingColor = (composer.j(colors) as Dimens2).D
            dra.c(SizeModifiers.d(emptyModifier, 1.0f).d(WeightModifierElement(1.0f, true)), 1.0f, trailingColor, composer, 48, 0)
            // The row is closed before the spacer and the image, so those two are children of the
            // column below the row and not cells of the row.
            composer.p(true)
            Spacers.s(ColumnScope.a, 12.0f, composer, 6)
            Spacers.j(kf1.Z(2131231073, 0, composer), null, null, null, 0.0f, null, composer, 56, 124)
            composer.p(true)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = jl0(modifier, changed, 3)
        }
    }

    /**
     * Byte 10 is '\n', which ends each line readCacheEntry reads with readUtf8LineStrict. The
     * first three lines are code, sent time and received time.
     */
    @JvmStatic
    public fun writeCacheEntry(entry: se5, sink: BufferedSink) {
        sink.writeDecimalLong(entry.a.toLong())
        sink.writeByte(10)
        sink.writeDecimalLong(entry.b)
        sink.writeByte(10)
        sink.writeDecimalLong(entry.c)
        sink.writeByte(10)
        val headerEntries = (entry.d.a as Map<*, *>).entries
        // The count is the number of values, not names, because each value gets its own line: a
        // name with 2 values adds 2, and readCacheEntry reads exactly that many lines.
        var count = 0
        for (header in headerEntries) {
            count += (header.value as List<*>).size
        }
        sink.writeDecimalLong(count.toLong())
        sink.writeByte(10)
        for (header in headerEntries) {
            for (value in header.value as List<*>) {
                // No space is written after the colon, so a value read back keeps exactly the text
                // it was stored with. Names are written as stored and come back lowercased.
                sink.writeUtf8(header.key as String)
                sink.writeUtf8(":")
                sink.writeUtf8(value as String)
                sink.writeByte(10)
            }
        }
    }

    @JvmStatic
    public fun highlightsRoute(viewModel: HighlightsViewModel, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.X(77792304)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(viewModel)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            // State here is read through ei1.y, where authScreen and screenWithViewModel use
            // pi7.z.
            val state = ei1.y(viewModel.store.state as StateFlow<*>, composer).value as HighlightsUiState
            val viewModelChanged = (dirty and 0xe) == 4
            var submit = composer.L()
            if (viewModelChanged || submit === Composer.a) {
                // submit is a u reference bound to HighlightsViewModel.submitAction on this
                // viewModel. It is rebuilt only when viewModel's slot reads 4 or nothing was
                // stored.
                val reference = u(
                    1, viewModel, HighlightsViewModel::class.java, "submitAction",
                    "submitAction(Lcom/briroto/video/onboarding/steps/highlights/HighlightsAction;)V", 0, 24
                )
                composer.g0(reference)
                submit = reference
            }
            // Shifting left by 3 and masking with 0x380 moves modifier's slot (bits 4 to 6) into
            // highlightsScreen's third slot. The state and onAction slots go as 0, so
            // highlightsScreen computes them itself.
            highlightsScreen(state, submit as Function1<*, *>, modifier, composer, (dirty shl 3) and 0x380)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = g9(viewModel, modifier, changed, 20)
        }
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    @JvmStatic
    public fun lenientFormat(template: String, vararg args: Any?): String {
        val argCount = args.size
        val templateLength = template.length
        // The starting capacity is the template length plus 16 characters per argument. The
        // builder still grows if the text is longer.
        val builder = StringBuilder(templateLength + argCount * 16)
        var argIndex = 0
        var start = 0
        var total = args.size
        while (true) {
            total = args.size
            if (argIndex >= total) {
                break
            }
            // Each "%s" takes the next argument in order, and any "%s" left once the arguments run
            // out stays literal: ("a %s b %s", 1) gives "a 1 b %s", while ("x=%s", 1, 2) gives
            // "x=1 [2]".
            val placeholder = template.indexOf("%s", start)
            if (placeholder == -1) {
                break
            }
            builder.append(template, start, placeholder)
            builder.append(lenientToString(args[argIndex]))
            start = placeholder + 2
            argIndex++
        }
        // The rest of the template after the last placeholder used is appended once, before any
        // leftover arguments.
        builder.append(template, start, template.length)
        if (argIndex < total) {
            var separator = " ["
            while (argIndex < args.size) {
                builder.append(separator)
                builder.append(lenientToString(args[argIndex]))
                argIndex++
                separator = ", "
            }
            builder.append(']')
        }
        return builder.toString()
    }

    @JvmStatic
    public fun highlightsScreen(state: HighlightsUiState, onAction: Function1<*, *>, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.X(938112510)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onAction)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            val outerModifier = SizeModifiers.c(modifier, 1.0f)
            val startAlignment = AlignmentConstants.o
            val arrangement = columnArrangement
            val outerPolicy = ColumnPolicies.a(arrangement, startAlignment, composer, 0)
            val outerKey = java.lang.Long.hashCode(composer.T)
            val outerLocals = composer.l()
            val materializedOuter = ModifierChain.M(composer, outerModifier)
            val nodeFactory = ComposeNodeFactories.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = ComposeNodeFactories.f
            Asserts.X(composer, outerPolicy, setMeasurePolicy)
            val setLocals = ComposeNodeFactories.e
            Asserts.X(composer, outerLocals, setLocals)
            val setCompositeKey = ComposeNodeFactories.g
            Asserts.X(composer, outerKey, setCompositeKey)
            val onAttach = ComposeNodeFactories.h
            Asserts.P(composer, onAttach)
            val setModifier = ComposeNodeFactories.d
            Asserts.X(composer, materializedOuter, setModifier)
            // The step is read into two names. The illustration is drawn above the padded inner
            // column and the step content inside it.
            val illustrationStep = state.step
            val currentStep = state.step
            highlightsStepIllustration(illustrationStep, composer, 0)
            val column = ColumnScope.a
            Spacers.s(column, 40.0f, composer, 6)
            val centerHorizontally = AlignmentConstants.p
            val emptyModifier = Modifier3.b
            val sizedModifier = SizeModifiers.q(SizeModifiers.d(emptyModifier, 1.0f), 0.0f, (composer.j(cb7.a) as bb7).a, 1)
            // Both horizontal paddings are 16 when mn8.a(composer).a is 0 and 32 otherwise, each
            // read with its own call. 24 is passed as the fourth padding value.
            val widthClass = mn8.a(composer).a
            val breakpoints = nn8.b
            val paddedModifier = dja.L(
                sizedModifier, if (widthClass == 0) 16.0f else 32.0f, 0.0f,
                if (mn8.a(composer).a == 0) 16.0f else 32.0f, 24.0f, 2
            )
            val innerPolicy = ColumnPolicies.a(arrangement, centerHorizontally, composer, 48)
            val innerKey = java.lang.Long.hashCode(composer.T)
            val innerLocals = composer.l()
            val materializedInner = ModifierChain.M(composer, paddedModifier)
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, innerPolicy, setMeasurePolicy)
            Asserts.X(composer, innerLocals, setLocals)
            q19.p(innerKey, composer, setCompositeKey, composer, onAttach)
            Asserts.X(composer, materializedInner, setModifier)
            // 6 fills the first slot of highlightsStepContent's changed, and that function then
            // places the step's own result in its second slot.
            highlightsStepContent(currentStep, composer, 6)
            Spacers.s(column, 32.0f, composer, 6)
            // The button uses cl0.f0 of 2131886599 on the last HighlightsStep entry and of
            // 2131886581 on every other step, so only the final step changes the label.
            val buttonText = cl0.f0(if (currentStep == HighlightsStep.entries.last()) 2131886599 else 2131886581, composer)
            val actionChanged = (dirty and 0x70) == 32
            var onNext = composer.L()
            if (actionChanged || onNext === Composer.a) {
                // onNext is sb2(onAction, 29), rebuilt only when onAction's slot reads 32.
                onNext = sb2(onAction, 29)
                composer.g0(onNext)
            }
            ei1.e(buttonText, onNext as Function0<*>, SizeModifiers.d(emptyModifier, 1.0f), false, 0, null, composer, 384, 56)
            composer.p(true)
            composer.p(true)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = m9(changed, 17, state, onAction, modifier)
        }
    }

    @JvmStatic
    public fun logAsync(level: Level, executor: Executor, error: Exception?, message: String, vararg args: Any?) {
        // The args array is passed to ks0 whole, not spread. The task is wrapped in a91 with a
        // fresh ee6(0) and the context from b1b.a() and handed to executor, so when and where it
        // runs is up to the executor.
        val task = ks0(7, level, error, message, args, false)
        val marker = y2b.a
        val context = b1b.a()
        val ref = ee6(0)
        executor.execute(a91(ref, context, task, 20))
    }

    @JvmStatic
    public fun nonFiniteValueException(value: Number, key: String?): y14 {
        return y14(nonFiniteValueMessage(value, key), null, 2)
    }

    @JvmStatic
    public fun lenientToString(value: Any?): String {
        // null gives the literal text "null" without any call.
        if (value == null) {
            return "null"
        }
        try {
            return value.toString()
        } catch (e: Exception) {
            // A toString that throws is logged at WARNING under the logger name
            // com.google.common.base.Strings. The pieces given to dw8.m are "<", class name@hex
            // identity hash, " threw ", the exception's class name and ">", for example for a
            // class Foo with hash 1b6d3586.
            val description = yr8.l(value.javaClass.name, "@", Integer.toHexString(System.identityHashCode(value)))
            Logger.getLogger("com.google.common.base.Strings")
                .logp(
                    Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for " + description, e
                )
            return dw8.m("<", description, " threw ", e.javaClass.name, ">")
        }
    }

    @JvmStatic
    public fun invalidKeyKindException(descriptor: SerialDescriptor): y14 {
        // The message names the descriptor's serialName and kind, for example kind LIST. The
        // second y14 argument suggests allowStructuredMapKeys.
        val message = "Value of type '" + descriptor.serialName +
            "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
            descriptor.kind + "'"
        descriptor.serialName
        return y14(
            message,
            "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
        )
    }

    @JvmStatic
    public fun statsComparison(modifier: Modifier3, composer: Composer, changed: Int) {
        composer.X(-1234160222)
        val dirty = (if (composer.f(modifier)) 4 else 2) or changed
        if (composer.O(dirty and 1, (dirty and 3) != 2)) {
            val columnModifier = SizeModifiers.d(modifier, 1.0f)
            val centerHorizontally = AlignmentConstants.p
            val columnPolicy = ColumnPolicies.a(columnArrangement, centerHorizontally, composer, 48)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val materializedColumn = ModifierChain.M(composer, columnModifier)
            val nodeFactory = ComposeNodeFactories.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            val setMeasurePolicy = ComposeNodeFactories.f
            Asserts.X(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeNodeFactories.e
            Asserts.X(composer, columnLocals, setLocals)
            val setCompositeKey = ComposeNodeFactories.g
            Asserts.X(composer, columnKey, setCompositeKey)
            val onAttach = ComposeNodeFactories.h
            Asserts.P(composer, onAttach)
            val setModifier = ComposeNodeFactories.d
            Asserts.X(composer, materializedColumn, setModifier)
            val title = cl0.f0(2131886600, composer)
            val titleStyle = (composer.j(b58.a) as MaterialTheme).e
            Text.d(title, null, 0L, wp7(3), 0, 0, 0, titleStyle, composer, 0, 118)
            Spacers.s(ColumnScope.a, 16.0f, composer, 6)
            val emptyModifier = Modifier3.b
            // The row is sized by sr1.M with lw3.Max and holds two statItem cells of weight 1.0
            // each, with a dra.o divider padded by 12 between them.
            val rowModifier = sr1.M(SizeModifiers.d(emptyModifier, 1.0f), lw3.Max)
            val rowPolicy = RowPolicies.a(rowArrangement, AlignmentConstants.l, composer, 0)
            val rowKey = java.lang.Long.hashCode(composer.T)
            val rowLocals = composer.l()
            val materializedRow = ModifierChain.M(composer, rowModifier)
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, rowPolicy, setMeasurePolicy)
            Asserts.X(composer, rowLocals, setLocals)
            q19.p(rowKey, composer, setCompositeKey, composer, onAttach)
            Asserts.X(composer, materializedRow, setModifier)
            statItem(2131886602, 2131886601, SizeModifiers.d(emptyModifier, 1.0f).d(WeightModifierElement(1.0f, true)), composer, 0)
            val dividerColor = (composer.j(a01.a) as Dimens2).D
            dra.o(dja.J(SizeModifiers.b(emptyModifier, 1.0f), 12.0f, 0.0f, 2), 1.0f, dividerColor, composer, 48, 0)
            statItem(2131886595, 2131886594, SizeModifiers.d(emptyModifier, 1.0f).d(WeightModifierElement(1.0f, true)), composer, 0)
            composer.p(true)
            composer.p(true)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = jl0(modifier, changed, 2)
        }
    }

    @JvmStatic
    public fun passwordField(value: String, onValueChange: Function1<*, *>, modifier: Modifier3?, error: String?, composer: Composer, changed: Int) {
        composer.X(-1234151250)
        // The modifier slot is always ORed in as 0x180 and never compared. value gives 4 or 2,
        // onValueChange 32 or 16, and error 2048 or 1024.
        val dirty = changed or (if (composer.f(value)) 4 else 2) or (if (composer.h(onValueChange)) 32 else 16) or 0x180 or
            (if (composer.f(error)) 2048 else 1024)
        val usedModifier: Modifier3?
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            val focusManager = composer.j(h61.q) as x97
            val inputs = arrayOfNulls<Any>(0)
            var visibilityFactory = composer.L()
            val empty = Composer.a
            if (visibilityFactory === empty) {
                visibilityFactory = j61(17)
                composer.g0(visibilityFactory)
            }
            // passwordVisible comes from gw9.K with the j61(17) factory. That factory is created
            // only when L() returns Composer.a, since it depends on no argument.
            val passwordVisible = gw9.K(inputs, visibilityFactory as Function0<*>, composer, 48) as MutableState<Any?>
            val columnPolicy = ColumnPolicies.a(columnArrangement, AlignmentConstants.o, composer, 0)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val emptyModifier = Modifier3.b
            val materializedColumn = ModifierChain.M(composer, emptyModifier)
            val nodeFactory = ComposeNodeFactories.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, columnPolicy, ComposeNodeFactories.f)
            Asserts.X(composer, columnLocals, ComposeNodeFactories.e)
            Asserts.X(composer, columnKey, ComposeNodeFactories.g)
            Asserts.P(composer, ComposeNodeFactories.h)
            Asserts.X(composer, materializedColumn, ComposeNodeFactories.d)
            // A true visibility value gives ls5() as the transformation and false gives
            // AlignmentConstants.I. isError is set whenever error is non-null.
            val transformation: mh8 = if (passwordVisible.value as Boolean) ls5() else AlignmentConstants.I
            val isError = error != null
            val keyboardOptions = g54(7, 7, 115)
            val focusChanged = composer.f(focusManager)
            var onDone = composer.L()
            if (focusChanged || onDone === empty) {
                // onDone is c0(focusManager, 20), rebuilt when composer.f(focusManager) is true or
                // nothing was stored.
                onDone = c0(focusManager, 20)
                composer.g0(onDone)
            }
            val doneHandler = onDone as Function1<*, *>
            val keyboardActions = e54(doneHandler, null, 62)
            val fieldModifier = SizeModifiers.d(emptyModifier, 1.0f)
            val passwordTag = hl1.m("Enter a Password", " \u2014 ", "_", "-", "_").replace(" ", "_")
                .lowercase(Locale.ROOT)
            // Masking with 0xe and 0x70 forwards the value and onValueChange slots unchanged to
            // dra.k, alongside fixed bits 0x30180000.
            dra.k(
                value, onValueChange, ComposeHelpers.d0(fieldModifier, "text_field_" + passwordTag), false, false, null, dra.a, null,
                ComposeHelpers.P(-478803489, on(passwordVisible, 1), composer), isError, transformation, keyboardOptions,
                keyboardActions, true, 0, 0, null, null, composer,
                (dirty and 0xe) or 0x30180000 or (dirty and 0x70), 12779520, 0, 8134072
            )
            if (error != null) {
                composer.W(-212218756)
                val errorStyle = (composer.j(b58.a) as MaterialTheme).l
                val errorColor = (composer.j(a01.a) as Dimens2).w
                jt7.b(
                    error, dja.I(emptyModifier, 16.0f, 4.0f), errorColor, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    errorStyle, composer, (dirty shr 9) and 0xe, 0, 131064
                )
                composer.p(false)
            } else {
                composer.W(-211980118)
                composer.p(false)
            }
            composer.p(true)
            usedModifier = emptyModifier
        } else {
            composer.R()
            usedModifier = modifier
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = r5(value, onValueChange, usedModifier, error, changed)
        }
    }

    @JvmStatic
    public fun appScaffold(
        modifier: Modifier3?, topBar: Function2<*, *, *>?, bottomBar: Function2<*, *, *>?, snackbarHost: Function2<*, *, *>?,
        floatingActionButton: Function2<*, *, *>?, fabPosition: Int, containerColor: Long, contentColor: Long,
        insets: IntrinsicSizeProvider?, content: ComposableSlot, composer: Composer, changed: Int, defaults: Int
    ) {
        var fabPositionValue = fabPosition
        var containerColorValue = containerColor
        var contentColorValue = contentColor
        composer.X(-1211482744)
        // Default bits: 1 modifier, 2 topBar, 4 bottomBar, 0x40 containerColor, 0x80 contentColor,
        // 0x100 insets. A defaulted parameter's slot is preset to both its bits (6, 0x30 or 0x180)
        // without comparing the argument.
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val topBarDefault = defaults and 2
        var topBarValue = topBar
        if (topBarDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(topBar)) 32 else 16)
        }
        val bottomBarDefault = defaults and 4
        var bottomBarValue = bottomBar
        if (bottomBarDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(bottomBar)) 256 else 128)
        }
        // 0x36c00 sets both bits in the snackbarHost, floatingActionButton and fabPosition slots
        // (bits 10 to 18), so those three are never compared.
        var flags = dirty or 0x36c00
        if ((0x180000 and changed) == 0) {
            // The color slots are compared through composer.e only when not defaulted. A defaulted
            // color reads 524288 or 4194304, the unchanged value of its slot.
            flags = flags or (if ((defaults and 0x40) == 0 && composer.e(containerColorValue)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            flags = flags or (if ((defaults and 0x80) == 0 && composer.e(contentColorValue)) 8388608 else 4194304)
        }
        var insetsValue = insets
        if ((changed and 0x6000000) == 0) {
            flags = flags or (if ((defaults and 0x100) == 0 && composer.f(insets)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            flags = flags or (if (composer.h(content)) 536870912 else 268435456)
        }
        val usedBottomBar: Function2<*, *, *>?
        val usedSnackbar: Function2<*, *, *>?
        val usedFab: Function2<*, *, *>?
        val usedFabPosition: Int
        val usedModifier: Modifier3?
        if (composer.O(flags and 1, (flags and 0x12492493) != 306783378)) {
            composer.T()
            val snackbarValue: Function2<*, *, *>?
            val fabValue: Function2<*, *, *>?
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
                if ((defaults and 0x40) != 0) {
                    // 0x380000.inv() clears the containerColor slot, 0xfe3fffff the contentColor
                    // slot (0x1c00000), and 0xf1ffffff the insets slot (0xe000000).
                    flags = flags and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    flags = flags and 0xfe3fffff.toInt()
                }
                usedModifier = modifier
                snackbarValue = snackbarHost
                flags = if ((defaults and 0x100) != 0) flags and 0xf1ffffff.toInt() else flags
                fabValue = floatingActionButton
            } else {
                if (modifierDefault != 0) {
                    usedModifier = Modifier3.b
                } else {
                    usedModifier = modifier
                }
                topBarValue = if (topBarDefault != 0) x31.a else topBarValue
                bottomBarValue = if (bottomBarDefault != 0) x31.b else bottomBarValue
                snackbarValue = x31.c
                fabValue = x31.d
                if ((defaults and 0x40) != 0) {
                    containerColorValue = (composer.j(a01.a) as Dimens2).n
                    flags = flags and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    contentColorValue = a01.b(containerColorValue, composer)
                    flags = flags and 0xfe3fffff.toInt()
                }
                if ((defaults and 0x100) != 0) {
                    val defaultInsets = zt6.D(composer)
                    flags = flags and 0xf1ffffff.toInt()
                    insetsValue = defaultInsets
                    fabPositionValue = 2
                } else {
                    fabPositionValue = 2
                }
            }
            composer.q()
            // The xor flips the insets slot's two low bits. A cleared slot (default path) gives
            // 0x6000000, which is above 0x4000000, so composer.f(insetsValue) decides. A slot
            // reading 0x4000000 (changed) matches the second test. A slot reading 0x2000000 passes
            // neither, and the stored q65 is reused.
            val insetsBits = (0xe000000 and flags) xor 0x6000000
            val insetsChanged = insetsBits > 67108864 && composer.f(insetsValue) || (flags and 0x6000000) == 67108864
            var insetsHolder = composer.L()
            val empty = Composer.a
            if (insetsChanged || insetsHolder === empty) {
                insetsHolder = q65(insetsValue)
                composer.g0(insetsHolder)
            }
            val safeInsets = insetsHolder as q65
            // The mr3 updater is rebuilt when the q65 holder differs per composer.f or the insets
            // test above passes. It is then combined with usedModifier through gi1.g0.
            val updaterChanged = composer.f(safeInsets) or
                (insetsBits > 67108864 && composer.f(insetsValue) || (flags and 0x6000000) == 67108864)
            var insetsUpdater = composer.L()
            if (updaterChanged || insetsUpdater === empty) {
                insetsUpdater = mr3(29, safeInsets, insetsValue)
                composer.g0(insetsUpdater)
            }
            val scaffoldModifier = gi1.g0(usedModifier, insetsUpdater as Function1<*, *>)
            usedFabPosition = fabPositionValue
            usedSnackbar = snackbarValue
            usedFab = fabValue
            usedBottomBar = bottomBarValue
            val body = ComposeHelpers.P(
                848889571,
                dq6(usedFabPosition, topBarValue, content, usedSnackbar, usedFab, safeInsets, usedBottomBar), composer
            )
            // Shifting right by 12 moves containerColor's slot (bits 19 to 21) to 0x380 and
            // contentColor's (bits 22 to 24) to 0x1c00 for ll7.a, with 0xc00000 always set.
            val shifted = flags shr 12
            ll7.a(
                scaffoldModifier, null, containerColorValue, contentColorValue, 0.0f, 0.0f, null, body, composer,
                (shifted and 0x380) or 0xc00000 or (shifted and 0x1c00), 114
            )
        } else {
            // On the skip path every given parameter is passed unchanged into the stored scope
            // object.
            composer.R()
            usedSnackbar = snackbarHost
            usedFabPosition = fabPositionValue
            usedBottomBar = bottomBarValue
            usedModifier = modifier
            usedFab = floatingActionButton
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = cq6(
                usedModifier, topBarValue, usedBottomBar, usedSnackbar, usedFab, usedFabPosition, containerColorValue,
                contentColorValue, insetsValue, content, changed, defaults
            )
        }
    }

    @JvmStatic
    public fun scaffoldLayout(
        fabPosition: Int, topBar: Function2<*, *, *>, content: ComposableSlot, snackbarHost: Function2<*, *, *>,
        floatingActionButton: Function2<*, *, *>, insets: IntrinsicSizeProvider, bottomBar: Function2<*, *, *>, composer: Composer, changed: Int
    ) {
        composer.X(-280287501)
        // All seven slots are recomputed from the arguments: fabPosition through composer.d,
        // insets through composer.f, and the five lambdas through composer.h.
        val dirty = changed or (if (composer.d(fabPosition)) 4 else 2) or (if (composer.h(topBar)) 32 else 16) or
            (if (composer.h(content)) 256 else 128) or (if (composer.h(snackbarHost)) 2048 else 1024) or
            (if (composer.h(floatingActionButton)) 16384 else 8192) or (if (composer.f(insets)) 131072 else 65536) or
            (if (composer.h(bottomBar)) 1048576 else 524288)
        // 0x92493 masks bit 0 and the low bit of the seven slots. 599186 (0x92492) is all seven
        // reading unchanged.
        if (composer.O(dirty and 1, (0x92493 and dirty) != 599186)) {
            var paddingHolder = composer.L()
            val empty = Composer.a
            // One eq6 instance is created when L() returns Composer.a and is then passed both to
            // pf0 for the body and to ji5 for the measure policy.
            if (paddingHolder === empty) {
                paddingHolder = eq6()
                composer.g0(paddingHolder)
            }
            val contentPadding = paddingHolder as eq6
            val topBarChanged = (dirty and 0x70) == 32
            var topBarSlot = composer.L()
            // Each part is a ComposableSlot with its own fixed key, flag true, around tg(n,
            // lambda) or pf0 for the body. Each is rebuilt only when its own parameter's slot
            // reads changed: topBar 32, snackbar 2048, fab 16384, content 256, bottomBar 1048576.
            if (topBarChanged || topBarSlot === empty) {
                val wrapper = tg(7, topBar)
                topBarSlot = ComposableSlot(605195056, wrapper, true)
                composer.g0(topBarSlot)
            }
            val topBarContent = topBarSlot as Function2<*, *, *>
            val snackbarChanged = (dirty and 0x1c00) == 2048
            var snackbarSlot = composer.L()
            if (snackbarChanged || snackbarSlot === empty) {
                val wrapper = tg(6, snackbarHost)
                snackbarSlot = ComposableSlot(418899191, wrapper, true)
                composer.g0(snackbarSlot)
            }
            val snackbarContent = snackbarSlot as Function2<*, *, *>
            val fabChanged = (0xe000 and dirty) == 16384
            var fabSlot = composer.L()
            if (fabChanged || fabSlot === empty) {
                val wrapper = tg(5, floatingActionButton)
                fabSlot = ComposableSlot(338600263, wrapper, true)
                composer.g0(fabSlot)
            }
            val fabContent = fabSlot as Function2<*, *, *>
            val contentChanged = (dirty and 0x380) == 256
            var bodySlot = composer.L()
            if (contentChanged || bodySlot === empty) {
                val wrapper = pf0(content, false, contentPadding, 11)
                bodySlot = ComposableSlot(-1776388365, wrapper, true)
                composer.g0(bodySlot)
            }
            val bodyContent = bodySlot as Function2<*, *, *>
            val bottomBarChanged = (dirty and 0x380000) == 1048576
            var bottomBarSlot = composer.L()
            if (bottomBarChanged || bottomBarSlot === empty) {
                val wrapper = tg(4, bottomBar)
                bottomBarSlot = ComposableSlot(-1731662488, wrapper, true)
                composer.g0(bottomBarSlot)
            }
            val bottomBarContent = bottomBarSlot as Function2<*, *, *>
            // The measure policy is rebuilt when insets' slot reads 131072, fabPosition's slot
            // reads 4, or composer.f reports any of the five part slots as different.
            val layoutChanged = ((dirty and 0x70000) == 131072) or composer.f(topBarContent) or
                composer.f(snackbarContent) or composer.f(fabContent) or ((dirty and 0xe) == 4) or
                composer.f(bottomBarContent) or composer.f(bodyContent)
            var measurePolicy = composer.L()
            if (layoutChanged || measurePolicy === empty) {
                measurePolicy = ji5(
                    insets, topBarContent, snackbarContent, fabContent, fabPosition, bottomBarContent,
                    contentPadding, bodyContent
                )
                composer.g0(measurePolicy)
            }
            px7.h(null, measurePolicy as Function2<*, *, *>, composer, 0, 1)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = h31(fabPosition, topBar, content, snackbarHost, floatingActionButton, insets, bottomBar, changed)
        }
    }

    @JvmStatic
    public fun signInActions(state: AuthUiState, onAction: Function1<*, *>, modifier: Modifier3?, composer: Composer, changed: Int) {
        composer.X(1569617897)
        val base: Int
        if ((changed and 6) == 0) {
            base = changed or (if (composer.f(state)) 4 else 2)
        } else {
            base = changed
        }
        // The modifier slot is always ORed in as 0x180. A state or onAction slot already set in
        // changed is kept; otherwise it is filled from composer.f or composer.h.
        val dirty = (if ((changed and 0x30) == 0) base or (if (composer.h(onAction)) 32 else 16) else base) or 0x180
        val usedModifier: Modifier3?
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            val centerHorizontally = AlignmentConstants.p
            val columnPolicy = ColumnPolicies.a(columnArrangement, centerHorizontally, composer, 48)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val emptyModifier = Modifier3.b
            val materializedColumn = ModifierChain.M(composer, emptyModifier)
            val nodeFactory = ComposeNodeFactories.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, columnPolicy, ComposeNodeFactories.f)
            Asserts.X(composer, columnLocals, ComposeNodeFactories.e)
            Asserts.X(composer, columnKey, ComposeNodeFactories.g)
            Asserts.P(composer, ComposeNodeFactories.h)
            Asserts.X(composer, materializedColumn, ComposeNodeFactories.d)
            val buttonText = cl0.f0(2131886137, composer)
            // The button is enabled only when both email and password contain non-whitespace text;
            // a password of three spaces disables it.
            val enabled = !state.email.isBlank() && !state.password.isBlank()
            val buttonModifier = ComposeHelpers.d0(SizeModifiers.d(emptyModifier, 1.0f), "Sign In")
            val actionBits = dirty and 0x70
            val submitChanged = actionBits == 32
            var onSubmit = composer.L()
            val empty = Composer.a
            if (submitChanged || onSubmit === empty) {
                // sb2 variants 7, 8 and 9 wrap onAction for the submit button, the forgot link and
                // the mode switch. All three are rebuilt only when onAction's slot reads 32.
                onSubmit = sb2(onAction, 7)
                composer.g0(onSubmit)
            }
            ei1.e(buttonText, onSubmit as Function0<*>, buttonModifier, enabled, 0, null, composer, 0, 48)
            val column = ColumnScope.a
            Spacers.s(column, 16.0f, composer, 6)
            val forgotText = cl0.f0(2131886135, composer)
            val forgotChanged = actionBits == 32
            var onForgot = composer.L()
            if (forgotChanged || onForgot === empty) {
                onForgot = sb2(onAction, 8)
                composer.g0(onForgot)
            }
            ei1.h(forgotText, onForgot as Function0<*>, ComposeHelpers.d0(SizeModifiers.d(emptyModifier, 1.0f), "Forgot Password"), null, composer, 0, 8)
            Spacers.s(column, 16.0f, composer, 6)
            composer.W(1814078401)
            val builder = ws()
            builder.b(cl0.f0(2131886133, composer))
            builder.b(" ")
            composer.W(1814082696)
            // The index from builder.e is handed to builder.c in finally, so c runs even if the
            // inner cl0.f0 throws. The text for 2131886138 is the id signUpActions uses for its
            // button.
            val styleIndex = builder.e(
                qa7(
                    (composer.j(a01.a) as Dimens2).a, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65534
                )
            )
            try {
                builder.b(cl0.f0(2131886138, composer))
            } finally {
                builder.c(styleIndex)
            }
            composer.p(false)
            val switchText = builder.f()
            composer.p(false)
            val textStyle = (composer.j(b58.a) as MaterialTheme).j
            val clickableModifier = bz9.v(emptyModifier, hl6.a())
            val switchChanged = actionBits == 32
            var onSwitch = composer.L()
            if (switchChanged || onSwitch === empty) {
                onSwitch = sb2(onAction, 9)
                composer.g0(onSwitch)
            }
            // The switch text is clickable through mo7.E with onSwitch, then padded with dja.I
            // using 16 and 8.
            jt7.c(
                switchText, dja.I(mo7.E(clickableModifier, false, null, onSwitch as Function0<*>, 15), 16.0f, 8.0f),
                0L, 0L, 0L, wp7(3), 0L, 0, false, 0, 0, null, null, textStyle, composer, 0, 0, 261116
            )
            composer.p(true)
            usedModifier = emptyModifier
        } else {
            composer.R()
            usedModifier = modifier
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = qc2(state, onAction, usedModifier, changed, 1)
        }
    }

    /**
     * Follows the structure of signInActions without the forgot link. Its sb2 variants are 5 for
     * submit and 6 for the switch, and its styled part uses 2131886137, the id signInActions uses
     * for its button. The stored scope gets qc2 with final argument 0 instead of 1.
     */
    @JvmStatic
    public fun signUpActions(state: AuthUiState, onAction: Function1<*, *>, modifier: Modifier3?, composer: Composer, changed: Int) {
        composer.X(1554492723)
        val base: Int
        if ((changed and 6) == 0) {
            base = changed or (if (composer.f(state)) 4 else 2)
        } else {
            base = changed
        }
        val dirty = (if ((changed and 0x30) == 0) base or (if (composer.h(onAction)) 32 else 16) else base) or 0x180
        val usedModifier: Modifier3?
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            val centerHorizontally = AlignmentConstants.p
            val columnPolicy = ColumnPolicies.a(columnArrangement, centerHorizontally, composer, 48)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val emptyModifier = Modifier3.b
            val materializedColumn = ModifierChain.M(composer, emptyModifier)
            val nodeFactory = ComposeNodeFactories.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, columnPolicy, ComposeNodeFactories.f)
            Asserts.X(composer, columnLocals, ComposeNodeFactories.e)
            Asserts.X(composer, columnKey, ComposeNodeFactories.g)
            Asserts.P(composer, ComposeNodeFactories.h)
            Asserts.X(composer, materializedColumn, ComposeNodeFactories.d)
            val buttonText = cl0.f0(2131886138, composer)
            val enabled = !state.email.isBlank() && !state.password.isBlank()
            val buttonModifier = ComposeHelpers.d0(SizeModifiers.d(emptyModifier, 1.0f), "Sign Up")
            val actionBits = dirty and 0x70
            val submitChanged = actionBits == 32
            var onSubmit = composer.L()
            val empty = Composer.a
            if (submitChanged || onSubmit === empty) {
                onSubmit = sb2(onAction, 5)
                composer.g0(onSubmit)
            }
            ei1.e(buttonText, onSubmit as Function0<*>, buttonModifier, enabled, 0, null, composer, 0, 48)
            Spacers.s(ColumnScope.a, 16.0f, composer, 6)
            composer.W(163678862)
            val builder = ws()
            builder.b(cl0.f0(2131886128, composer))
            builder.b(" ")
            composer.W(163683250)
            val styleIndex = builder.e(
                qa7(
                    (composer.j(a01.a) as Dimens2).a, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65534
                )
            )
            try {
                builder.b(cl0.f0(2131886137, composer))
            } finally {
                builder.c(styleIndex)
            }
            composer.p(false)
            val switchText = builder.f()
            composer.p(false)
            val textStyle = (composer.j(b58.a) as MaterialTheme).j
            val clickableModifier = bz9.v(emptyModifier, hl6.a())
            val switchChanged = actionBits == 32
            var onSwitch = composer.L()
            if (switchChanged || onSwitch === empty) {
                onSwitch = sb2(onAction, 6)
                composer.g0(onSwitch)
            }
            jt7.c(
                switchText, dja.I(mo7.E(clickableModifier, false, null, onSwitch as Function0<*>, 15), 16.0f, 8.0f),
                0L, 0L, 0L, wp7(3), 0L, 0, false, 0, 0, null, null, textStyle, composer, 0, 0, 261116
            )
            composer.p(true)
            usedModifier = emptyModifier
        } else {
            composer.R()
            usedModifier = modifier
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = qc2(state, onAction, usedModifier, changed, 0)
        }
    }

    @JvmStatic
    public fun highlightsStepContent(step: HighlightsStep, composer: Composer, changed: Int) {
        composer.X(1303819218)
        // The step's result goes in the second slot (32 or 16), while callers fill the first. With
        // changed 6, a true composer.d gives 0x26, which masked with 0x13 is 2, not 18, so the
        // body runs. A false one gives 0x16, which masks to 18, so composer.O gets false.
        val dirty = (if (composer.d(step.ordinal)) 32 else 16) or changed
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            val ordinal = step.ordinal
            val emptyModifier = Modifier3.b
            // Ordinal 0 shows statsComparison, 1 shows titledDescription with fixed ids, 2 shows
            // labeledDividerWithImage, and any other value throws. Each gets
            // ColumnScope.b(Modifier3.b) inside its own W group.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw bh5.o(composer, -1160179012, false)
                    }
                    composer.W(-1605303780)
                    labeledDividerWithImage(ColumnScope.b(emptyModifier), composer, 0)
                    composer.p(false)
                } else {
                    composer.W(-1605614834)
                    titledDescription(2131886604, 2131886603, ColumnScope.b(emptyModifier), composer, 0, 0)
                    composer.p(false)
                }
            } else {
                composer.W(-1605756194)
                statsComparison(ColumnScope.b(emptyModifier), composer, 0)
                composer.p(false)
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = uh3(step, changed, 1)
        }
    }

    @JvmStatic
    public fun highlightsStepIllustration(step: HighlightsStep, composer: Composer, changed: Int) {
        composer.X(60428122)
        val dirty = (if (composer.d(step.ordinal)) 4 else 2) or changed
        if (composer.O(dirty and 1, (dirty and 3) != 2)) {
            val ordinal = step.ordinal
            val emptyModifier = Modifier3.b
            val fit = lb1.a
            // Ordinals 0 and 1 each draw one kf1.Z image with lb1.a, sized by SizeModifiers.b with
            // 0.6 inside bl.r. Ordinal 2 builds a box holding a column with an image, a spacer and
            // titledDescription. Any other ordinal throws.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw bh5.o(composer, -2058113222, false)
                    }
                    composer.W(623887338)
                    val boxModifier = SizeModifiers.b(SizeModifiers.d(emptyModifier, 1.0f), 0.6f)
                    val boxPolicy = BoxPolicies.d(AlignmentConstants.g, false)
                    val boxKey = java.lang.Long.hashCode(composer.T)
                    val boxLocals = composer.l()
                    val materializedBox = ModifierChain.M(composer, boxModifier)
                    val nodeFactory = ComposeNodeFactories.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = ComposeNodeFactories.f
                    Asserts.X(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeNodeFactories.e
                    Asserts.X(composer, boxLocals, setLocals)
                    val setCompositeKey = ComposeNodeFactories.g
                    Asserts.X(composer, boxKey, setCompositeKey)
                    val onAttach = ComposeNodeFactories.h
                    Asserts.P(composer, onAttach)
                    val setModifier = ComposeNodeFactories.d
                    Asserts.X(composer, materializedBox, setModifier)
                    val columnModifier = SizeModifiers.d(emptyModifier, 1.0f)
                    val centerHorizontally = AlignmentConstants.p
                    val columnPolicy = ColumnPolicies.a(columnArrangement, centerHorizontally, composer, 48)
                    val columnKey = java.lang.Long.hashCode(composer.T)
                    val columnLocals = composer.l()
                    val materializedColumn = ModifierChain.M(composer, columnModifier)
                    composer.Z()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    Asserts.X(composer, columnPolicy, setMeasurePolicy)
                    Asserts.X(composer, columnLocals, setLocals)
                    q19.p(columnKey, composer, setCompositeKey, composer, onAttach)
                    Asserts.X(composer, materializedColumn, setModifier)
                    Spacers.j(kf1.Z(2131231064, 0, composer), null, null, null, 0.0f, null, composer, 56, 124)
                    Spacers.s(ColumnScope.a, 32.0f, composer, 6)
                    // Defaults 4 makes titledDescription replace the null modifier with
                    // Modifier3.b.
                    titledDescription(2131886597, 2131886596, null, composer, 0, 4)
                    // The two p(true) calls close the column and then the box; p(false) closes the
                    // W group opened for this ordinal.
                    composer.p(true)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.W(623459600)
                    Spacers.j(
                        kf1.Z(2131231059, 0, composer), null, bl.r(SizeModifiers.b(SizeModifiers.d(emptyModifier, 1.0f), 0.6f)), fit, 0.0f,
                        null, composer, 24632, 104
                    )
                    composer.p(false)
                }
            } else {
                composer.W(623039984)
                Spacers.j(
                    kf1.Z(2131231058, 0, composer), null, bl.r(SizeModifiers.b(SizeModifiers.d(emptyModifier, 1.0f), 0.6f)), fit, 0.0f,
                    null, composer, 24632, 104
                )
                composer.p(false)
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = uh3(step, changed, 0)
        }
    }

    @JvmStatic
    public fun screenRoute(navigator: cx, callbacks: bx, composer: Composer, changed: Int) {
        composer.X(-939148752)
        val dirty = (if (composer.h(navigator)) 4 else 2) or changed or (if (composer.h(callbacks)) 32 else 16)
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
            // With no owner, lf.r receives the message and the method returns before the scope
            // code at its end.
            if (owner == null) {
                lf.r("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                return
            }
            // The factory comes from the owner via createHiltViewModelFactory, and the viewModel
            // lookup uses a null key.
            val key = androidx.hilt.navigation.compose.createHiltViewModelFactory(owner)
            // Creation extras come from the owner only when it has default ones, otherwise they are empty.
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            val viewModel = androidx.lifecycle.viewmodel.compose.viewModel(ScreenViewModel::class, owner, null, key, extras) as ScreenViewModel
            val shifted = dirty shl 3
            // Shifting left by 3 moves navigator's slot to the second position and callbacks' to
            // the third. The extra 8 sets the top bit of the first slot, so screenWithViewModel
            // compares viewModel with composer.h instead of composer.f.
            screenWithViewModel(viewModel, navigator, callbacks, composer, (shifted and 0x380) or ((shifted and 0x70) or 8))
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = th6(navigator, callbacks, changed, 8)
        }
    }

    @JvmStatic
    public fun screenContent(state: ScreenUiState, onAction: Function1<*, *>, composer: Composer, changed: Int) {
        composer.X(-1498569072)
        val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.h(onAction)) 32 else 16)
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            val actionChanged = (dirty and 0x70) == 32
            var onBack = composer.L()
            if (actionChanged || onBack === Composer.a) {
                // onBack is g27(onAction, 25), rebuilt when onAction's slot reads 32, and is
                // passed to sr1.e.
                onBack = g27(onAction, 25)
                composer.g0(onBack)
            }
            sr1.e(0, 2, composer, onBack as Function0<*>, null)
            // Defaults 511 (0x1ff) sets every default bit appScaffold checks, so all its
            // defaultable parameters take their defaults. changed 805306368 (0x30000000) fills the
            // content slot, so content is never compared there.
            appScaffold(
                null, null, null, null, null, 0, 0L, 0L, null, ComposeHelpers.P(-813251103, nk7(onAction, state), composer),
                composer, 805306368, 511
            )
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = th6(state, onAction, changed, 7)
        }
    }

    @JvmStatic
    public fun screenWithViewModel(viewModel: ScreenViewModel, navigator: cx, callbacks: bx, composer: Composer, changed: Int) {
        composer.X(1463016079)
        var dirty: Int
        if ((changed and 6) == 0) {
            // A zero first slot is filled here: bit 8 of changed chooses composer.h over
            // composer.f to compare viewModel, and 4 or 2 is stored from the result.
            dirty = (if (if ((changed and 8) == 0) composer.f(viewModel) else composer.h(viewModel)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(navigator)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(callbacks)) 256 else 128)
        }
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            val value = pi7.z(viewModel.store.state as StateFlow<*>, composer).value as ScreenUiState
            // onAction, built from er(navigator, callbacks, viewModel, 23), is rebuilt when any of
            // the three slots reads changed, or, with bit 8 set, when composer.h(viewModel) is
            // true.
            val actionChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or
                ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.h(viewModel)))
            var onAction = composer.L()
            if (actionChanged || onAction === Composer.a) {
                onAction = er(navigator, callbacks, viewModel, 23)
                composer.g0(onAction)
            }
            screenContent(value, onAction as Function1<*, *>, composer, 0)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = m9(changed, 26, viewModel, navigator, callbacks)
        }
    }

    @JvmStatic
    public fun playerPicker(
        state: PlayerPickerState, players: List<*>, selectedIndex: Int, onAction: Function1<*, *>, modifier: Modifier3,
        composer: Composer, changed: Int
    ) {
        composer.X(-1451305361)
        val dirty = changed or (if (composer.f(state)) 4 else 2) or (if (composer.f(players)) 32 else 16) or
            (if (composer.d(selectedIndex)) 256 else 128) or (if (composer.h(onAction)) 2048 else 1024) or
            (if (composer.f(modifier)) 16384 else 8192)
        // 0x2493 masks bit 0 and the low bit of the five slots. 9362 (0x2492) is all five reading
        // unchanged.
        if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
            val centerHorizontally = AlignmentConstants.p
            val columnPolicy = ColumnPolicies.a(columnArrangement, centerHorizontally, composer, 48)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val materializedColumn = ModifierChain.M(composer, modifier)
            val nodeFactory = ComposeNodeFactories.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, columnPolicy, ComposeNodeFactories.f)
            Asserts.X(composer, columnLocals, ComposeNodeFactories.e)
            Asserts.X(composer, columnKey, ComposeNodeFactories.g)
            Asserts.P(composer, ComposeNodeFactories.h)
            Asserts.X(composer, materializedColumn, ComposeNodeFactories.d)
            val title = cl0.f0(2131886625, composer)
            val typography = b58.a
            val titleStyle = (composer.j(typography) as MaterialTheme).f
            val emptyModifier = Modifier3.b
            Text.d(title, dja.J(emptyModifier, 24.0f, 0.0f, 2), 0L, wp7(3), 0, 0, 0, titleStyle, composer, 0, 116)
            val column = ColumnScope.a
            Spacers.s(column, 16.0f, composer, 6)
            val subtitle = cl0.f0(2131886616, composer)
            val subtitleStyle = (composer.j(typography) as MaterialTheme).j
            Text.d(subtitle, dja.J(emptyModifier, 24.0f, 0.0f, 2), 0L, wp7(3), 0, 0, 0, subtitleStyle, composer, 0, 116)
            Spacers.s(column, 32.0f, composer, 6)
            val defaultRole = PlayerRole.PLAYER
            val actionBits = dirty and 0x1c00
            val selectChanged = actionBits == 2048
            var onSelect = composer.L()
            val empty = Composer.a
            // The three handlers tb1(onAction, 19), m8(onAction, 6) and m8(onAction, 7) are each
            // rebuilt only when onAction's slot reads 2048.
            if (selectChanged || onSelect === empty) {
                onSelect = tb1(onAction, 19)
                composer.g0(onSelect)
            }
            val selectHandler = onSelect as Function1<*, *>
            val addChanged = actionBits == 2048
            var onAdd = composer.L()
            if (addChanged || onAdd === empty) {
                onAdd = m8(onAction, 6)
                composer.g0(onAdd)
            }
            val addHandler = onAdd as Function1<*, *>
            val removeChanged = actionBits == 2048
            var onRemove = composer.L()
            if (removeChanged || onRemove === empty) {
                onRemove = m8(onAction, 7)
                composer.g0(onRemove)
            }
            val removeHandler = onRemove as Function1<*, *>
            // PlayerComposables.b's first slot is fixed at 6, and the state, players and
            // selectedIndex slots each move up one position through the shift by 3 and masks 0x70,
            // 0x380 and 0x1c00.
            val shifted = dirty shl 3
            PlayerComposables.b(
                state, players, selectedIndex, selectHandler, addHandler, removeHandler, null, composer,
                (shifted and 0x70) or 6 or (shifted and 0x380) or (shifted and 0x1c00)
            )
            composer.p(true)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = i8(state, players, selectedIndex, onAction, modifier, changed)
        }
    }

    @JvmStatic
    public fun titledDescription(titleRes: Int, descriptionRes: Int, modifier: Modifier3?, composer: Composer, changed: Int, defaults: Int) {
        composer.X(-224528641)
        val base = changed or (if (composer.d(titleRes)) 4 else 2) or (if (composer.d(descriptionRes)) 32 else 16)
        // Bit 4 of defaults means modifier was not given. Its slot is then preset to 0x180, and
        // Modifier3.b is used while composing.
        val modifierDefault = defaults and 4
        val dirty: Int
        var usedModifier: Modifier3?
        if (modifierDefault != 0) {
            dirty = base or 0x180
            usedModifier = modifier
        } else {
            usedModifier = modifier
            dirty = base or (if (composer.f(modifier)) 256 else 128)
        }
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            if (modifierDefault != 0) {
                usedModifier = Modifier3.b
            }
            val centerHorizontally = AlignmentConstants.p
            // The column is sized by SizeModifiers.q with bb7.a from cb7.a, the same call authForm
            // and highlightsScreen make.
            val columnModifier = SizeModifiers.q(usedModifier, 0.0f, (composer.j(cb7.a) as bb7).a, 1)
            val columnPolicy = ColumnPolicies.a(columnArrangement, centerHorizontally, composer, 48)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val materializedColumn = ModifierChain.M(composer, columnModifier)
            val nodeFactory = ComposeNodeFactories.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, columnPolicy, ComposeNodeFactories.f)
            Asserts.X(composer, columnLocals, ComposeNodeFactories.e)
            Asserts.X(composer, columnKey, ComposeNodeFactories.g)
            Asserts.P(composer, ComposeNodeFactories.h)
            Asserts.X(composer, materializedColumn, ComposeNodeFactories.d)
            val title = cl0.f0(titleRes, composer)
            val typography = b58.a
            // The title uses the theme's e style and the description its j style, with a 16 spacer
            // between them.
            val titleStyle = (composer.j(typography) as MaterialTheme).e
            Text.d(title, null, 0L, wp7(3), 0, 0, 0, titleStyle, composer, 0, 118)
            Spacers.s(ColumnScope.a, 16.0f, composer, 6)
            val description = cl0.f0(descriptionRes, composer)
            val descriptionStyle = (composer.j(typography) as MaterialTheme).j
            Text.d(description, null, 0L, wp7(3), 0, 0, 0, descriptionStyle, composer, 0, 118)
            composer.p(true)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = vh3(titleRes, descriptionRes, usedModifier, changed, defaults)
        }
    }

    @JvmStatic
    public fun statItem(valueRes: Int, labelRes: Int, modifier: Modifier3, composer: Composer, changed: Int) {
        composer.X(1061974152)
        // All three slots are recomputed: the two ids through composer.d and modifier through
        // composer.f.
        val dirty = changed or (if (composer.d(valueRes)) 4 else 2) or (if (composer.d(labelRes)) 32 else 16) or
            (if (composer.f(modifier)) 256 else 128)
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            val centerHorizontally = AlignmentConstants.p
            val columnPolicy = ColumnPolicies.a(columnArrangement, centerHorizontally, composer, 48)
            val columnKey = java.lang.Long.hashCode(composer.T)
            val columnLocals = composer.l()
            val materializedColumn = ModifierChain.M(composer, modifier)
            val nodeFactory = ComposeNodeFactories.b
            composer.Z()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.j0()
            }
            Asserts.X(composer, columnPolicy, ComposeNodeFactories.f)
            Asserts.X(composer, columnLocals, ComposeNodeFactories.e)
            Asserts.X(composer, columnKey, ComposeNodeFactories.g)
            Asserts.P(composer, ComposeNodeFactories.h)
            Asserts.X(composer, materializedColumn, ComposeNodeFactories.d)
            val valueText = cl0.f0(valueRes, composer)
            val typography = b58.a
            // The value text uses the theme's g style and the label its j style, with a 2 spacer
            // between them.
            val valueStyle = (composer.j(typography) as MaterialTheme).g
            Text.d(valueText, null, 0L, wp7(3), 0, 0, 0, valueStyle, composer, 0, 118)
            Spacers.s(ColumnScope.a, 2.0f, composer, 6)
            val labelText = cl0.f0(labelRes, composer)
            val labelStyle = (composer.j(typography) as MaterialTheme).j
            Text.d(labelText, null, 0L, wp7(3), 0, 0, 0, labelStyle, composer, 0, 118)
            composer.p(true)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = wh3(valueRes, labelRes, modifier, changed, 0)
        }
    }

    // Packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
    @JvmStatic
    public fun packFloats(x: Float, y: Float): Long {
        val high = java.lang.Float.floatToRawIntBits(x).toLong()
        // y is masked to its low 32 bits so its sign extension cannot overwrite x's bits. Raw bits
        // keep NaN payloads intact. x = 1.0f (0x3F800000) and y = -1.0f (0xBF800000) give
        // 0x3F800000BF800000.
        return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
    }
}

/*
 * Runs one small action on arg, chosen by kind, and casts arg to the type that branch expects, so
 * a kind paired with an arg of the wrong type makes the cast throw. Kind 5 decodes an image in
 * three passes. A bounds-only pass comes first, then an EXIF orientation read for selected
 * formats, then a full decode that combines power-of-two sampling with density scaling. A matrix
 * redraw then applies any flip or rotation. Kind 17 sizes a memory cache from the device's memory
 * class. No state is kept between calls apart from the two constructor fields.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.IOException
import kotlin.Pair
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

/**
 * kind 값에 따라 arg에 대한 작업 하나를 수행하는 콜백.
 */
class DisposableCallback(@JvmField val arg: Any?, @JvmField val kind: Int) : Function0<Any?> {

    /**
     * Action-only branches return Unit. Kinds 5 and 17 return null if the Checks call they reach
     * returns, and kind 24 does the same.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> { WrapperActions.run(arg as WrapperObject); return Unit }
            1 -> return (arg as ReaderObject).read()
            2 -> return ParcelableBase(arg as Array<*>)
            3 -> { val db = arg as AnalyticsPlugin
                db.scope.lifecycle.addObserver(LifecycleObserverStub(db, 0))
                return Unit }
            4 -> return arg as ChargeResult
            5 -> { val si = arg as DecodeHolder
                val opts = BitmapFactory.Options()
                val request = si.request
                val sourceResult = (si.source as ImageSource).source()
                val peeking = PeekingSource(sourceResult)
                val buffered = SourceBuffer(peeking)
                // This is the first pass. With inJustDecodeBounds set, decodeStream fills
                // outWidth, outHeight, outMimeType and outConfig without allocating pixels. It
                // reads through a peek of the buffer rather than the buffer itself.
                opts.inJustDecodeBounds = true
                val bufPeek = buffered.peek()
                BitmapFactory.decodeStream(SourceInputStream(bufPeek, 1), null, opts)
                // An exception held by the PeekingSource is rethrown here, so a failing read of
                // the source surfaces as that error rather than being taken as bad image data.
                val exc1 = peeking.exception as Exception?
                if (exc1 != null) throw exc1
                opts.inJustDecodeBounds = false
                val mimeType = opts.outMimeType
                // EXIF 방향 정보는 JPEG, WebP, HEIC, HEIF 이미지에서만 읽는다.
                val orientationInfo: OrientationInfo =
                    if (mimeType == null || mimeType !in arrayOf("image/jpeg", "image/webp", "image/heic", "image/heif")) OrientationInfo.NONE
                    else {
                        val bufPeek2 = buffered.peek()
                        val exifStream = SourceInputStream(bufPeek2, 1)
                        val exifStreamWrap = ExifStream(exifStream)
                        val exifReader = ExifReader(exifStreamWrap)
                        // Orientation values 2, 4, 5 and 7 are mirrored. Values 3 and 4 turn 180
                        // degrees, 5 and 8 turn 270, and 6 and 7 turn 90. So 7 gives a mirrored
                        // image turned 90 degrees, and 1 or any unlisted value gives no change.
                        val exifOrientation = exifReader.readOrientation(1)
                        val isFlipped = exifOrientation == 2 || exifOrientation == 7 || exifOrientation == 4 || exifOrientation == 5
                        val rotationDegrees = when (exifReader.readOrientation(1)) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        OrientationInfo(isFlipped, rotationDegrees)
                    }
                val rotationDegrees = orientationInfo.rotation
                val isFlipped = orientationInfo.flipped
                // This rethrows a source failure held during the EXIF pass before decode options
                // are set.
                val exc2 = peeking.exception as Exception?
                if (exc2 != null) throw exc2
                opts.inMutable = false
                val colorSpace = ExtrasLookup.getOptionExtra(request, ColorSpaceKey.colorSpace) as ColorSpace?
                val context = request.context
                // The preferred color space is only set when the request carries one, so the
                // decoder default applies otherwise.
                if (colorSpace != null) opts.inPreferredColorSpace = ExtrasLookup.getOptionExtra(request, ColorSpaceKey.colorSpace) as ColorSpace?
                opts.inPremultiplied = ExtrasLookup.getOptionExtra(request, ColorSpaceKey.premultiplied) as Boolean
                val bitmapConfigRaw = ExtrasLookup.getOptionExtra(request, ColorSpaceKey.bitmapConfig) as Bitmap.Config?
                val believedConfig = if ((isFlipped || rotationDegrees > 0) && (bitmapConfigRaw == null || bitmapConfigRaw == Bitmap.Config.HARDWARE)) Bitmap.Config.ARGB_8888 else bitmapConfigRaw
                // RGB_565 replaces ARGB_8888 only when the request allows it and the bounds pass
                // reported a JPEG, which has no alpha channel to lose.
                val finalConfig = if ((ExtrasLookup.getOptionExtra(request, ColorSpaceKey.allowRgb565) as Boolean) && believedConfig == Bitmap.Config.ARGB_8888 && opts.outMimeType == "image/jpeg") Bitmap.Config.RGB_565 else believedConfig
                // A source that the bounds pass reported as RGBA_F16 keeps that config unless
                // HARDWARE was chosen.
                opts.inPreferredConfig = if (opts.outConfig == Bitmap.Config.RGBA_F16 && finalConfig != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else finalConfig
                val srcW = opts.outWidth
                val srcH = opts.outHeight
                val srcWidth: Int; val srcHeight: Int
                // When the bounds are unknown (zero or negative), the image decodes at its stored
                // size with no sampling or density scaling.
                if (srcW <= 0 || srcH <= 0) {
                    opts.inSampleSize = 1
                    opts.inScaled = false
                } else {
                    // Width and height swap for 90 and 270 degree turns, so the size targets the
                    // image as it will be displayed.
                    srcWidth = if (rotationDegrees == 90 || rotationDegrees == 270) opts.outHeight else opts.outWidth
                    srcHeight = if (rotationDegrees == 90 || rotationDegrees == 270) opts.outWidth else opts.outHeight
                    // 목표 크기는 상위 32비트에 너비, 하위 32비트에 높이로 담겨 온다.
                    val dstW = SizeCalc.computeDstSize(srcWidth, srcHeight, request.size, request.scale, ExtrasLookup.getOptionExtra(request, SizeKey.maxSize) as SizeRequest)
                    val dstHW = (dstW shr 32).toInt()
                    val dstHH = dstW.toInt()
                    val scaleMode = request.scale
                    // The sample size is a power of two, where ordinal 0 takes the smaller
                    // per-axis value and ordinal 1 the larger. For example, 4000x3000 into
                    // 500x1000 gives ratios 8 and 3, which round down to 8 and 2, so the result is
                    // 2 or 8.
                    val sampleSize = when (scaleMode.ordinal) {
                        0 -> Integer.highestOneBit(srcWidth / dstHW).coerceAtMost(Integer.highestOneBit(srcHeight / dstHH))
                        1 -> Integer.highestOneBit(srcWidth / dstHW).coerceAtLeast(Integer.highestOneBit(srcHeight / dstHH))
                        else -> { Checks.unreachable(); return null }
                    }
                    // When the target is larger than the source, integer division gives 0 and
                    // highestOneBit(0) is 0, so the sample size is raised to 1.
                    opts.inSampleSize = sampleSize.coerceAtLeast(1)
                    val sampledWidth = srcWidth / opts.inSampleSize.toDouble()
                    val sampledHeight = srcHeight / opts.inSampleSize.toDouble()
                    val dstSize = ExtrasLookup.getOptionExtra(request, SizeKey.maxSize) as SizeRequest
                    val scaleW = dstHW / sampledWidth; val scaleH = dstHH / sampledHeight
                    // This is the scale still needed after sampling. Ordinal 0 takes the larger
                    // axis factor so the image covers the target, and ordinal 1 takes the smaller
                    // so it fits inside.
                    var scale = when (scaleMode.ordinal) {
                        0 -> Math.max(scaleW, scaleH)
                        1 -> Math.min(scaleW, scaleH)
                        else -> { Checks.unreachable(); return null }
                    }
                    val wDim = dstSize.width
                    // A LimitDimension caps the scale so the sampled side times scale stays within
                    // its value. For example, a limit of 800 on a 1000-pixel sampled width caps
                    // scale at 0.8.
                    if (wDim is LimitDimension) { val m = wDim.value / sampledWidth; scale = if (scale > m) m else scale }
                    val hDim = dstSize.height
                    if (hDim is LimitDimension) { val m = hDim.value / sampledHeight; scale = if (scale > m) m else scale }
                    // INEXACT requests never upscale, so any scale above 1.0 falls back to 1.0.
                    if (request.precision == RequestPrecision.INEXACT && scale > 1.0) scale = 1.0
                    opts.inScaled = scale != 1.0
                    // BitmapFactory scales by inTargetDensity / inDensity, so pinning one value at
                    // Int.MAX_VALUE and rounding the other keeps the ratio near scale. For scale
                    // 2.0, inDensity is 1073741824 against Int.MAX_VALUE, a ratio of about 2. For
                    // 0.5 the two swap roles.
                    if (opts.inScaled) {
                        if (scale > 1.0) {
                            opts.inDensity = (2_147_483_647.0 / scale).let { Rounding.roundToInt(it) }
                            opts.inTargetDensity = Int.MAX_VALUE
                        } else {
                            opts.inDensity = Int.MAX_VALUE
                            opts.inTargetDensity = 2_147_483_647.0.let { (it * scale).let { Rounding.roundToInt(it) } }
                        }
                    }
                }
                // The full decode reads the buffer itself, not a peek, and use closes the buffer
                // whether decodeStream returns or throws.
                val bitmap = buffered.use { bufSrc -> BitmapFactory.decodeStream(SourceInputStream(bufSrc, 1), null, opts) }
                val exc3 = peeking.exception as Exception?
                if (exc3 != null) throw exc3
                if (bitmap == null) { Checks.illegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format."); return null }
                // Setting the bitmap density to the screen density lets the BitmapDrawable draw it
                // without further density scaling.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val cx = bitmap.width / 2.0f; val cy = bitmap.height / 2.0f
                    // The flip is applied before the rotation, and both pivot on the bitmap
                    // centre.
                    if (isFlipped) matrix.postScale(-1.0f, 1.0f, cx, cy)
                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), cx, cy)
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    // Turning about the centre can move the origin. For example, a 200x100 bitmap
                    // turned 90 degrees maps to x 50..150 and y -50..150, so it is translated by
                    // (-50, 50).
                    if (rect.left != 0.0f || rect.top != 0.0f) matrix.postTranslate(-rect.left, -rect.top)
                    // A 90 or 270 degree turn swaps the output dimensions. A bitmap with no config
                    // gets ARGB_8888.
                    val dst = if (rotationDegrees == 90 || rotationDegrees == 270) Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                              else Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    Canvas(dst).drawBitmap(bitmap, matrix, SnapshotPaint.paint)
                    // The untransformed bitmap is recycled once drawn. The flag is true whenever
                    // sampling or density scaling reduced or changed the size.
                    bitmap.recycle(); return DecodeResult(DrawableImages.toImage(BitmapDrawable(context.resources, dst)), opts.inSampleSize > 1 || opts.inScaled)
                }
                return DecodeResult(DrawableImages.toImage(BitmapDrawable(context.resources, bitmap)), opts.inSampleSize > 1 || opts.inScaled)
            }
            6 -> return arg as LayoutPosition
            7 -> return listOf(arg as Pair<*, *>)
            8 -> return (arg as PendingHolder).resolve()
            9 -> return SourcedFloat(arg as ValueSource, 0.0f)
            10 -> { val mh = arg as MapHolder
                val bundle = Bundle()
                val src = mh.source
                // Every key and value is cast to String, so any other entry type makes the cast
                // throw.
                for (entry in (src as MapSource).toMap().entries) bundle.putString(entry.key as String, entry.value as String)
                return bundle }
            11 -> { (arg as Closeable2).close(); return Unit }
            12 -> return SourceTracker(arg as TrackedSource)
            13 -> { val file = arg as File
                val lock = ScopedState.lock
                // The removal runs under the shared ScopedState lock, because registeredScopes is
                // reached from that lock elsewhere too.
                synchronized(lock) { ScopedState.registeredScopes.remove(file.absolutePath) }
                return Unit }
            // This blocks the calling thread until the latch is released.
            14 -> { (arg as AwaitHolder).latch.await(); return Unit }
            15 -> { val pd = arg as Pair<*, *>
                val e = pd.second as ResultValue?
                if (e != null) (pd.first as ValueCallback).invoke(e)
                return Unit }
            16 -> { val connection = arg as Http2Connection
                try {
                    // A ping write that fails with IOException closes the connection, passing
                    // PROTOCOL_ERROR as both codes together with the caught exception.
                    connection.writer.ping(false, 2, 0)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") connection.close(code, code, e)
                }
                return Unit }
            17 -> {
                val oeObj = arg as Pair<*, *>
                val context = oeObj.first as Context
                // The cache takes 15% of app memory on low-RAM devices and 20% otherwise, falling
                // back to 20% if the service lookup throws.
                val defaultPercent: Double = try {
                    val am = context.getSystemService(ActivityManager::class.java)
                    if (am != null && am.isLowRamDevice) 0.15 else 0.2
                } catch (_: Exception) { 0.2 }
                if (defaultPercent !in 0.0..1.0) {
                    Checks.illegalArgument("percent must be in the range [0.0, 1.0].")
                    return null
                }
                val timestamp = unnamed.LockedTimestampClock(0.toByte(), 10)
                val maxMem = try {
                    val am = context.getSystemService(ActivityManager::class.java)
                    // Apps flagged for a large heap use the larger memory class. Any failure,
                    // including a null service, falls back to 256 MB.
                    if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) am!!.largeMemoryClass else am!!.memoryClass
                } catch (_: Exception) { 256 }
                // For example, a 256 MB class at 20% gives 0.2 × 268435456 = 53687091 bytes.
                val computedSize = (defaultPercent * (maxMem.toLong() * 1024 * 1024)).toLong()
                // The limit holder and the cache share the same clock instance.
                val limit = unnamed.LimitHolder(computedSize, timestamp)
                return unnamed.MemoryCache(limit, timestamp)
            }
            18 -> return FrameClocks.of((arg as TaskScope).coroutineContext)
            19 -> {
                val vh = arg as ViewHolder2
                val view = (vh.view as View)
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                return imm
            }
            20 -> {
                val vh = arg as ViewHolder3
                val image = vh.view
                val inputConnection = BaseInputConnection(image, false)
                return inputConnection
            }
            21 -> return (arg as ProviderHolder).provider.get() as ServiceValue
            22 -> { (arg as Holder4).callback.invoke(); return Unit }
            23 -> { (arg as Holder5).run(); return Unit }
            24 -> {
                val ov = arg as BackStackEntry
                val handle = ov.impl
                // The saved-state model is only fetched once the entry is attached and its
                // lifecycle is not DESTROYED. Both other cases go to Checks.illegalState and yield
                // null.
                val stored = when {
                    !handle.attached -> { Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."); null }
                    handle.lifecycle.currentState == LifecycleState.DESTROYED -> { Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."); null }
                    else -> (ModelProviders.create(handle.owner, handle.factory.value as ModelFactory, 4).get(ClassRefFactory.of(SavedStateModel::class.java)) as SavedStateModel).handle
                }
                return stored
            }
            25 -> return NonNullString(arg as String)
            26 -> { val fc = arg as LazyStateHolder; return fc.owner.lazyValue.value as LruDiskCache }
            27 -> return ItemSourceWrapper(arg as ItemSource)
            28 -> { (arg as Holder6).callback.invoke(); return Unit }
            else -> { (arg as Holder7).callback.invoke(); return Unit }
        }
    }
}

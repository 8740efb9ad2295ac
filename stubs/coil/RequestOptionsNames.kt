// Stand-in for Coil 3's request options (renamed): cache policies, the typed extras map with its keys and
// lookups, the request defaults, the resolved size, the options a request resolves to, and the hardware
// bitmap policy that decides whether a request may use hardware bitmaps.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import coil3.request.ImageRequest
import okio.FileSystem

/** Whether a cache may be read and written. */
enum class CachePolicyKind { ENABLED, DISABLED }

/** Extra request values by key; a key's default applies when it has none. */
class Extras(@JvmField val data: Map<Key, Any?>) {
    class Key(@JvmField val default: Any?)

    companion object {
        @JvmField
        val EMPTY = Extras(emptyMap())
    }
}

/** What a request falls back to: the loader's extras. */
class RequestDefaults(@JvmField val extras: Extras) {
    companion object {
        @JvmField
        val DEFAULT = RequestDefaults(Extras.EMPTY)
    }
}

/** The size an image is loaded at, in pixels. */
class TargetSize(@JvmField val width: Int, @JvmField val height: Int)

/** The options a request resolves to for one load. */
class ImageRequest2(
    @JvmField val context: Context,
    @JvmField val size: TargetSize,
    @JvmField val scale: ImageRequest.Scale,
    @JvmField val precision: ImageRequest.Precision,
    @JvmField val diskCacheKey: String?,
    @JvmField val fileSystem: FileSystem,
    @JvmField val memoryCachePolicy: CachePolicyKind,
    @JvmField val diskCachePolicy: CachePolicyKind,
    @JvmField val networkCachePolicy: CachePolicyKind,
    @JvmField val extras: Extras,
)

object ExtrasLookup {
    /** The request's value for [key], else its defaults', else the key's default. */
    @JvmStatic
    fun getExtra(request: ImageRequest, key: Extras.Key): Any? =
        request.extras.data[key] ?: request.defaults.extras.data[key] ?: key.default

    /** The options' value for [key], else the key's default. */
    @JvmStatic
    fun getOptionExtra(options: ImageRequest2, key: Extras.Key): Any? = options.extras.data[key] ?: key.default
}

object ImageExtras {
    @JvmField val bitmapConfig = Extras.Key(Bitmap.Config.ARGB_8888)
    @JvmField val allowRgb565 = Extras.Key(false)
    @JvmField val allowHardware = Extras.Key(true)
}

object TransformationExtras {
    @JvmField val transformations = Extras.Key(emptyList<Any?>())
}

object ValidConfigs {
    /** The bitmap configs that transformations can draw into. */
    @JvmField val transformationConfigs: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}

/** Whether a request may decode to a hardware bitmap, on the main thread (for a size) or a worker thread. */
interface HardwareAllocationPolicy {
    fun allowHardwareMainThread(size: TargetSize): Boolean

    fun allowHardwareWorkerThread(): Boolean
}

/** Always the same answer; kind is the caller's tag. */
class ConstantHardwarePolicy(@JvmField val allow: Boolean, @JvmField val kind: Int) : HardwareAllocationPolicy {
    override fun allowHardwareMainThread(size: TargetSize) = allow

    override fun allowHardwareWorkerThread() = allow
}

/** API 26-27: hardware bitmaps only for images of at least 100 x 100 pixels. */
class LimitedHardwarePolicy : HardwareAllocationPolicy {
    override fun allowHardwareMainThread(size: TargetSize) = size.width >= 100 && size.height >= 100

    override fun allowHardwareWorkerThread() = true
}

object HardwareFlags {
    /** Whether this device is known to break with hardware bitmaps: none is listed here. */
    @JvmField
    var blocked: Boolean = false
}

// Stand-in for Compose text's font loading pieces: typeface requests and font families, the typeface cache, resource font loading, weight/style synthesis and platform typefaces (real android.graphics.Typeface calls).
package unnamed

import android.content.Context
import android.graphics.Typeface
import kotlinx.coroutines.CoroutineScope

/** A resource font (the app's one font resource) as the loader matches it. */
typealias ResourceTypeface = ResourceFont

/** A font weight as the matcher compares it. */
typealias WeightValue = FontWeight

val FontWeight.value: Int get() = weight

/** Below this weight the lighter neighbour is preferred (W400). */
val FontWeight.Companion.RANGE_START: FontWeight get() = Normal

/** Above this weight the heavier neighbour is preferred (W500). */
val FontWeight.Companion.RANGE_END: FontWeight get() = Medium

/** How a coroutine starts, as the loader launches it. */
typealias LaunchStart = kotlinx.coroutines.CoroutineStart

/** What a text asks for: a family, a weight, a style (0 normal, 1 italic) and which synthesis is allowed (1 weight, 2 style). */
data class TypefaceRequest(
    @JvmField val family: Any?,
    @JvmField val weight: FontWeight,
    @JvmField val style: Int,
    @JvmField val synthesis: Int,
)

/** A family made of the given fonts. */
class ResourceTypeFamily(@JvmField val fonts: List<*>)

/** The platform's default family. */
object DefaultTypeFamily

/** A platform family by name ("serif", "monospace", ...). */
class NamedTypeFamily(@JvmField val name: String)

// ---- the cache ----

/** The lock the typeface cache's stores are read and written under. */
class CacheLock

/** A cache key: the font. */
data class TypefaceKey(val font: Any?)

/** A cached load; the typeface may be null (the load failed). */
class CachedTypeface(@JvmField val typeface: Any?)

/** The most recently used loads, at most [maxSize]. */
class LruStore(private val maxSize: Int) {
    private val map = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    fun get(key: Any?): Any? = map[key]

    fun put(key: Any?, value: Any?): Any? = map.put(key, value)
}

/** Loads kept for good (the failed ones, so they are not tried again). */
class PermanentStore {
    private val map = HashMap<Any?, Any?>()

    fun get(key: Any?): Any? = map[key]

    fun put(key: Any?, value: Any?): Any? = map.put(key, value)
}

/** The typeface cache: a lock, the recent store and the permanent store. */
class AsyncFontCache {
    @JvmField val lock: Any = CacheLock()
    @JvmField val recent: Any = LruStore(16)
    @JvmField val permanent: Any = PermanentStore()
}

/** Loads fonts that are not ready at once, on its scope, into its cache. */
class AsyncFontLoader(@JvmField val cache: AsyncFontCache, @JvmField val scope: CoroutineScope)

/** A load still running: the fonts left to try, the typeface shown meanwhile, and who is told when it is done. */
class AsyncFontLoad(
    @JvmField val pending: List<*>,
    @JvmField val initial: Any?,
    @JvmField val request: TypefaceRequest,
    @JvmField val cache: Any?,
    @JvmField val onAsyncCompletion: Function1<*, *>,
    @JvmField val platformLoader: Any?,
) {
    @JvmField @Volatile var value: Any? = initial
}

/** A typeface known at once; [cacheable] tells whether it may be kept. */
class ImmutableTypefaceResult(@JvmField val value: Any?, @JvmField val cacheable: Boolean)

/** A typeface still loading: its current value is the load's. */
class AsyncTypefaceResult(@JvmField val load: AsyncFontLoad) {
    val value: Any? get() = load.value
}

// ---- loading and synthesis ----

object FontResources {
    /** The font resource [resId]. */
    @JvmStatic
    fun getFont(context: Context, resId: Int): Typeface? = context.resources.getFont(resId)
}

object TypefaceVariations {
    /** Applies variation settings; a resource typeface cannot be reopened here, so the typeface is used as loaded. */
    @JvmStatic
    fun apply(typeface: Typeface, settings: VariationSettings, context: Context): Typeface = typeface
}

object FontSynthesis {
    /** Makes the typeface bold or italic when the font lacks what was asked and the synthesis allows it. */
    @JvmStatic
    fun synthesize(synthesis: Int, typeface: Any?, font: Any?, weight: FontWeight, style: Int): Any? {
        if (typeface !is Typeface) return typeface
        val fontWeight = (font as? ResourceFont)?.weight ?: FontWeight.Normal
        val bold = synthesis and 1 != 0 && weight.weight >= 600 && fontWeight.weight < 600
        val italic = synthesis and 2 != 0 && style == 1
        if (!bold && !italic) return typeface
        val target = if (bold) weight.weight else fontWeight.weight
        return Typeface.create(typeface, target, italic)
    }
}

/** The platform's own typefaces. */
class PlatformTypefaces {
    fun createDefault(weight: FontWeight, style: Int): Typeface = Typeface.create(Typeface.DEFAULT, weight.weight, style == 1)

    fun createNamed(family: NamedTypeFamily, weight: FontWeight, style: Int): Typeface =
        Typeface.create(Typeface.create(family.name, Typeface.NORMAL), weight.weight, style == 1)
}

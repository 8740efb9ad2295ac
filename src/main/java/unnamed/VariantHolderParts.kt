package unnamed

import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The types that VariantHolder's variants hold or take, as its lines use them.

/** Gives the user's country code (ISO 3166 alpha-2), or a failure when it cannot be had. */
interface CountryCodeProvider {
    suspend fun getCountryCode(): Result<String?>
}

/** How a country is priced: TIER1 the main markets, TIER3 the rest. */
enum class CountryTier { TIER1, TIER2, TIER3 }

/** Gives the signed-in user's token. */
typealias AuthTokenProvider = AuthRepository

/** Where a purchase was made. */
enum class PurchaseStore { GOOGLE_PLAY, WEB }

/** A purchase the user holds: its [store] and whether it is still in force. */
class Purchase(@JvmField val store: PurchaseStore, private val active: Boolean) {
    fun isActive(): Boolean = active
}

/** The app's feature flags by name; a flag not set is off. */
class FeatureFlagSet(private val flags: Map<String, Boolean>) {
    fun getFlag(name: String): FlagState = FlagState(flags[name] == true)
}

/** One feature flag: whether it is on. */
class FlagState(@JvmField val enabled: Boolean)

/** Holds a screen's analytics tracker (b). */
class as3(@JvmField var b: Any?) { val tracker get() = b }

/** An analytics event's properties: put one, d() all. */
fun ObjectBuilder.d(): JsonObject = build()

/** A boolean property value. */
fun f48(value: Boolean?): JsonPrimitive = JsonPrimitive(value)

/** The profile settings of a token-bearing holder. */
class qna

/** A handler run with no arguments. */
typealias rb = () -> Unit

/** Something that can be cancelled. */
interface qr0 {
    fun cancel()
}

/** Makes a result for a pair of inputs (f) or by default (j); k tells whether it can. */
interface fj3 {
    fun f(first: bj3, second: xi3): hs5

    fun j(): hs5

    fun k(): Boolean
}

/** The first input of an [fj3]. */
class bj3

/** The second input of an [fj3]. */
class xi3

/** A result of an [fj3]. */
open class hs5

/** A result (kind 0) wrapped with the names it was made for. */
class zq2(@JvmField val kind: Int, @JvmField val inner: hs5, @JvmField val names: List<*>) : hs5()

/** Applies what it holds (apply). */
interface vh7 {
    fun apply(): wh7
}

/** Turns a value into its applied form (f). */
fun interface h84 {
    fun f(value: Any?): wh7
}

/** What an applied [vh7] gives. */
open class wh7

/** Free disk space as a check sees it. */
class um

/** A check on the free disk space (h). */
interface k36 {
    fun h(diskSpace: um): Boolean
}

/** A slot of VariantHolder's variant 20. */
class e65

/** A source of kind [kind] (variant 29). */
class wi4(@JvmField val kind: Int)

/** The default (c) that variant 29 starts from (q). */
class wn6 {
    fun q(): Any = this

    companion object {
        @JvmField
        val c = wn6()
    }
}

/** Wraps a source (b). */
object s94 {
    @JvmStatic
    fun b(source: wi4): Any = source
}

/** The animation source of variant 12. */
class fd

/** The source of variant 6. */
class o25

/** The owner of variant 27. */
class t86

/** The source of variant 19. */
open class df6 : ArrayList<Any?>()

/** A read-only list; u copies a source into one. */
abstract class to3 : AbstractList<Any?>() {
    open fun o(): Boolean = false

    /** What serialization writes in place of the list: the list itself. */
    open fun writeReplace(): Any = this

    companion object {
        @JvmStatic
        fun u(source: Collection<*>?): to3 {
            val items = source?.toTypedArray() ?: emptyArray()
            return object : to3() {
                override fun get(index: Int): Any? = items[index]

                override val size: Int
                    get() = items.size
            }
        }
    }
}

/** Results of suspending calls: u runs [block] and gives its value or failure. */
suspend fun PaddingModifiers.u(block: suspend () -> Any?): Result<Any?> = runCatching { block() }

/** Evaluates the feature [key] with the holder (variant 5). */
class r8(private val owner: VariantHolder, private val key: String, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = owner.evaluateFeature(key, emptyMap())
}

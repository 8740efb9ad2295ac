// Stand-in for Compose's AnimationState, its float converter and vector, the decay-start threshold and the snapshot the fling code enters; the stand-in runs no frames, so a started animation stops where it is.
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** One float as an animation vector. */
class ss(@JvmField var a: Float) : AnimVector()

/** Turns a value into its animation vector (a) and back (b). */
class VectorConverter(@JvmField val a: (Any?) -> Any?, @JvmField val b: (Any?) -> Any?)

/** The float converter. */
val PaddingModifiers.f: VectorConverter
    get() = FloatConverter.INSTANCE

internal object FloatConverter {
    val INSTANCE = VectorConverter({ ss((it as Number).toFloat()) }, { (it as ss).a })
}

/**
 * An animation's state: its converter (a), value (b), velocity (e), last frame and finish times
 * (c, d) and whether it runs (f).
 */
class ns(
    @JvmField val a: VectorConverter,
    initialValue: Any?,
    velocity: ss?,
    @JvmField var c: Long,
    @JvmField var d: Long,
    @JvmField var f: Boolean,
) {
    @JvmField
    val b: MutableState<Any?> = mutableStateOf(initialValue)

    @JvmField
    var e: ss = velocity ?: ss(0.0f)

    /** (converter, value, velocity, mask): bit 4 of mask, no velocity; the times unset, not running. */
    constructor(converter: VectorConverter, initialValue: Any?, velocity: ss?, mask: Int) :
        this(converter, initialValue, if (mask and 4 != 0) null else velocity, Long.MIN_VALUE, Long.MIN_VALUE, false)
}

/** Animation state copies. */
object w7 {
    /** A copy of [state] at [value]; bit 2 of mask keeps the state's velocity, else [velocity]. */
    @JvmStatic
    fun R(state: ns, value: Float, velocity: Float, mask: Int): ns =
        ns(state.a, value, if (mask and 2 != 0) ss(state.e.a) else ss(velocity), state.c, state.d, state.f)
}

/** Density in pixels: b0 turns dp into px. */
fun androidx.compose.ui.unit.Density.b0(dp: Float): Float = dp * density

/** launch with the defaults that the mask selects. */
fun cl0.O(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): Job =
    CoroutineBuilders.launch(scope, context, start, block, mask)

/**
 * The snapshot that state reads go through. The stand-in has no isolation: v() is the thread's
 * current snapshot (null: the global one), F(s) makes s current and gives the one before, M puts
 * it back.
 */
class xz5 {
    /** The read observer (none here). */
    fun e(): ((Any) -> Unit)? = null

    companion object {
        private val current = ThreadLocal<xz5?>()

        @JvmStatic
        fun v(): xz5? = current.get()

        @JvmStatic
        fun F(snapshot: xz5?): xz5? {
            val previous = current.get()
            current.set(snapshot)
            return previous
        }

        @JvmStatic
        fun M(snapshot: xz5?, previous: xz5?, readObserver: Any?) {
            current.set(previous)
        }
    }
}

/**
 * The fling of a [VariantHolder] (kind 17): its animation state (secondary) decays to rest. No
 * frames run here, so the state stops at once where it is.
 */
class nc(private val owner: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            17 -> {
                val holder = owner as VariantHolder
                val state = holder.secondary as ns
                holder.secondary = ns(state.a, state.b.value, null, 60)
            }
            else -> throw IllegalArgumentException("No fling of kind $kind")
        }
    }
}

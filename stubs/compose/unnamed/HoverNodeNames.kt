// Stand-in for Compose's interaction source, hover interactions and the pointer-input pieces that the hover node (tk3) and the toggleable modifier name; no pointer events reach the stand-in's nodes, so they only keep and emit what they are handed.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation

/** An interaction source the code makes itself: b emits (suspending), c emits without suspending. */
class d55 : MutableInteractionSource {
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)

    override suspend fun emit(interaction: Interaction) = interactions.emit(interaction)

    suspend fun b(interaction: Interaction) = emit(interaction)

    fun c(interaction: Interaction): Boolean = interactions.tryEmit(interaction)
}

/** The pass a pointer event is dispatched in. */
enum class l16 { Initial, Main, Final }

/** A pointer event: f is its type (4 enter, 5 exit, as the hover node reads it). */
class k16(@JvmField val f: Int)

/** A node that hears pointer events (v), their cancellation (F) and the end of its pointer input (J0). */
interface u16 {
    fun v(playbackEvent: k16, source: l16, position: Long)
    fun F()
    fun J0() {}
}

/** The node's coroutine scope. */
fun Modifier3.Node.E0(): CoroutineScope = coroutineScope

/** The hover node's launched work: kind 0 enters (Q0), kind 1 exits (R0). */
class sk3(@JvmField val node: tk3, completion: Continuation<Any?>?, @JvmField val kind: Int) :
    SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> = sk3(node, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<Any?>) as sk3).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                label = 1
                val step = CoroutineBuilders.callSuspending(this) { if (kind == 0) node.Q0() else node.R0() }
                if (step === SuspendMarker.COROUTINE_SUSPENDED) return step
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

/** Modifier.indication: the indication would draw over the node; the stand-in draws nothing, so the modifier is unchanged. */
object IndicationUtils {
    @JvmStatic fun applyIndication(modifier: Modifier3, interactionSource: InteractionSource?, indication: Any?): Modifier3 = modifier
}

/** A cubic Bézier easing through the control points (x1, y1) and (x2, y2), as the Java code makes one. */
class CubicBezierEasing(@JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float) : EasingFunction {
    private val curve = EasingCurves.cubic(x1, y1, x2, y2)

    override fun transform(fraction: Float): Float = curve.transform(fraction)
}

// Stand-in for Kotlin and kotlinx internals under DispatchLambda3's names: range coercion, a string helper,
// kotlinx.serialization's buildSerialDescriptor (the real one is called), a coroutine block that forwards to a function.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

typealias CoroutineScopeHandle = CoroutineScope

object RangeMath {
    @JvmStatic fun coerceInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun coerceFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

object StringHelpers {
    /** prefix + text + suffix. */
    @JvmStatic fun joinWithSuffix(suffix: Char, prefix: String, text: String?): String = prefix + text + suffix
}

/** The descriptor's elements and annotations, added on a builder. */
typealias DescriptorBuilderAction = (ClassSerialDescriptorBuilder) -> Unit

/** A descriptor builder block by kind: 22 runs the action it holds. */
class DescriptorLambda(private val action: DescriptorBuilderAction, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            22 -> action(builder)
            else -> throw IllegalArgumentException("No descriptor block of kind $kind")
        }
    }
}

object SerialKindConstants {
    /** A sealed class's kind. */
    @OptIn(InternalSerializationApi::class)
    @JvmField val defaultKind: SerialKind = PolymorphicKind.SEALED
}

object SerialDescriptorFactory {
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun buildSerialDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}

/** A coroutine block by kind: 1 hands the scope to the function. */
class ForwardingBlock(
    private val function: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> function(scope)
            else -> throw IllegalArgumentException("No forwarding block of kind $kind")
        }
    }
}

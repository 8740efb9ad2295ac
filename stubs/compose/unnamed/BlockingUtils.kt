// Stand-in for a merged helper class of the code: string resources (handed on to StringResources) and the coroutine builder launch (handed on to kotlinx.coroutines).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object BlockingUtils {
    /** Copies source into target where flag is 1 and leaves target as it is where flag is 0, without branching on flag (Tink's Curve25519.copyConditional). */
    @JvmStatic fun conditionalCopy(target: LongArray, source: LongArray, flag: Int) {
        val mask = -flag.toLong()
        for (i in target.indices) target[i] = target[i] xor (mask and (target[i] xor source[i]))
    }

    @JvmStatic fun stringResource(id: Int, composer: Composer) = StringResources.stringResource(id, composer)
    @JvmStatic fun getString(id: Int, composer: Composer) = StringResources.stringResource(id, composer)
    @JvmStatic fun getString(id: Int, args: Array<out Any?>, composer: Composer) = StringResources.formatString(id, args, composer)
    @JvmStatic fun formatString(id: Int, args: Array<out Any?>, composer: Composer) = StringResources.formatString(id, args, composer)
    @JvmStatic fun stringResourceFormatted(id: Int, args: Array<out Any?>, composer: Composer) = StringResources.formatString(id, args, composer)

    /** launch with the defaults mask of the Java form: bit 1 no context given, bit 2 no start given. */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        return scope.launch(
            if (mask and 1 != 0) EmptyCoroutineContext else context ?: EmptyCoroutineContext,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit,
        )
    }

    /** A text range packed as (start shl 32) or end. */
    @JvmStatic fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

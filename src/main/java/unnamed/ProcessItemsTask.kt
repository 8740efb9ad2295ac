package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A holder's work on a list of items, by [kind] (0: the holder's function applied to [items], its failure kept). */
class ProcessItemsTask(
    private val holder: ValueHolder2,
    private val items: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = when (kind) {
        0 -> runCatching { (holder.value as (List<*>) -> Any?).invoke(items) }
        else -> throw IllegalArgumentException("No item task of kind $kind")
    }
}

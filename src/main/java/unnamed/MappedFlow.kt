package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * A flow of [source]'s values mapped by kind. Kinds 0 and 1: a list's copy (a lazy list's visible keys). Kind 3: the session's user id as AppsFlyer's customer id. Kind 7: the player's audio tracks (a list of
 * AudioOption, or null); none gives null.
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { map(it) }.collect(collector)
    }

    private fun map(value: Any?): Any? = when (kind) {
        0, 1 -> (value as List<*>).toList()
        3 -> CustomerId((value as UserId).value)
        7 -> (value as List<*>?)?.filterIsInstance<AudioOption>()?.ifEmpty { null }
        else -> throw IllegalArgumentException("No mapping of kind $kind")
    }
}

/** A flow of the latest values of [first] and [second], put together by [transform]. */
class CombinedFlow(
    private val first: Flow<*>,
    private val second: Flow<*>,
    private val transform: CombineTransform,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(first, second) { a, b -> transform.invoke(a, b) }.collect(collector)
    }
}

/**
 * How a CombinedFlow puts two values together, by kind. Kind 3: the player's subtitle tracks
 * (a list of SubtitleTrack, or null) with the subtitles choice (a VideoSource): no tracks when the
 * user switched subtitles off.
 */
class CombineTransform(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        3 -> if (second is NoSubtitles) null else first
        else -> throw IllegalArgumentException("No combination of kind $kind")
    }
}

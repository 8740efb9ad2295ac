package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The flows the countdown collects: kind 3 emits value once, kind 5 runs value (a flow block such as
 * [CountdownBlock]) for each collector.
 */
class SimpleFlow(value: Any?, kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val flow: Flow<Any?> =
        if (kind == 5) flow(value as suspend FlowCollector<Any?>.() -> Unit) else flowOf(value)

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}

/** Emits the seconds left, from remaining down to 0, one a second, then calls onFinish. */
class CountdownBlock(
    private val remaining: Long,
    private val onFinish: Function0<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        var left = remaining
        while (true) {
            collector.emit(left)
            if (left <= 0L) {
                break
            }
            delay(1000L)
            left--
        }
        onFinish.invoke()
    }
}

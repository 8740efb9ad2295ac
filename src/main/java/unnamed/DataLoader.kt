package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Something that loads data for a screen (ServiceHolder keeps the audio language it loads with). */
interface DataLoader {
    companion object {
        /**
         * Emits what loader loads with into collector (SuspendAction kind 0's flow): a ServiceHolder its
         * audio language when it has one; a loader that holds nothing emits nothing.
         */
        @JvmStatic
        fun loadInto(loader: DataLoader, collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? =
            CoroutineBuilders.callSuspending(continuation) {
                if (loader is ServiceHolder && loader.provider != null) collector.emit(loader.provider)
            }
    }
}

// Stand-in name of kotlinx.coroutines' ProducerScope as Java code implements it: the producer coroutine's scope and the channel's sending side.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public interface ProducerContext extends CoroutineScope {
    /** Sends element, suspending while the channel is full; gives COROUTINE_SUSPENDED or Unit. */
    Object send(Continuation continuation, Object element);

    /** Sends element if it can without suspending; gives the boxed ChannelResult. */
    Object trySend(Object element);
}

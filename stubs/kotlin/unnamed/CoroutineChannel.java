// Stand-in name of kotlinx.coroutines' Channel (send and receive sides) as Java code implements it; ChannelBuffer is the channel that does the work.
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause1;

public interface CoroutineChannel {
    Object send(Continuation continuation, Object element);

    Object trySend(Object element);

    /** The next element, suspending until one is sent; a closed channel throws its close cause. */
    Object receive(Continuation continuation);

    /** The next element or the channel's close, as a boxed ChannelResult. */
    Object receiveCatching(Continuation continuation);

    /** A boxed ChannelResult: the element, failure when empty, or closed. */
    Object tryReceive();

    SelectClause1 getOnReceive();

    SelectClause1 getOnReceiveCatching();

    ChannelItemIterator iterator();

    void cancel(CancellationException cause);
}

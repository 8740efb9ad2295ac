// Stand-in for kotlinx.coroutines' AwaitAll.DisposeHandlersOnCancel (a private class): disposes the completion node
// that awaitAll installed on each deferred (a JobNode is its own handle on a JobSupport), on cancellation or once done.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;

public final class NodeDisposer implements DisposableHandle, Function1<Throwable, Unit> {
    private final JobNode[] nodes;

    public NodeDisposer(JobNode[] nodes) {
        this.nodes = nodes;
    }

    public void disposeAll() {
        for (JobNode node : nodes) {
            node.dispose();
        }
    }

    @Override
    public void dispose() {
        disposeAll();
    }

    @Override
    public Unit invoke(Throwable cause) {
        disposeAll();
        return Unit.INSTANCE;
    }
}

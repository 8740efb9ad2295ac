/*
 * Implements a future's atomic field operations by locking on the future object itself, so every
 * swap and compare-and-set on one future is serialized by that monitor. Waiter links and waiter
 * threads are written plainly, without locking.
 */
package unnamed;

public final class SynchronizedFieldAccessor extends SharedUtils {
    @Override
    public final ListenerNode createNode(FutureState node) {
        // Swaps the listener list for the tombstone and returns what was there; if the tombstone
        // is already set, it is left in place and returned, so callers can tell the list was
        // already taken.
        ListenerNode readonly = ListenerNode.TOMBSTONE;
        ListenerNode write;
        synchronized (node) {
            write = node.listeners;
            if (write != readonly) {
                node.listeners = readonly;
            }
        }
        return write;
    }

    @Override
    public final WaiterNode getNodeFor(FutureState node) {
        WaiterNode readonly = WaiterNode.TOMBSTONE;
        WaiterNode write;
        synchronized (node) {
            write = node.waiters;
            if (write != readonly) {
                node.waiters = readonly;
            }
        }
        return write;
    }

    @Override
    public final void setOwner(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    @Override
    public final void swapHead(WaiterNode node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean compareAndSetChild(FutureState future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            // The comparison is by reference, so an equal but distinct object does not match and
            // the field is left unchanged.
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetNext(FutureBase future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetItem(FutureBase future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }
}

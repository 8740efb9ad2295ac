// Stand-in for Guava's TrustedListenableFutureTask: a future that is completed by running its task.
package unnamed;

public final class RunnableFutureTask extends ListenableFutureBase implements Runnable {
    /** The work that completes this future; it runs once. */
    public volatile Runnable task;

    @Override
    public void run() {
        Runnable current = task;
        if (current != null) {
            task = null;
            current.run();
        }
    }
}

package unnamed;

/**
 * Stand-in for an ad SDK's background-operation callback (ActionDispatcher kind 0): receives the
 * operation's value, or the Throwable it failed with.
 */
public interface OperationCallback {
    void onResult(Object result);

    void onError(Throwable error);
}

package unnamed;

/** The listener that a ListenerBridge hands each call on to. */
public interface BridgedListener {
    void onStart();

    void onStop();

    void onEvent(EventWrapper event);

    void onComplete();
}

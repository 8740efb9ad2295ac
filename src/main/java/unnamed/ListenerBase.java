package unnamed;

/**
 * Base of a listener that is told when a sequence of events starts, of each event, when it
 * completes with its last event, and when it stops.
 */
public abstract class ListenerBase {
    public final ListenerConfig config;
    public boolean enabled;

    public ListenerBase(ListenerConfig config, boolean enabled) {
        this.config = config;
        this.enabled = enabled;
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onEvent(Event event);

    public abstract void onComplete(Event event);
}

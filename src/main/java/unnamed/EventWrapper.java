package unnamed;

/** An event as handed on to a BridgedListener. */
public final class EventWrapper {
    public final Event event;

    public EventWrapper(Event event) {
        this.event = event;
    }
}

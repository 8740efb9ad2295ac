package unnamed;

/** The settings a ListenerBase is registered with. */
public final class ListenerConfig {
}

package unnamed;

/** The application component's entry point for the session's users outside the graph. */
public interface SessionEntryPoint {
}

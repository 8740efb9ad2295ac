package unnamed;

/** The application component's entry point for the app scope's users outside the graph. */
public interface ScopeEntryPoint {
}

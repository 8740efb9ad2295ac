package unnamed;

/** The application component's entry point for what is used outside the graph. */
public interface AppEntryPoint {
}

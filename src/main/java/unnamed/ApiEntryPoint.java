package unnamed;

/** The application component's entry point for the API client's users outside the graph. */
public interface ApiEntryPoint {
}

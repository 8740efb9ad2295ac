package unnamed;

/**
 * Stores the given provider and nothing else.
 */
public final class ServiceHolder implements DataLoader {
    public final AudioLanguage provider;
    /** The graph's holder (binding 43): the provider that built it, and no audio language. */
    public final LazyProvider graph;

    public ServiceHolder(AudioLanguage provider) {
        this.provider = provider;
        this.graph = null;
    }

    public ServiceHolder(LazyProvider graph) {
        this.provider = null;
        this.graph = graph;
    }
}

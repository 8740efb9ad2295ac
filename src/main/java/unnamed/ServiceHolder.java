package unnamed;

/**
 * Stores the given provider and nothing else.
 */
public final class ServiceHolder implements DataLoader {
    public final AudioLanguage provider;

    public ServiceHolder(AudioLanguage provider) {
        this.provider = provider;
    }
}

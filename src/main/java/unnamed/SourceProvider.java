package unnamed;

/**
 * Supplies a Painter2 on demand.
 */
public interface SourceProvider {

    /**
     * Returns the current source.
     */
    Painter2 getSource();
}

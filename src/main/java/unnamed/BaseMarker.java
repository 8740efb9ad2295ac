package unnamed;

/**
 * Marker interface; ExtendedMarker extends it.
 */
public interface BaseMarker {
}

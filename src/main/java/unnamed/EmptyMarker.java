package unnamed;

/**
 * Marker for the empty value, such as NoOpCallback.
 */
public interface EmptyMarker {
}

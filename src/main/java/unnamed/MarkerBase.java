package unnamed;

/**
 * Base type of EventMarker; adds no members.
 */
public interface MarkerBase {
}

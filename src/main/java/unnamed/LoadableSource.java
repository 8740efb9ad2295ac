package unnamed;

/**
 * Marker type that adds no members to hv2.
 */
public interface LoadableSource extends hv2 {
}

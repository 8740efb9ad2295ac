package unnamed;

/**
 * This interface adds no members and only marks a type as KMappedMarker.
 */
public interface MarkerType extends kotlin.jvm.internal.markers.KMappedMarker {
}

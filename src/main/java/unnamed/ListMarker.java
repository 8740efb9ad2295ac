/*
 * Marker interface extending MarkerType with no members of its own.
 */
package unnamed;

public interface ListMarker extends MarkerType { }

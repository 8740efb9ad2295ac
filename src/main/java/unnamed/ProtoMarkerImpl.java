/*
 * Empty ProtoMarker implementation with no state or methods of its own.
 */
package unnamed;

public final class ProtoMarkerImpl implements ProtoMarker {
}

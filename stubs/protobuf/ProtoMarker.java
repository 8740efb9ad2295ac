// Stand-in for a protobuf-lite marker interface: a type with no members.
package unnamed;

public interface ProtoMarker {
}

// Stand-in for protobuf-lite's repeated long field list type (Internal.LongList): a VectorList of longs.
package unnamed;

public interface LongValueList extends VectorList {
}

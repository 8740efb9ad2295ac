// Stand-in for protobuf-lite's marker of primitive lists that hold their values unboxed (PrimitiveNonBoxingCollection).
package unnamed;

public interface NonBoxingCollection {
}

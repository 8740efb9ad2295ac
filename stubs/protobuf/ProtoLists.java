// Stand-in for protobuf-lite's list helpers.
package unnamed;

public final class ProtoLists {
   private ProtoLists() {
   }

   /** A mutable list with the same elements (and room for more). */
   public static ProtobufList mutableCopy(ProtobufList list) {
      ProtoArrayList copy = new ProtoArrayList();
      copy.addAll(list);
      return copy;
   }
}

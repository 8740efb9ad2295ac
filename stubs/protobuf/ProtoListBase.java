// Stand-in for protobuf-lite's list base: a list that can be frozen.
package unnamed;

import java.util.AbstractList;

public abstract class ProtoListBase extends AbstractList implements ProtobufList {
   public boolean isMutable = true;

   protected ProtoListBase() {
   }

   protected ProtoListBase(boolean isMutable) {
      this.isMutable = isMutable;
   }

   protected final void ensureIsMutable() {
      if (!isMutable) {
         throw new UnsupportedOperationException();
      }
   }
}

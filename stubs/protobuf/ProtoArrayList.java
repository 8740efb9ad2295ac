// Stand-in for protobuf-lite's array-backed repeated field.
package unnamed;

import java.util.ArrayList;

public final class ProtoArrayList extends ProtoListBase {
   public static final ProtoArrayList EMPTY = new ProtoArrayList();

   static {
      EMPTY.isMutable = false;
   }

   private final ArrayList elements = new ArrayList();

   @Override
   public Object get(int index) {
      return elements.get(index);
   }

   @Override
   public int size() {
      return elements.size();
   }

   @Override
   public void add(int index, Object element) {
      ensureIsMutable();
      elements.add(index, element);
      modCount++;
   }

   @Override
   public Object set(int index, Object element) {
      ensureIsMutable();
      return elements.set(index, element);
   }

   @Override
   public Object remove(int index) {
      ensureIsMutable();
      modCount++;
      return elements.remove(index);
   }
}

// Stand-in for protobuf-lite's array-backed repeated field.
package unnamed;

import java.util.ArrayList;

/**
 * An array-backed repeated field that isMutable freezes; set leaves modCount unchanged here,
 * unlike protobuf-lite's ProtobufArrayList, whose set increments it.
 */
public final class ProtoArrayList extends ProtoListBase implements VectorList {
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

   /** A mutable copy with room for capacity elements (at least the list's size). */
   @Override
   public ProtoArrayList slice(int capacity) {
      if (capacity < size()) {
         throw new IllegalArgumentException();
      }
      ProtoArrayList copy = new ProtoArrayList();
      copy.elements.ensureCapacity(capacity);
      copy.elements.addAll(elements);
      return copy;
   }

   @Override
   public Object remove(int index) {
      ensureIsMutable();
      modCount++;
      return elements.remove(index);
   }
}

package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PersistentHashSet extends SetBase implements Set, Collection, kotlin.jvm.internal.markers.KMappedMarker {
   public static final PersistentHashSet EMPTY;
   public final Object node;
   public final Object ownership;
   public final HashTrieMap map;

   static {
      EndOfChain marker = EndOfChain.INSTANCE;
      PersistentHashSet empty = new PersistentHashSet(marker, marker, HashTrieMap.EMPTY);
      EMPTY = empty;
   }

   public PersistentHashSet(Object node, Object ownership, HashTrieMap map) {
      super(0);
      this.node = node;
      this.ownership = ownership;
      this.map = map;
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final int getSize() {
      return this.map.count;
   }

   @Override
   public final Iterator iterator() {
      return new OrderedSetIterator(this.node, this.map);
   }
}

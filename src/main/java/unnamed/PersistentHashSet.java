/*
 * Immutable set backed by a PersistentHashMap: membership and size come from the map's keys, while
 * iteration starts at node and follows the chain recorded in the map, so element order comes from
 * that chain rather than from hashing.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import kotlinx.collections.immutable.internal.EndOfChain;
import kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSetIterator;

public final class PersistentHashSet extends kotlin.collections.AbstractSet implements Set, Collection, kotlin.jvm.internal.markers.KMappedMarker {
   public static final PersistentHashSet EMPTY;
   public final Object node;
   public final Object ownership;
   public final PersistentHashMap map;

   static {
      // The empty set uses EndOfChain for both node and ownership, so iteration has no first
      // element to start from.
      EndOfChain marker = EndOfChain.INSTANCE;
      PersistentHashSet empty = new PersistentHashSet(marker, marker, PersistentHashMap.Companion.emptyOf$kotlinx_collections_immutable());
      EMPTY = empty;
   }

   public PersistentHashSet(Object node, Object ownership, PersistentHashMap map) {
      super();
      this.node = node;
      this.ownership = ownership;
      this.map = map;
   }

   /**
    * Membership is a key lookup in the map and never walks the chain.
    */
   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final int getSize() {
      return this.map.size();
   }

   /**
    * A new iterator is created on every call, starting from node.
    */
   @Override
   public final Iterator iterator() {
      return new PersistentOrderedSetIterator(this.node, this.map);
   }
}

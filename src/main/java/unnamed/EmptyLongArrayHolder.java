/*
 * Provides one shared zero-length long array for callers to reuse.
 */
package unnamed;

public abstract class EmptyLongArrayHolder {
   public static final long[] EMPTY;

   static {
      new androidx.collection.MutableLongList(0);
      EMPTY = new long[0];
   }
}

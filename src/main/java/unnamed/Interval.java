/*
 * Holds a fixed start and end tied to an owner, plus a mutable cursor.
 */
package unnamed;

public final class Interval {
   public final Owner owner;
   public final long start;
   public final long end;
   /**
    * The constructor does not set it, so it starts at 0.
    */
   public long cursor;

   public Interval(Owner owner, long start, long end) {
      this.owner = owner;
      this.start = start;
      this.end = end;
   }
}

/*
 * Represents an iterable range of long values from start through endInclusive with a step fixed at
 * 1; iteration is handed to a LongRangeIterator built from the three final fields.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public abstract class LongStepRange implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
   @NotNull
   public static final LongProgressionCompanion Companion = new LongProgressionCompanion(null);
   public final long endInclusive;
   public final long start;
   public final long step;

   public LongStepRange(long start, long endInclusive) {
      this.start = start;
      // Alignment runs only when start is below the end; equal or reversed bounds keep
      // endInclusive exactly as given.
      if (start < endInclusive) {
         // Aligns the end to the last value reachable with a step of 1.
         long endRemainder = endInclusive % 1L;
         if (endRemainder < 0L) {
            endRemainder += 1L;
         }

         long startRemainder = start % 1L;
         if (startRemainder < 0L) {
            startRemainder += 1L;
         }

         // With a step of 1 both remainders are 0, so the difference is 0 and the end is
         // unchanged, e.g. 3 to 7 keeps 7.
         long difference = (endRemainder - startRemainder) % 1L;
         if (difference < 0L) {
            difference += 1L;
         }

         endInclusive -= difference;
      }

      this.endInclusive = endInclusive;
      this.step = 1L;
   }

   @Override
   public final Iterator iterator() {
      long end = this.endInclusive;
      long stepSize = this.step;
      long first = this.start;
      // Each call returns a new iterator, so the range can be walked any number of times.
      return new LongRangeIterator(first, end, stepSize);
   }
}

/*
 * A single shared comparator that sorts Comparable values in descending order.
 */
package unnamed;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class ReverseNaturalOrder implements Comparator {
   @NotNull
   public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

   @Override
   public final int compare(Object first, Object second) {
      Comparable a = (Comparable)first;
      Comparable b = (Comparable)second;
      // Swapping the operands inverts the natural order; a non-Comparable argument throws
      // ClassCastException.
      return b.compareTo(a);
   }

   @Override
   public final Comparator reversed() {
      return kotlin.comparisons.ComparisonsKt.naturalOrder();
   }
}

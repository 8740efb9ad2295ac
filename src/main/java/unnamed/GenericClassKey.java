/*
 * Every instance equals every other, and all share one hash derived from the class object, so the
 * type works as a single key.
 */
package unnamed;

import java.util.Arrays;

public final class GenericClassKey implements KeyMarker {
   @Override
   public boolean equals(Object other) {
      return other instanceof GenericClassKey;
   }

   @Override
   public int hashCode() {
      Object[] parts = new Object[]{GenericClassKey.class};
      return Arrays.hashCode(parts);
   }
}

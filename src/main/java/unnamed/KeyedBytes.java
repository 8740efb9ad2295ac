/*
 * Pairs an id from TaggedFrame with a byte payload and gives the pair value equality over both.
 */
package unnamed;

import java.util.Arrays;

public final class KeyedBytes extends TaggedFrame {
   public final byte[] payload;

   public KeyedBytes(String id, byte[] payload) {
      super(id);
      this.payload = payload;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result = false;
         if (other != null) {
            // Requires the exact same class, so subclasses and other TaggedFrame types never
            // compare equal; the payload is compared by content, not identity.
            if (KeyedBytes.class == other.getClass()) {
               KeyedBytes that = (KeyedBytes)other;
               if (this.id.equals(that.id) && Arrays.equals(this.payload, that.payload)) {
                  result = true;
               }
            }

            return result;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash combines the id with the payload's content hash, matching what equals compares.
      int hash = HashUtil.combine(527, 31, this.id);
      return Arrays.hashCode(this.payload) + hash;
   }
}

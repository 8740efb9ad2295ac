package unnamed;

import java.util.Arrays;

/**
 * Equality requires the exact class, the same id and byte-for-byte equal payloads.
 */
public final class KeyedBytes extends nm3 {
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
            if (KeyedBytes.class == other.getClass()) {
               KeyedBytes that = (KeyedBytes)other;
               // Arrays.equals compares contents, not references.
               if (this.a.equals(that.a) && Arrays.equals(this.payload, that.payload)) {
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
      // Hash uses the id and payload contents, matching equals.
      int hash = HashUtil.combine(527, 31, this.a);
      return Arrays.hashCode(this.payload) + hash;
   }
}

/*
 * Serialized form for Uuid: it writes the two 64-bit halves as longs, reads them back in the same
 * order, and readResolve replaces itself with a Uuid.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class UuidExternalizable implements Externalizable {
   public long mostSigBits;
   public long leastSigBits;

   private final Object readResolve() {
      long mostSigBits = this.mostSigBits;
      long leastSigBits = this.leastSigBits;
      // Runs after readExternal: when both halves are zero it returns the shared Uuid.NIL, and
      // otherwise a new Uuid.
      return mostSigBits == 0L && leastSigBits == 0L ? Uuid.NIL : new Uuid(mostSigBits, leastSigBits);
   }

   @Override
   public final void readExternal(ObjectInput input) throws IOException {
      input.getClass();
      this.mostSigBits = input.readLong();
      this.leastSigBits = input.readLong();
   }

   @Override
   public final void writeExternal(ObjectOutput output) throws IOException {
      output.getClass();
      output.writeLong(this.mostSigBits);
      output.writeLong(this.leastSigBits);
   }
}

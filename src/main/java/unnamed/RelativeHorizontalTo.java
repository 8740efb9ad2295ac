/*
 * Path node holding one float offset dx, which it compares and hashes by value.
 */
package unnamed;

public final class RelativeHorizontalTo extends PathNode {
   public final float dx;

   public RelativeHorizontalTo(float dx) {
      super(3);
      this.dx = dx;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeHorizontalTo)) {
         return false;
      } else {
         RelativeHorizontalTo that = (RelativeHorizontalTo)other;
         // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different. This matches
         // Float.hashCode below, so equal nodes hash alike.
         return Float.compare(this.dx, that.dx) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.dx);
   }

   @Override
   public final String toString() {
      float value = this.dx;

      StringBuilder builder = new StringBuilder("RelativeHorizontalTo(dx=");
      return HashUtil.appendAndFinish(builder, value, ')');
   }
}

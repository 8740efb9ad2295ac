/*
 * Three shared suppliers that produce a Color on demand: one resolved from a fixed value, one
 * holding the default color, and one returning null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ZeroArgSupplier implements Function0 {
   public static final ZeroArgSupplier fixedColor = new ZeroArgSupplier(0);
   public static final ZeroArgSupplier defaultColor = new ZeroArgSupplier(1);
   public static final ZeroArgSupplier nullValue = new ZeroArgSupplier(2);
   public final int tag;

   public ZeroArgSupplier(int tag) {
      this.tag = tag;
   }

   @Override
   public final Object invoke() {
      switch (this.tag) {
         case 0:
            long colorVal = ColorFactory.resolveColor(1308617531);
            return new Color(colorVal);
         case 1:
            long defaultValue = Color.defaultColor;
            return new Color(defaultValue);
         // Any tag other than 0 or 1 yields null.
         default:
            return null;
      }
   }
}

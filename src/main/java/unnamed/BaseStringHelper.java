/*
 * Both constructors pass 0 to the superclass and ignore any int argument.
 */
package unnamed;

public class BaseStringHelper extends kotlin.text.b {
   public BaseStringHelper() {
      super(0);
   }

   public BaseStringHelper(int value) {
      super(0);
   }
}
